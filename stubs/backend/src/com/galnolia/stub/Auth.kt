// Stand-in for the app's server: log in, the profile, and recovering a password by a code.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply

/** The codes generate_code made, by DNI (read by tests: the real server sends them by e-mail). */
val BackendStub.codes: MutableMap<String, String> get() = state("codes") { HashMap<String, String>() }

fun BackendStub.user(dni: String): Json =
    list("users").firstOrNull { it["dni"] == dni } ?: throw Failure("El documento no está registrado")

/** The profile fields the app reads (FAdviserDTO): the user without its password. */
fun profile(user: Json): Json = LinkedHashMap(user).apply { remove("password") }

internal fun BackendStub.authEndpoints() {
    open("login") { call ->
        val user = list("users").firstOrNull { it["dni"] == call.string("dni") }
        if (user == null || user["password"] != call.string("password")) {
            throw Failure("DNI o contraseña incorrectos")
        }
        user["iddevice"] = call.string("iddevice")
        Reply(mapOf("token" to newToken(user)))
    }
    secure("get_profile") { call -> Reply(profile(call.user!!)) }
    open("generate_code") { call ->
        val user = user(call.string("dni"))
        val code = (100000 + Math.floorMod(System.nanoTime(), 900000L)).toString()
        codes[user["dni"].toString()] = code
        Reply(null, "Se envió un código a ${user["email"]}")
    }
    open("validate_code") { call ->
        checkCode(call)
        Reply(null, "Código válido")
    }
    open("update_pass") { call ->
        val user = checkCode(call)
        if (call.string("password").isEmpty()) throw Failure("Ingrese la nueva contraseña")
        user["password"] = call.string("password")
        codes.remove(user["dni"].toString())
        Reply(null, "Contraseña actualizada")
    }
}

private fun BackendStub.checkCode(call: BackendStub.Call): Json {
    val user = user(call.string("dni"))
    if (codes[user["dni"].toString()] != call.string("code")) throw Failure("El código no es válido")
    return user
}
