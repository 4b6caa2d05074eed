// Stand-in for the app's server: the adviser's prospects (customers), logged actions and
// broadcasts to prospects.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply

/** The next free id of a list's key field. */
fun BackendStub.nextId(key: String, field: String): Long = (list(key).maxOfOrNull { it.long(field) } ?: 0) + 1

/** The caller's prospect named by the call's idcustomer. */
fun BackendStub.customer(call: BackendStub.Call): Json =
    customersOf(call.user!!).firstOrNull { it.long("idcustomer") == call.string("idcustomer").toLongOrNull() }
        ?: throw Failure("El prospecto no existe")

/** A prospect as FClientDTO reads it. */
fun BackendStub.customerView(customer: Json): Json = LinkedHashMap(customer).apply { put("sourcename", sourceName(customer.long("source"))) }

private fun BackendStub.fill(customer: Json, call: BackendStub.Call) {
    if (call.string("namecustomer").isBlank()) throw Failure("Ingrese el nombre")
    customer["name"] = call.string("namecustomer")
    customer["lastname"] = call.string("lastnamecustomer")
    customer["phone"] = call.string("phonecustomer")
    customer["email"] = call.string("emailcustomer")
    customer["birthdate"] = call.string("birthdate")
    customer["gender"] = call.string("gender").toLongOrNull() ?: -1
    customer["source"] = call.string("source").toLongOrNull() ?: -1
}

internal fun BackendStub.clientEndpoints() {
    secure("get_customers") { call -> Reply(customersOf(call.user!!).map { customerView(it) }) }
    open("get_source") { Reply(list("sources")) }
    secure("add_customer") { call ->
        val customer: Json = linkedMapOf("idcustomer" to nextId("customers", "idcustomer"), "idadviser" to call.user!!.long("idadviser"))
        fill(customer, call)
        list("customers").add(customer)
        Reply(emptyList<Any>(), "Prospecto registrado")
    }
    secure("edit_customer") { call ->
        fill(customer(call), call)
        Reply(emptyList<Any>(), "Prospecto actualizado")
    }
    secure("delete_customer") { call ->
        val customer = customer(call)
        list("customers").remove(customer)
        list("appointments").removeAll { it.long("idcustomer") == customer.long("idcustomer") }
        Reply(emptyList<Any>(), "Prospecto eliminado")
    }
    secure("get_detail_customer") { call ->
        val customer = customer(call)
        val id = customer.long("idcustomer")
        Reply(linkedMapOf(
            "customer" to customerView(customer),
            "nextappointments" to list("appointments").filter { it.long("idcustomer") == id && it.long("state") == 0L }
                .sortedBy { it["startdate"].toString() }.map { meetingView(it) },
            "estimates" to list("estimates").filter { it.long("idcustomer") == id },
            "requests" to list("requests").filter { it.long("idcustomer") == id }
        ))
    }
    secure("set_log_core") { call ->
        customer(call)
        list("action_logs").add(linkedMapOf("idadviser" to call.user!!.long("idadviser"),
            "idaction" to call.string("idaction").toLong(), "idcustomer" to call.string("idcustomer").toLong()))
        Reply(null, "Acción registrada")
    }
    secure("new_diffusion") { call ->
        val ids = call.string("idcustomers").split(",").mapNotNull { it.trim().toLongOrNull() }
        val mine = customersOf(call.user!!).map { it.long("idcustomer") }
        if (ids.isEmpty() || !mine.containsAll(ids)) throw Failure("Seleccione sus prospectos")
        @Suppress("UNCHECKED_CAST")
        val files = (call.body["files"] as? List<Json>).orEmpty().map { it["filename"].toString() }
        list("diffusions").add(linkedMapOf("idadviser" to call.user.long("idadviser"), "title" to call.string("title"),
            "message" to call.string("message"), "idcustomers" to ids, "files" to files))
        Reply(emptyList<Any>(), "Difusión enviada")
    }
}

/** A meeting as FMeetingDTO and FMAppointments read it: with its prospect's fields. */
fun BackendStub.meetingView(meeting: Json): Json = LinkedHashMap(meeting).apply {
    list("customers").firstOrNull { it.long("idcustomer") == meeting.long("idcustomer") }?.let { c ->
        for (field in listOf("name", "lastname", "birthdate", "gender", "email", "dni", "phone", "source", "address")) {
            put(field + "customer", c[field])
        }
        put("sourcenamecustomer", sourceName(c.long("source")))
        put("referencebycustomer", c["referencedby"])
        put("commentcustomer", c["comments"])
        put("estimates", list("estimates").count { it.long("idcustomer") == c.long("idcustomer") })
        put("requests", list("requests").count { it.long("idcustomer") == c.long("idcustomer") })
    }
}
