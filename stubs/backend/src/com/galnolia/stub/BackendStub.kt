// Stand-in for the app's server (not the real one): a small HTTP server on 127.0.0.1, in memory,
// seeded from data.json beside this folder. Each call is POST <any base>public/api/<name> with a
// JSON body (logout is a GET) and is answered with the app's envelope
// {"status", "message", "data"}: 200 success, 401 token expired, 100 unknown call.
package com.galnolia.stub

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

typealias Json = MutableMap<String, Any?>

class BackendStub(dataFile: File) : AutoCloseable {

    /** What the app sent and the user it was sent for (null on a call that needs no token). */
    class Call(val name: String, val body: Json, val user: Json?, val token: String?) {
        fun string(key: String): String = body[key]?.let { if (it is Double) number(it) else it }?.toString() ?: ""
    }

    /** What the app is answered; status 200 unless an error is given. */
    class Reply(val data: Any? = null, val message: String? = null, val status: Int = 200)

    class Failure(message: String, val status: Int = 400) : Exception(message)

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    val data: Json = normalize(json.fromJson(dataFile.readText())) as Json

    private val tokens = ConcurrentHashMap<String, Json>()
    private val open = HashMap<String, (Call) -> Reply>()
    private val secure = HashMap<String, (Call) -> Reply>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base the app is pointed at (its "api.host" setting). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        authEndpoints()
        homeEndpoints()
        profileEndpoints()
        clientEndpoints()
        diaryEndpoints()
        marketingEndpoints()
        micrositeEndpoints()
        quotationEndpoints()
        quoteEndpoints()
        requestEndpoints()
    }

    fun start(): BackendStub = apply { server.start() }

    override fun close() = server.stop(0)

    /** Registers a call that needs no token. */
    fun open(name: String, handler: (Call) -> Reply) { open[name] = handler }

    /** Registers a call that needs "Authorization: Bearer <token>" of a logged-in user. */
    fun secure(name: String, handler: (Call) -> Reply) { secure[name] = handler }

    /** What the server keeps under key, made by init the first time. */
    @Suppress("UNCHECKED_CAST")
    fun <T> state(key: String, init: () -> T): T = data.getOrPut(key, init) as T

    fun list(key: String): MutableList<Json> = state(key) { ArrayList<Json>() }

    fun newToken(user: Json): String = UUID.randomUUID().toString().also { tokens[it] = user }

    fun dropToken(token: String) { tokens.remove(token) }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.startsWith("/photos/")) return sendPhoto(exchange, path.removePrefix("/photos/"))
        val name = path.substringAfter("public/api/", "")
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        @Suppress("UNCHECKED_CAST")
        val body = (if (text.isBlank()) HashMap<String, Any?>() else normalize(json.fromJson(text))) as Json
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val reply = try {
            when (name) {
                in open -> open.getValue(name)(Call(name, body, token?.let { tokens[it] }, token))
                in secure -> {
                    val user = token?.let { tokens[it] } ?: throw Failure("Sesión expirada", 401)
                    secure.getValue(name)(Call(name, body, user, token))
                }
                else -> Reply(null, "Servicio desconocido: $path", 100)
            }
        } catch (e: Failure) {
            Reply(null, e.message, e.status)
        }
        val out = HashMap<String, Any?>()
        out["status"] = reply.status
        out["message"] = reply.message
        out["data"] = reply.data
        val bytes = json.toJson(out).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun sendPhoto(exchange: HttpExchange, name: String) {
        val bytes = photos[name]
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    companion object {
        /** Whole numbers read as Double are kept as Long, so ids go back out as 5, not 5.0. */
        fun normalize(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toLong() else value
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key.toString() to normalize(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
            else -> value
        }

        private fun number(value: Double): String = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
    }
}
