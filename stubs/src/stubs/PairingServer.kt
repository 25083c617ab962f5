// Stands in for the QR pairing service: the TV shows a code and this server's URL; a phone opens
// `URL?page=initTv&code=CODE`, submits an Xtream account (host, username, password), and the TV, polling
// GET /device/CODE, receives it. State is in memory only; binds 127.0.0.1. See stubs/README.md.
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.util.concurrent.ConcurrentHashMap

class PairingServer(port: Int = 0) : StubServer(port) {
    /** code -> the JSON the TV gets from /device/CODE */
    private val codes = ConcurrentHashMap<String, JsonObject>()

    /** Same as the phone's POST /pair. */
    fun pair(code: String, host: String, username: String, password: String) {
        codes[code] = buildJsonObject {
            put("status", "done")
            putJsonObject("account") { put("host", host); put("username", username); put("password", password) }
        }
    }

    override fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = parseForm(ex.requestURI.rawQuery)
        val code = q["code"].orEmpty()
        when {
            ex.requestMethod == "GET" && path == "/" && q["page"] == "initTv" && code.isNotBlank() -> {
                codes.compute(code) { _, v -> if (v?.s("status") == "done") v else status("connected") }
                ex.reply(200, HTML, page("Pair your TV", """<p>TV code: <b>${esc(code)}</b></p>
                    <form method="post" action="/pair"><input type="hidden" name="code" value="${esc(code)}">
                    <p><label>Server <input name="host" placeholder="http://host:port" required></label></p>
                    <p><label>Username <input name="username" required></label></p>
                    <p><label>Password <input name="password" type="password"></label></p>
                    <p><button type="submit">Send to TV</button></p></form>"""))
            }
            ex.requestMethod == "POST" && path == "/pair" -> {
                val f = parseForm(ex.requestBody.readBytes().decodeToString())
                if (f["code"].isNullOrBlank() || f["username"].isNullOrBlank())
                    return ex.reply(400, HTML, page("Missing code or username", ""))
                pair(f["code"]!!, f["host"].orEmpty(), f["username"]!!, f["password"].orEmpty())
                ex.reply(200, HTML, page("Sent to your TV", "<p>You can close this page.</p>"))
            }
            ex.requestMethod == "GET" && path.startsWith("/device/") -> {
                val c = path.removePrefix("/device/")
                val st = codes[c] ?: status("waiting")
                if (st.s("status") == "done") codes.remove(c, st) // the TV got it: forget the code
                ex.json(200, st)
            }
            else -> ex.reply(404, "text/plain", "not found")
        }
    }

    private fun status(s: String) = buildJsonObject { put("status", s) }
    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body><h1>$title</h1>$body</body></html>"

    companion object {
        private const val HTML = "text/html; charset=utf-8"

        /** Usage: stubs.PairingServer [port=8091] */
        @JvmStatic fun main(args: Array<String>) {
            val server = PairingServer(args.getOrNull(0)?.toInt() ?: 8091).apply { start() }
            println("PairingServer on ${server.url}  (phone: ${server.url}/?page=initTv&code=CODE, TV: ${server.url}/device/CODE)")
            Thread.currentThread().join()
        }
    }
}
