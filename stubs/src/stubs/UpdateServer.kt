// Stands in for the app's update server: `GET /update` answers the version it offers, read from a data file
// (`versionCode`, `changelog`), with the URL of its APK, `GET /nextv.apk`, which serves placeholder bytes.
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.io.File

class UpdateServer(private val dataFile: File, port: Int = 0) : StubServer(port) {

    override fun handle(ex: HttpExchange) {
        when (ex.requestURI.path) {
            "/update" -> {
                val offer = Json.parseToJsonElement(dataFile.readText()).jsonObject
                ex.json(200, JsonObject(offer + ("url" to JsonPrimitive("$url/nextv.apk"))))
            }
            "/nextv.apk" -> ex.reply(200, "application/vnd.android.package-archive", ByteArray(200))
            else -> ex.reply(404, "text/plain", "not found")
        }
    }
}
