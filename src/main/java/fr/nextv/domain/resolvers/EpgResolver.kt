package fr.nextv.domain.resolvers

import android.util.Xml
import content.EpgInfo
import fr.nextv.domain.xtream.XtreamCodesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import model.EpgSettings
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.GZIPInputStream
import kotlin.time.Duration.Companion.days

// The programmes of the channels, asked of their playlist's Xtream Codes server, or of the playlist's own XMLTV address
// when its EPG settings say so; none when it cannot answer
class EpgResolver(private val profileResolver: ProfileResolver, private val store: ContentStore) {
    val repository = this

    /**
     * Returns an empty list when no playlist holds the channel, when that playlist has no account,
     * or when fetching the programmes fails.
     */
    suspend fun fetch(channelId: Long): List<EpgInfo> {
        // The current playlist's channel first: two playlists of one server share their channels' ids
        val (profile, channel) = profileResolver.getProfiles().sortedByDescending { it.active }
            .firstNotNullOfOrNull { playlist -> store.load(playlist).channels.firstOrNull { it.id == channelId }?.let { playlist to it } } ?: return emptyList()
        // Without an account there are no programmes, even when a custom XMLTV address is set.
        val account = profile.account ?: return emptyList()
        val settings = profile.epgSettings
        // Any failure, whether of the connection, the parsing or a programme's time, gives an
        // empty list instead of an exception.
        val programs = runCatching {
            if (settings.useCustomUrl && settings.customUrl != null) {
                // This return leaves fetch itself, so a channel with no XMLTV id gets no
                // programmes from a custom address.
                xmltv(settings.customUrl, settings.gzip, channel.epgChannelId ?: return emptyList())
            } else {
                XtreamCodesClient(account).epg(channelId)
            }
        }.getOrDefault(emptyList())
        // The offset and the history rules apply to both sources alike. Sorting puts the
        // programmes in order whatever order the source sent them in.
        return applySettings(programs, settings, Clock.System.now()).sortedBy { it.start }
    }

    /**
     * With a one-hour offset, a programme from 10:00 to 11:00 becomes 11:00 to 12:00. With one
     * history day it is dropped once now passes 12:00 the next day, since the shifted end is what
     * counts.
     */
    companion object {
        // The playlist's EPG settings on its programmes: times shifted by its offset, the past kept for its history days,
        // none that ended before the history was cleared
        fun applySettings(programs: List<EpgInfo>, settings: EpgSettings, now: Instant): List<EpgInfo> =
            programs.map { it.copy(start = it.start + settings.timeOffset, end = it.end + settings.timeOffset) }
                .filter { it.end > now - settings.historyDays.days }
                .filter { settings.historyClearedAt == null || it.end.toEpochMilliseconds() > settings.historyClearedAt }

        // XMLTV's times, e.g. "20261211140000 +0000"
        private fun time(text: String) =
            Instant.fromEpochSeconds(OffsetDateTime.parse(text, DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")).toEpochSecond())

        // The programmes of one channel (its XMLTV id) in the XMLTV document at that address, asked gzipped with gzip on
        private suspend fun xmltv(url: String, gzip: Boolean, channel: String): List<EpgInfo> = withContext(Dispatchers.IO) {
            val connection = URL(url).openConnection() as HttpURLConnection
            if (gzip) connection.setRequestProperty("Accept-Encoding", "gzip")
            // The stream is decompressed according to the reply's encoding, not the setting.
            val input = connection.inputStream.let { if (connection.contentEncoding == "gzip") GZIPInputStream(it) else it }
            val parser = Xml.newPullParser().apply { setInput(input, null) }
            val programs = mutableListOf<EpgInfo>()
            var start: Instant? = null
            var end: Instant? = null
            var title = ""
            var description: String? = null
            // The stream is closed even when parsing or a time throws.
            input.use {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    val opens = parser.eventType == XmlPullParser.START_TAG
                    when {
                        // A programme of another channel leaves start null, so its inner tags fall
                        // to the next branch and are skipped.
                        opens && parser.name == "programme" -> if (parser.getAttributeValue(null, "channel") == channel) {
                            start = time(parser.getAttributeValue(null, "start"))
                            end = time(parser.getAttributeValue(null, "stop"))
                            description = null
                        }
                        // This branch must stay after the programme check: it stops title and desc
                        // from being read outside a wanted programme.
                        start == null -> Unit
                        opens && parser.name == "title" -> title = parser.nextText()
                        opens && parser.name == "desc" -> description = parser.nextText()
                        // Resetting start ignores everything until the next programme of the
                        // channel.
                        parser.eventType == XmlPullParser.END_TAG && parser.name == "programme" -> {
                            programs += EpgInfo(title, description, null, start!!, end!!)
                            start = null
                        }
                    }
                }
            }
            programs
        }
    }
}
