// Stand-in for the app's server: requests (solicitudes) made from a prospect's quotation, with
// their attached documents and state (0 pending, 1 approved, 2 denied, 3 issued).
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A request as FRequestDTO reads it: with its quotation's plan and plan type. */
private fun BackendStub.requestView(request: Json): Json = LinkedHashMap(request).apply {
    val estimate = list("estimates").firstOrNull { it.long("idestimate") == request.long("idestimate") }
    put("dataplan", estimate?.get("dataplan"))
    put("typeplan", estimate?.let { planTypeName(it.long("idplantype")) })
}

/** The caller's requests, newest first. */
private fun BackendStub.requestsOf(user: Json): List<Json> {
    val mine = customersOf(user).map { it.long("idcustomer") }
    return list("requests").filter { it.long("idcustomer") in mine }.sortedByDescending { it["created_at"].toString() }
}

private fun BackendStub.sendRequest(call: BackendStub.Call): Reply {
    val customer = customer(call)
    val estimate = list("estimates").firstOrNull { it.long("idestimate") == call.string("idestimate").toLongOrNull() && it.long("idcustomer") == customer.long("idcustomer") }
        ?: throw Failure("La cotización no existe")
    if (call.string("type").toLongOrNull() !in listOf(0L, 1L)) throw Failure("Ingrese tipo de solicitud")
    val prospect = listOf("namecustomer", "lastnamecustomer", "phonecustomer", "emailcustomer", "addresscustomer", "dnicustomer")
    if (prospect.any { call.string(it).isBlank() }) throw Failure("Complete datos del prospecto")
    val attached = (call.body["dataattached"] as? List<*>).orEmpty().filterIsInstance<Json>().map { sent ->
        LinkedHashMap(sent).apply { put("parametervalue", (sent["parametervalue"] as? Map<*, *>)?.let { keepFile(it, "request") }.orEmpty()) }
    }
    @Suppress("UNCHECKED_CAST")
    val asked = ((estimate["dataplan"] as? Json)?.get("dataextra") as? List<Json>).orEmpty()
    if (asked.any { need -> need.long("parameterrequired") == 1L &&
            attached.none { it["parametername"] == need["parametername"] && it["parametervalue"].toString().isNotEmpty() } })
        throw Failure("Complete documentación digital")
    for ((key, field) in prospect.zip(listOf("name", "lastname", "phone", "email", "address", "dni"))) customer[field] = call.string(key)
    list("requests").add(linkedMapOf("idrequest" to nextId("requests", "idrequest"), "idcustomer" to customer["idcustomer"],
        "idestimate" to estimate["idestimate"], "idplan" to call.string("idplan").toLongOrNull(), "type" to call.string("type").toLong(),
        "state" to 0L, "created_at" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
        "dataattached" to attached, "rejectionreason" to "", "liftingdate" to "", "comment" to "", "address" to call.string("addresscustomer")))
    return Reply(null, "Solicitud enviada")
}

internal fun BackendStub.requestEndpoints() {
    secure("send_request") { call -> sendRequest(call) }
    secure("get_requests_adviser") { call -> Reply(requestsOf(call.user!!).map { requestView(it) }) }
    secure("get_requests_customer") { call ->
        val customer = customer(call)
        Reply(requestsOf(call.user!!).filter { it.long("idcustomer") == customer.long("idcustomer") }.map { requestView(it) })
    }
    secure("get_detail_request") { call ->
        Reply(requestView(requestsOf(call.user!!).firstOrNull { it.long("idrequest") == call.string("idrequest").toLongOrNull() }
            ?: throw Failure("La solicitud no existe")))
    }
}
