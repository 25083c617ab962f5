/*
 * Builds a timeshift URL from the account of the channel's playlist, the programme's start in the
 * device's time zone and its length in minutes.
 */
package resolvers

import content.EpgInfo
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// The catch-up stream of a past programme on the channel's Xtream Codes server
class ReplayResolver(private val profileResolver: ProfileResolver) {
    suspend fun replayUrl(channel: Channel, epg: EpgInfo): String {
        // first() and !! throw when no profile matches the playlist or it has no account.
        val account = profileResolver.getProfiles().first { it.id == channel.playlistId }.account!!
        val start = epg.start.toLocalDateTime(TimeZone.currentSystemDefault())
        // Whole minutes, rounded down: 59.9 minutes gives 59.
        val minutes = (epg.end - epg.start).inWholeMinutes
        val date = "%04d-%02d-%02d:%02d-%02d".format(start.year, start.monthNumber, start.dayOfMonth, start.hour, start.minute)
        return with(account) { "${server.protocol.scheme}://${server.host}:${server.port}/timeshift/${user.userName}/${user.password}/$minutes/$date/${channel.id}.ts" }
    }
}
