/*
 * Polls the pairing service once a second through a cold flow and turns each answer into Waiting,
 * Connected or the account. Collection ends once the account is emitted, and a cancelled collector
 * stops the loop at its next delay or emit. account() turns the typed host into a server with a
 * scheme and a port.
 */
package fr.nextv.domain.resolvers

import core.AppConfig
import fr.nextv.domain.entities.XtreamCodesAccount
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URI
import java.net.URL

// Asks the pairing service, until it hands one over, for the account typed on a phone for this pairing code
class DeviceInitResolver(private val pairingCode: String, private val appConfig: AppConfig) {

    sealed class Update
    object Waiting : Update()
    object Connected : Update()
    class Data(val account: XtreamCodesAccount) : Update()

    fun updates(): Flow<Update> = flow {
        while (true) {
            // An unreachable service counts as no answer yet
            val answer = runCatching {
                // A failed request, or a body that isn't a JSON object, becomes null here. The
                // status is then missing and Waiting is emitted.
                Json.parseToJsonElement(URL("${appConfig.pairingUrl}device/$pairingCode").readText()).jsonObject
            }.getOrNull()
            when (answer?.get("status")?.jsonPrimitive?.content) {
                "connected" -> emit(Connected)
                "done" -> {
                    // answer is non-null whenever a status was read. A done answer lacking
                    // account, host, username or password throws NoSuchElementException out of the
                    // flow.
                    val account = answer!!.getValue("account").jsonObject
                    emit(Data(account(account.string("host"), account.string("username"), account.string("password"))))
                    return@flow
                }
                else -> emit(Waiting)
            }
            delay(POLL_INTERVAL)
        }
    }

    private fun kotlinx.serialization.json.JsonObject.string(key: String) = getValue(key).jsonPrimitive.content

    companion object {
        private const val POLL_INTERVAL = 1000L

        // The server as the phone typed it: "host", "host:port" or a URL
        fun account(host: String, userName: String, password: String): XtreamCodesAccount {
            val uri = URI(if ("://" in host) host else "http://$host")
            val protocol = if (uri.scheme == "https") XtreamCodesAccount.Protocol.Https else XtreamCodesAccount.Protocol.Http
            val port = uri.port.takeIf { it > 0 } ?: if (protocol == XtreamCodesAccount.Protocol.Https) 443 else 80
            return XtreamCodesAccount(XtreamCodesAccount.Server(uri.host, protocol, port), XtreamCodesAccount.User(userName, password))
        }
    }
}
