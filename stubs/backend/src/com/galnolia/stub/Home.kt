// Stand-in for the app's server: news (categories, detail, likes) and the home screen's figures,
// computed from what it holds.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Reply
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private val COLORS = listOf("#1565C0", "#2E7D32", "#EF6C00", "#6A1B9A", "#C62828", "#00838F")

fun Json.long(key: String): Long = (this[key] as? Number)?.toLong() ?: this[key]?.toString()?.toLongOrNull() ?: -1

/** The prospects of the user who calls. */
fun BackendStub.customersOf(user: Json): List<Json> = list("customers").filter { it.long("idadviser") == user.long("idadviser") }

internal fun BackendStub.homeEndpoints() {
    secure("get_news") { call ->
        val category = call.string("idnewscategory").toLongOrNull() ?: -1
        Reply(list("news").filter { category == -1L || it.long("idnewscategory") == category }.map { newsFor(it, call.user!!) })
    }
    secure("get_news_cat") { Reply(list("news_categories")) }
    secure("get_detail_news") { call ->
        val news = list("news").firstOrNull { it.long("idnews") == call.string("idnews").toLongOrNull() }
            ?: throw BackendStub.Failure("La noticia no existe")
        news["views"] = news.long("views") + 1
        Reply(newsFor(news, call.user!!))
    }
    secure("like_news") { call ->
        val id = call.string("idnews").toLongOrNull() ?: throw BackendStub.Failure("La noticia no existe")
        val likedBy = state("likes") { HashMap<Long, MutableSet<Long>>() }.getOrPut(id) { HashSet() }
        val adviser = call.user!!.long("idadviser")
        if (!likedBy.remove(adviser)) likedBy.add(adviser)
        Reply(null, if (adviser in likedBy) "Te gusta esta noticia" else "Ya no te gusta esta noticia")
    }
    secure("get_dashboard") { call -> Reply(dashboard(call.user!!)) }
    secure("get_dashbard_microsite") { call ->
        val visits = list("microsite_visits").filter { it.long("idadviser") == call.user!!.long("idadviser") }
        Reply(visits.groupBy { it["referrer"].toString() }.entries.mapIndexed { i, (referrer, group) ->
            mapOf("cuenta" to group.size, "idaccion" to group.first().long("idaccion"), "referrer" to referrer, "color" to COLORS[i % COLORS.size])
        })
    }
}

/** A news item as the user sees it: like is 1 when the user liked it. */
fun BackendStub.newsFor(news: Json, user: Json): Json = LinkedHashMap(news).apply {
    val likedBy = state("likes") { HashMap<Long, MutableSet<Long>>() }[news.long("idnews")] ?: emptySet<Long>()
    put("likes", likedBy.size)
    put("like", if (user.long("idadviser") in likedBy) 1 else 0)
}

private fun BackendStub.dashboard(user: Json): Json {
    val customers = customersOf(user)
    val ids = customers.map { it.long("idcustomer") }.toSet()
    val estimates = list("estimates").filter { it.long("idcustomer") in ids }
    val requests = list("requests").filter { it.long("idcustomer") in ids }
    val leads = customers.groupBy { it.long("source") }.entries.mapIndexed { i, (source, group) ->
        mapOf("cuenta" to group.size, "source" to source, "sourcename" to sourceName(source), "color" to COLORS[i % COLORS.size])
    }
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val days = list("appointments").filter { it.long("idadviser") == user.long("idadviser") }
        .groupBy { Calendar.getInstance().apply { time = format.parse(it["startdate"].toString())!! }.get(Calendar.DAY_OF_WEEK) }
        .map { (day, group) ->
            val done = group.count { it.long("state") == 1L }
            mapOf("diasemana" to day, "totales" to group.size, "realizadas" to done, "restantes" to group.size - done)
        }
    return linkedMapOf(
        "leads" to leads,
        "logs" to emptyList<Json>(),
        "appointment" to mapOf("dias" to days, "max" to (days.maxOfOrNull { it["totales"] as Int } ?: 0)),
        "prospectos" to customers.size, "prospectoscolor" to COLORS[0],
        "prodictividad" to if (customers.isEmpty()) 0 else requests.size * 100 / customers.size,
        "cotizaciones" to estimates.size, "cotizacionescolor" to COLORS[1],
        "solicitudes" to requests.size, "solicitudescolor" to COLORS[2],
        "emisiones" to requests.count { it.long("state") == 3L }, "emisionescolor" to COLORS[3]
    )
}

fun BackendStub.sourceName(id: Long): String = list("sources").firstOrNull { it.long("id") == id }?.get("source")?.toString() ?: ""
