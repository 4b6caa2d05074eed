// Stand-in for the app's server: the adviser's photo and password, and logging out.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply
import java.util.Base64

/** The files the app sent (profile photo, microsite images, request documents), by name (served back at <base>photos/<name>). */
val BackendStub.photos: MutableMap<String, ByteArray> get() = state("photos") { HashMap<String, ByteArray>() }

/** Keeps a file sent as {filename, base64} in photos under a new name: its url, or null when it has no data. */
fun BackendStub.keepFile(sent: Map<*, *>, prefix: String): String? {
    val base64 = sent["base64"]?.toString().orEmpty()
    if (base64.isEmpty()) return null
    val name = "${prefix}_${System.nanoTime()}_${sent["filename"]}"
    photos[name] = Base64.getMimeDecoder().decode(base64)
    return url + "photos/" + name
}

internal fun BackendStub.profileEndpoints() {
    secure("update_profile") { call ->
        @Suppress("UNCHECKED_CAST")
        val image = call.body["image"] as? Map<String, Any?> ?: throw Failure("Falta la imagen")
        val bytes = Base64.getMimeDecoder().decode(image["base64"].toString())
        val name = "${call.user!!.long("idadviser")}_${System.currentTimeMillis()}_${image["filename"]}"
        photos[name] = bytes
        call.user["photo"] = url + "photos/" + name
        Reply(null, "Foto actualizada")
    }
    secure("change_pass") { call ->
        val user = call.user!!
        if (user["password"] != call.string("password")) throw Failure("La contraseña actual no es correcta")
        if (call.string("newpassword").isEmpty()) throw Failure("Ingrese la nueva contraseña")
        user["password"] = call.string("newpassword")
        Reply(null, "Contraseña actualizada")
    }
    secure("logout") { call ->
        dropToken(call.token!!)
        Reply(null, "Sesión cerrada")
    }
}
