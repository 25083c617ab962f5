package fr.nextv.domain.entities

import kotlinx.serialization.Serializable

// An account on an Xtream Codes server: where the server is, and the user's details as the server reports them
@Serializable
data class XtreamCodesAccount(val server: Server, val user: User) {

    @Serializable
    data class Server(val host: String, val protocol: Protocol, val port: Int)

    @Serializable
    enum class Protocol(val scheme: String) { Http("http"), Https("https") }

    // expirationDate in milliseconds
    @Serializable
    data class User(val userName: String, val password: String, val maxConnections: Int = 1, val expirationDate: Long = 0)
}
