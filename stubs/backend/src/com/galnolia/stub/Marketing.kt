// Stand-in for the app's server: documents, and marketing material the adviser shares by link or
// on the microsite.
package com.galnolia.stub

import com.galnolia.stub.BackendStub.Failure
import com.galnolia.stub.BackendStub.Reply

/** The marketing items each adviser shows on the microsite (by idadviser). */
val BackendStub.sharedMarketing: MutableMap<Long, MutableSet<Long>> get() = state("shared_marketing") { HashMap<Long, MutableSet<Long>>() }

private fun BackendStub.content(call: BackendStub.Call): Json =
    list("marketing").firstOrNull { it.long("idmktcontent") == call.string("idmktcontent").toLongOrNull() }
        ?: throw Failure("El contenido no existe")

/** A marketing item as the user sees it: state 1 when it is on the user's microsite. */
fun BackendStub.contentFor(content: Json, user: Json): Json = LinkedHashMap(content).apply {
    remove("file")
    put("idsiteadvisermktcontent", user.long("idadviser"))
    put("category", list("marketing_categories").firstOrNull { it.long("idmktcontentcategory") == content.long("idmktcontentcategory") }?.get("name"))
    put("state", if (content.long("idmktcontent") in sharedMarketing[user.long("idadviser")].orEmpty()) 1 else 0)
}

internal fun BackendStub.marketingEndpoints() {
    open("json_documentos") { Reply(list("documents")) }
    secure("get_mkcategories") { Reply(list("marketing_categories")) }
    secure("get_my_mktcontents") { call ->
        val category = call.string("idmktcontentcategory").toLongOrNull() ?: -1
        Reply(list("marketing").filter { category <= 0 || it.long("idmktcontentcategory") == category }.map { contentFor(it, call.user!!) })
    }
    secure("get_mktcontent_detail") { call -> Reply(contentFor(content(call), call.user!!)) }
    secure("get_mktcontent_download") { call -> Reply(mapOf("url" to content(call)["file"])) }
    secure("get_link") { call ->
        val content = content(call)
        Reply(mapOf("url" to "${url}micrositio/${call.user!!["advisercode"]}/marketing/${content.long("idmktcontent")}"))
    }
    secure("share_microweb") { call ->
        val content = content(call)
        val shared = sharedMarketing.getOrPut(call.user!!.long("idadviser")) { HashSet() }
        val id = content.long("idmktcontent")
        if (!shared.remove(id)) shared.add(id)
        Reply(null, if (id in shared) "Compartido en tu micrositio" else "Retirado de tu micrositio")
    }
}
