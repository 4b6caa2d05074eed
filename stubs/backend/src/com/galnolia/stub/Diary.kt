// Stand-in for the app's server: the adviser's meetings (appointments) with prospects.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply

private fun BackendStub.meeting(call: BackendStub.Call): Json =
    list("appointments").firstOrNull {
        it.long("idappointment") == call.string("idappointment").toLongOrNull() && it.long("idadviser") == call.user!!.long("idadviser")
    } ?: throw Failure("La entrevista no existe")

private fun BackendStub.fill(meeting: Json, call: BackendStub.Call) {
    customer(call)
    if (call.string("startdate").isEmpty()) throw Failure("Ingrese fecha y hora")
    meeting["idcustomer"] = call.string("idcustomer").toLong()
    meeting["typeappointment"] = call.string("typeappointment").toLongOrNull() ?: 0
    meeting["startdate"] = call.string("startdate")
    meeting["address"] = call.string("address")
    meeting["url"] = call.string("url")
    meeting["notes"] = call.string("notes")
}

internal fun BackendStub.diaryEndpoints() {
    secure("get_appointments") { call ->
        Reply(list("appointments").filter { it.long("idadviser") == call.user!!.long("idadviser") }
            .sortedBy { it["startdate"].toString() }.map { meetingView(it) })
    }
    secure("get_detail_appointment") { call ->
        val meeting = meeting(call)
        val id = meeting.long("idcustomer")
        Reply(linkedMapOf(
            "appointment" to meetingView(meeting),
            "estimates" to list("estimates").filter { it.long("idcustomer") == id },
            "requests" to list("requests").filter { it.long("idcustomer") == id }
        ))
    }
    secure("schedule_appointment") { call ->
        val meeting: Json = linkedMapOf("idappointment" to nextId("appointments", "idappointment"), "idowner" to call.string("idowner").toLong(),
            "idadviser" to call.user!!.long("idadviser"), "state" to 0L)
        fill(meeting, call)
        list("appointments").add(meeting)
        Reply(null, "Entrevista agendada")
    }
    secure("update_appointment") { call ->
        fill(meeting(call), call)
        Reply(null, "Entrevista actualizada")
    }
    secure("complete_appointment") { call ->
        val meeting = meeting(call)
        meeting["state"] = if (meeting.long("state") == 1L) 0L else 1L
        Reply(null, if (meeting.long("state") == 1L) "Entrevista realizada" else "Entrevista pendiente")
    }
    secure("delete_appointment") { call ->
        list("appointments").remove(meeting(call))
        Reply(null, "Entrevista eliminada")
    }
}
