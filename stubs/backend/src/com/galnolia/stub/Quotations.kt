// Stand-in for the app's server: a prospect's quotations (estimates), e-mailing them, and the
// products an adviser can quote.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply

/** The quotations e-mailed to prospects: the customer id and the estimate ids of each mail. */
val BackendStub.sentEstimateMails: MutableList<Pair<Long, List<Long>>> get() = state("estimate_mails") { ArrayList<Pair<Long, List<Long>>>() }

/** A quotation as FEstimateDetailDTO reads it: with its prospect's fields. */
private fun BackendStub.estimateView(estimate: Json, customer: Json): Json = LinkedHashMap(customerView(customer)).apply {
    putAll(estimate)
    put("typeplan", list("products").flatMap { p -> (p["typeplan"] as? List<*>).orEmpty() }
        .filterIsInstance<Map<*, *>>().firstOrNull { (it["idplantype"] as? Number)?.toLong() == estimate.long("idplantype") }?.get("typeplan"))
}

internal fun BackendStub.quotationEndpoints() {
    secure("get_estimates_customer") { call ->
        val customer = customer(call)
        Reply(list("estimates").filter { it.long("idcustomer") == customer.long("idcustomer") }.map { estimateView(it, customer) })
    }
    secure("send_estimates_email") { call ->
        val ids = call.string("idestimate").split(",").mapNotNull { it.trim().toLongOrNull() }
        val estimates = list("estimates").filter { it.long("idestimate") in ids }
        val customers = estimates.map { it.long("idcustomer") }.toSet()
        if (estimates.size != ids.size || ids.isEmpty() || customers.size != 1) throw Failure("Seleccione cotizaciones de un prospecto")
        val mine = customersOf(call.user!!).map { it.long("idcustomer") }
        if (customers.single() !in mine) throw Failure("Seleccione cotizaciones de un prospecto")
        sentEstimateMails.add(customers.single() to ids)
        Reply(null, "Cotizaciones enviadas por correo")
    }
    secure("get_products") { Reply(list("products")) }
}
