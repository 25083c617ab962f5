// Shared plumbing for the loopback stand-in servers in this folder (XtreamServer, PairingServer, UpdateServer).
// It stands in for nothing itself: a tiny base on the JDK's com.sun.net.httpserver plus JSON/form/HTML helpers.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An HTTP server bound to 127.0.0.1 (port 0 = any free port); subclasses answer every request in [handle]. */
abstract class StubServer(port: Int) {
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, javaClass.simpleName).apply { isDaemon = true } }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = pool
        createContext("/") { ex ->
            try { handle(ex) } catch (e: Exception) { runCatching { ex.reply(500, "text/plain", e.toString()) } } finally { ex.close() }
        }
    }
    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"
    fun start() = server.start()
    fun stop() { server.stop(0); pool.shutdown() }
    protected abstract fun handle(ex: HttpExchange)
}

internal fun HttpExchange.reply(code: Int, type: String, body: ByteArray) {
    responseHeaders.add("Content-Type", type)
    val head = requestMethod == "HEAD"
    sendResponseHeaders(code, if (head || body.isEmpty()) -1 else body.size.toLong())
    if (!head) responseBody.write(body)
}
internal fun HttpExchange.reply(code: Int, type: String, body: String) = reply(code, type, body.toByteArray())
internal fun HttpExchange.json(code: Int, body: JsonElement) = reply(code, "application/json", body.toString())

/** Parses `a=1&b=x+y` (query strings and form bodies). */
internal fun parseForm(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val kv = it.split('=', limit = 2)
    URLDecoder.decode(kv[0], Charsets.UTF_8) to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
}
internal fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

internal fun JsonObject.arr(k: String): List<JsonObject> = (this[k] as? JsonArray)?.map { it.jsonObject }.orEmpty()
internal fun JsonObject.s(k: String): String = (this[k] as? JsonPrimitive)?.contentOrNull.orEmpty()
internal fun JsonObject.l(k: String): Long = s(k).toLongOrNull() ?: 0
/** The given fields, in order, missing ones as null. */
internal fun JsonObject.pick(vararg keys: String): Map<String, JsonElement> = keys.associateWith { this[it] ?: JsonNull }
