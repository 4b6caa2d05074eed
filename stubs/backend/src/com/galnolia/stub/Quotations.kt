// Stand-in for the app's server: a prospect's quotations (estimates), e-mailing them, the
// products an adviser can quote, and the health, life and vehicle quotes priced from data.json.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The quotations e-mailed to prospects: the customer id and the estimate ids of each mail. */
val BackendStub.sentEstimateMails: MutableList<Pair<Long, List<Long>>> get() = state("estimate_mails") { ArrayList<Pair<Long, List<Long>>>() }

/** The name of a plan type, as the products list it. */
fun BackendStub.planTypeName(id: Long): Any? = list("products").flatMap { p -> (p["typeplan"] as? List<*>).orEmpty() }
    .filterIsInstance<Map<*, *>>().firstOrNull { (it["idplantype"] as? Number)?.toLong() == id }?.get("typeplan")

/** A quotation as FEstimateDetailDTO reads it: with its prospect's fields. */
private fun BackendStub.estimateView(estimate: Json, customer: Json): Json = LinkedHashMap(customerView(customer)).apply {
    putAll(estimate)
    put("typeplan", planTypeName(estimate.long("idplantype")))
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

/** The vehicle quotes asked for (send_vehicular), as sent. */
val BackendStub.vehicleQuotes: MutableList<Json> get() = list("vehicleQuotes")

/** Whole years from a yyyy-MM-dd birth date to today. */
private fun age(birthdate: String): Long = try {
    ChronoUnit.YEARS.between(LocalDate.parse(birthdate), LocalDate.now())
} catch (e: DateTimeParseException) {
    throw Failure("Ingrese fecha de nacimiento")
}

private fun money(value: Double): String = String.format(Locale.US, "%.2f", value)

@Suppress("UNCHECKED_CAST")
private fun Json.items(key: String): List<Json> = (this[key] as? List<Json>).orEmpty()

/** The clinics a call chose (idsupplier "9051,9066"). */
private fun BackendStub.Call.clinicIds(): List<Long> = string("idsupplier").split(",").mapNotNull { it.trim().toLongOrNull() }

/** A health plan as FResultHealthPlanDTO reads it: each person's monthly rate grows with age and the chosen clinics it covers. */
private fun BackendStub.healthView(plan: Json, call: BackendStub.Call, order: Int): Json {
    val chosen = call.clinicIds()
    val covered = plan.items("clinics").filter { it.long("idsupplier") in chosen }
    val rate = { birthdate: String -> plan.long("baserate") + plan.long("rateperyear") * age(birthdate) + covered.sumOf { it.long("surcharge") } }
    val holder = rate(call.string("birthdate"))
    val dependents = (call.body["dependents"] as? List<*>).orEmpty().filterIsInstance<Json>().map { dependent ->
        val month = rate(dependent["birthdate"].toString())
        LinkedHashMap(dependent).apply { put("ratemonth", money(month.toDouble())); put("rateanual", money(month * 12.0)); put("rate", month) }
    }
    val month = holder + dependents.sumOf { it.long("rate") }
    return linkedMapOf("order" to order.toLong(), "idplan" to plan["idplan"], "idbusiness" to plan["idbusiness"], "plan" to plan["plan"],
        "logoinsurancecarrier" to plan["logoinsurancecarrier"], "coverdmedications" to plan["coverdmedications"],
        "ratemonth" to money(month.toDouble()), "rateanual" to money(month * 12.0), "maxcoverage" to plan["maxcoverage"],
        "avgcoverage" to plan["avgcoverage"], "ratemonthholder" to money(holder.toDouble()), "rateanualholder" to money(holder * 12.0),
        "currency" to plan["currency"], "dependents" to dependents,
        "suppliers" to covered.map { clinic -> LinkedHashMap(list("clinics").first { it.long("idsupplier") == clinic.long("idsupplier") })
            .apply { put("deductible", clinic["deductible"].toString()); put("currency", plan["currency"]) } })
}

/** The health plans of the call's plan type that cover at least one chosen clinic. */
private fun BackendStub.healthPlans(call: BackendStub.Call): List<Json> {
    val type = call.string("idplantype").toLongOrNull()
    val chosen = call.clinicIds()
    return list("healthPlans").filter { plan ->
        type in (plan["plantypes"] as List<*>).map { (it as Number).toLong() } && plan.items("clinics").any { it.long("idsupplier") in chosen }
    }
}

private fun BackendStub.healthPlan(id: Long): Json = list("healthPlans").firstOrNull { it.long("idplan") == id } ?: throw Failure("El plan no existe")

/** Two plans' values side by side, as FAverageDataDTO reads them. */
private fun pair(plan1: Json, value1: Long, plan2: Json, value2: Long): Json = linkedMapOf("idplan1" to plan1["idplan"], "value1" to value1,
    "currency1" to plan1["currency"], "idplan2" to plan2["idplan"], "value2" to value2, "currency2" to plan2["currency"],
    "percent" to if (value1 == 0L) "" else "${(value2 - value1) * 100 / value1}%")

/** Compares two health plans on the chosen clinics both cover and on each service. */
private fun BackendStub.comparison(call: BackendStub.Call): Json {
    val plan1 = healthPlan(call.string("idplan1").toLong())
    val plan2 = healthPlan(call.string("idplan2").toLong())
    val deductible = { plan: Json, id: Long -> plan.items("clinics").firstOrNull { it.long("idsupplier") == id }?.long("deductible") }
    val ids = call.clinicIds()
    val chosen = list("clinics").filter { it.long("idsupplier") in ids }
    val common = chosen.filter { deductible(plan1, it.long("idsupplier")) != null && deductible(plan2, it.long("idsupplier")) != null }
    val clinics = common.map { clinic ->
        val id = clinic.long("idsupplier")
        linkedMapOf("idsupplier" to id, "supplier" to clinic["supplier"],
            "data" to linkedMapOf("deductible" to pair(plan1, deductible(plan1, id)!!, plan2, deductible(plan2, id)!!)))
    }
    val covered = plan1.items("services").map { service ->
        val other = plan2.items("services").firstOrNull { it.long("idservice") == service.long("idservice") }?.long("covered") ?: 0
        linkedMapOf("idservice" to service["idservice"].toString(), "service" to service["service"], "data" to pair(plan1, service.long("covered"), plan2, other))
    }
    return linkedMapOf("averageclinics" to listOf(linkedMapOf("idservice" to 1L, "service" to "Clínicas", "data" to linkedMapOf("clinics" to clinics))),
        "averagecovered" to covered, "clinics_diff" to chosen.filter { it !in common },
        "clinicscount" to pair(plan1, plan1.items("clinics").size.toLong(), plan2, plan2.items("clinics").size.toLong()))
}

/** A saved lead becomes a quotation of the caller's prospect, its plan data as FPlanDataDTO reads it. */
private fun BackendStub.saveLead(call: BackendStub.Call, typePolicy: Long): Reply {
    val customer = customer(call)
    @Suppress("UNCHECKED_CAST")
    val dataPlan = (call.body["dataplan"] as? Json ?: throw Failure("Seleccione un plan")).mapValuesTo(LinkedHashMap<String, Any?>()) { (key, value) ->
        if (key in listOf("idplan", "idbusiness", "maxcoverage", "currency", "plantype", "idinsurancecarrier")) value.toString().toLongOrNull() else value
    }
    dataPlan["idplantype"] = call.string("idplantype").toLongOrNull()
    val estimate = linkedMapOf<String, Any?>("idestimate" to nextId("estimates", "idestimate"), "idcustomer" to customer["idcustomer"],
        "idplantype" to dataPlan["idplantype"], "idplan" to call.string("idplan").toLongOrNull(), "dataplan" to dataPlan,
        "typepolicy" to typePolicy, "state" to 0L)
    list("estimates").add(estimate)
    return Reply(null, "Cotización guardada")
}

private fun BackendStub.lifePlan(id: Long): Json = list("lifePlans").firstOrNull { it.long("idplan") == id } ?: throw Failure("El plan no existe")

internal fun BackendStub.quoteEndpoints() {
    secure("get_clinics") { call -> Reply(list("clinics").filter { it["supplier"].toString().contains(call.string("query").trim(), ignoreCase = true) }) }
    secure("search_plans_health") { call -> Reply(healthPlans(call).mapIndexed { i, plan -> healthView(plan, call, i + 1) }) }
    secure("get_plans_health") { call -> Reply(healthView(healthPlan(call.string("idplan").toLong()), call, 1)) }
    secure("compare_plans") { call -> Reply(comparison(call)) }
    secure("save_lead_health") { call -> saveLead(call, call.string("migration").toLongOrNull() ?: -1) }
    secure("get_availablecoverages_life") { call ->
        val years = call.string("years").toLongOrNull() ?: throw Failure("Selecciona tiempo de contrato")
        if (age(call.string("birthdate")) + years > data.long("lifeMaxAge")) throw Failure("La edad del asegurado no permite ese plazo")
        Reply(list("lifeCoverages"))
    }
    secure("search_plans_life") { call ->
        val coverage = call.string("coverage").toLongOrNull() ?: throw Failure("Selecciona suma aseguradora")
        val years = call.string("yearscoverage").toLongOrNull() ?: throw Failure("Selecciona tiempo de contrato")
        val age = age(call.string("birthdate"))
        Reply(list("lifePlans").filter { it.long("plantype") == call.string("idplantype").toLongOrNull() }.map { plan ->
            val month = coverage / 1000.0 * ((plan["ratepermille"] as Number).toDouble() + (plan["rateperyear"] as Number).toDouble() * age)
            LinkedHashMap(plan).apply {
                keys.removeAll(listOf("ratepermille", "rateperyear", "refund", "coverages"))
                putAll(mapOf("ratemonth" to money(month), "coverage" to coverage.toString(), "yearscoverage" to years.toString(),
                    "fullrefund" to money(month * 12 * years * plan.long("refund") / 100), "fullrefundyear" to years.toString()))
            }
        })
    }
    secure("save_lead_life") { call ->
        lifePlan(call.string("idplan").toLong())
        saveLead(call, -1)
    }
    secure("get_coverage_life") { call ->
        val plan = lifePlan(call.string("idplan").toLong())
        Reply(plan.items("coverages").filter { it.long("type") == call.string("typecoverage").toLongOrNull() }.map {
            LinkedHashMap(it).apply { put("type", it["type"].toString()); put("idservice", it["idcoverage"]); put("plan", plan["plan"]) }
        })
    }
    secure("send_vehicular") { call ->
        if (call.string("year").toIntOrNull()?.takeIf { it in 1950..LocalDate.now().year + 1 } == null) throw Failure("Año de fabricación inválido")
        if (call.string("value").toDoubleOrNull() == null) throw Failure("Valor del vehículo inválido")
        vehicleQuotes.add(LinkedHashMap(call.body).apply { put("idadviser", call.user!!["idadviser"]) })
        Reply(null, "Solicitud de cotización vehicular enviada")
    }
}
