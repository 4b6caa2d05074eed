// Stand-in for the app's server: the adviser's microsite, its form data and locations.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply

/** Each adviser's microsite (by idadviser): valida 0 until create_site. */
val BackendStub.sites: MutableMap<Long, Json> get() = state("sites") { HashMap<Long, Json>() }

private fun BackendStub.site(user: Json): Json = sites.getOrPut(user.long("idadviser")) {
    linkedMapOf("valida" to 0L, "info" to linkedMapOf<String, Any?>("idadviser" to user.long("idadviser"), "dni" to user["dni"],
        "name" to "${user["name"]} ${user["lastname"]}", "email" to user["email"], "whatsapp" to user["phone"]))
}

/** Keeps an image sent as {filename, base64} and gives its url; one with no data keeps old, a text is the image. */
private fun BackendStub.image(sent: Any?, old: Any?): Any? {
    val map = sent as? Map<*, *> ?: return sent?.toString() ?: old
    return keepFile(map, "site") ?: old
}

/** The country, department, province and district ids above a location. */
private fun BackendStub.locationChain(id: Long): Map<String, Long> {
    val chain = HashMap<String, Long>()
    var current = list("locations").firstOrNull { it.long("idlocation") == id }
    while (current != null) {
        chain[listOf("idpais", "idepartamento", "idprovincia", "iddistrito")[current.long("type").toInt()]] = current.long("idlocation")
        current = list("locations").firstOrNull { it.long("idlocation") == current!!.long("idparent") }
    }
    return chain
}

private fun BackendStub.saveSite(call: BackendStub.Call, creating: Boolean): Reply {
    val site = site(call.user!!)
    if (creating == (site.long("valida") == 1L)) throw Failure(if (creating) "El micrositio ya existe" else "Primero crea tu micrositio")
    if (call.string("name").isBlank()) throw Failure("Ingrese su nombre")
    @Suppress("UNCHECKED_CAST")
    val info = site["info"] as Json
    for (key in listOf("whatsapp", "phonecode", "name", "phrase", "occupation", "email", "description")) info[key] = call.string(key)
    info["idlocation"] = call.string("idlocation").toLongOrNull() ?: -1
    info.putAll(locationChain(info.long("idlocation")))
    info["abilities"] = call.body["abilities"]
    info["specialties"] = call.body["specialties"]
    info["redes"] = call.body["redes"]
    @Suppress("UNCHECKED_CAST")
    val oldPhotos = (info["photos"] as? List<Json>).orEmpty()
    // The app sends only the photos that changed (a new file, or "" once cleared).
    @Suppress("UNCHECKED_CAST")
    val sent = (call.body["photos"] as? List<Json>).orEmpty().associateBy { it.long("idsection") }
    info["photos"] = (oldPhotos.map { it.long("idsection") } + sent.keys).distinct().map { section ->
        val old = oldPhotos.firstOrNull { it.long("idsection") == section }?.get("image")
        linkedMapOf("idsection" to section, "image" to if (section in sent) image(sent[section]!!["image"], old) else old)
    }
    @Suppress("UNCHECKED_CAST")
    info["reviews"] = (call.body["reviews"] as? List<Json>).orEmpty().mapIndexed { i, review ->
        linkedMapOf("idreview" to i + 1L, "name" to review["name"], "docnumber" to review["docnumber"], "text" to review["text"],
            "photo" to image(review["photo"], null))
    }
    info["subdomain"] = call.user["advisercode"].toString().lowercase()
    site["valida"] = 1L
    return Reply(null, if (creating) "Micrositio creado" else "Micrositio actualizado")
}

internal fun BackendStub.micrositeEndpoints() {
    secure("get_site") { call -> Reply(site(call.user!!)) }
    open("json_microweb") { Reply(mapOf("abilities" to list("abilities"), "specialties" to list("specialties"))) }
    open("get_phonecode") { Reply(list("phonecodes")) }
    open("get_select_ubigeo") { call ->
        val type = call.string("type").toLongOrNull()
        val parent = call.string("idparent").toLongOrNull()
        Reply(list("locations").filter { it.long("type") == type && (type == 0L || it.long("idparent") == parent) })
    }
    secure("create_site") { call -> saveSite(call, creating = true) }
    secure("update_site") { call -> saveSite(call, creating = false) }
}
