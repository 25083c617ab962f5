/*
 * Turns the answers of a Xtream Codes server's player_api.php into the app's accounts, categories,
 * channels, movies, series, programmes and details. Every public call goes through api, which adds
 * the account's encoded credentials and an optional action to the query, runs the request on the
 * IO dispatcher and parses the body into a JSON tree. The mappers then read fields through the
 * string and long helpers, so a missing or null field becomes null or 0 instead of an error. The
 * calls share only the account and the base URL built from it, so they can be made in any order.
 */
package fr.nextv.domain.xtream

import fr.nextv.domain.entities.Episode
import media.StreamInfo
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.entities.VodInfo
import fr.nextv.domain.entities.XtreamCodesAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.Category
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import content.EpgInfo
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.seconds

// Asks the Xtream Codes server the account names for the account itself and for each content list
class XtreamCodesClient(private val account: XtreamCodesAccount) {

    /**
     * Thrown when the server answers HTTP 401, and by login when user_info is missing or auth is
     * not 1.
     */
    class AuthenticationException : Exception("Invalid user name or password")

    private val baseUrl = with(account.server) { "${protocol.scheme}://$host:$port" }

    /**
     * With a null action the server returns the account and server info, which login reads; other
     * callers pass an action that may already carry extra parameters joined with &.
     */
    private suspend fun api(action: String?): JsonElement = withContext(Dispatchers.IO) {
        // Only the user name and password are URL-encoded; the action is added as it is, and that
        // is how the stream_id and vod_id parameters reach the query.
        val query = "username=${encode(account.user.userName)}&password=${encode(account.user.password)}" +
            (action?.let { "&action=$it" } ?: "")
        val connection = URL("$baseUrl/player_api.php?$query").openConnection() as HttpURLConnection
        // A server that stalls fails the call after 10 s while connecting or 30 s while reading,
        // instead of blocking the coroutine.
        connection.connectTimeout = 10_000
        connection.readTimeout = 30_000
        // Only 401 becomes the authentication error; for other error codes, reading inputStream
        // throws an IOException.
        if (connection.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) throw AuthenticationException()
        // The whole body is read into memory before parsing; a body that is not JSON makes
        // parseToJsonElement throw.
        Json.parseToJsonElement(connection.inputStream.bufferedReader().use { it.readText() })
    }

    // The account's user as the server reports it; wrong credentials fail
    suspend fun login(): XtreamCodesAccount.User {
        // An answer without user_info counts as a failed login; long() reads "1" and 1 the same
        // way, so either form passes the auth check.
        val info = api(null).jsonObject["user_info"]?.jsonObject ?: throw AuthenticationException()
        if (info.long("auth") != 1L) throw AuthenticationException()
        // exp_date arrives in seconds and is stored in milliseconds, so 1700000000 becomes
        // 1700000000000; a missing value gives 0.
        return account.user.copy(
            maxConnections = info.long("max_connections").toInt(),
            expirationDate = info.long("exp_date") * 1000,
        )
    }

    /**
     * The action comes from apiName, so Movies asks get_vod_categories; a missing parent_id gives
     * 0, which Category reads as no parent.
     */
    suspend fun categories(type: Category.Type): List<Category> =
        api("get_${type.apiName}_categories").jsonArray.map {
            Category(it.jsonObject.long("category_id"), it.jsonObject.string("category_name").orEmpty(), type, parentId = it.jsonObject.long("parent_id"))
        }

    /**
     * A num that is 0 or missing falls back to the position in the answer counted from 1, so the
     * third stream without a num gets number 3.
     */
    suspend fun channels(playlistId: Long): List<Channel> =
        api("get_live_streams").jsonArray.mapIndexed { index, element ->
            val channel = element.jsonObject
            Channel(
                id = channel.long("stream_id"),
                name = channel.string("name").orEmpty(),
                number = channel.long("num").toInt().takeIf { it > 0 } ?: (index + 1),
                playlistId = playlistId,
                categoryId = channel.long("category_id"),
                logoUrl = channel.string("stream_icon"),
                epgChannelId = channel.string("epg_channel_id"),
                archive = channel.long("tv_archive") == 1L,
                archiveDays = channel.long("tv_archive_duration").toInt(),
                added = channel.long("added"),
            )
        }

    /**
     * A missing container extension becomes mp4; the rating is kept as the raw string, which
     * ListingOption parses when it sorts.
     */
    suspend fun movies(): List<MovieItem> =
        api("get_vod_streams").jsonArray.map { element ->
            val movie = element.jsonObject
            MovieItem(
                id = movie.long("stream_id"),
                name = movie.string("name"),
                categoryId = movie.long("category_id"),
                coverUrl = movie.string("stream_icon"),
                added = movie.long("added"),
                extension = movie.string("container_extension") ?: "mp4",
                rating = movie.string("rating"),
            )
        }

    /**
     * Series read series_id, cover and last_modified where movies read stream_id, stream_icon and
     * added.
     */
    suspend fun series(): List<SeriesItem> =
        api("get_series").jsonArray.map { element ->
            val series = element.jsonObject
            SeriesItem(
                id = series.long("series_id"),
                name = series.string("name"),
                categoryId = series.long("category_id"),
                coverUrl = series.string("cover"),
                added = series.long("last_modified"),
                plot = series.string("plot"),
                rating = series.string("rating"),
            )
        }

    // The programmes of a live stream's day table; titles and descriptions come base64-encoded
    suspend fun epg(streamId: Long): List<EpgInfo> =
        api("get_simple_data_table&stream_id=$streamId").jsonObject["epg_listings"]?.jsonArray.orEmpty().map { element ->
            val programme = element.jsonObject
            // A missing title becomes an empty string after decoding; the timestamps are read as
            // epoch seconds, and a missing one gives the epoch itself.
            EpgInfo(
                title = decode(programme.string("title")).orEmpty(),
                description = decode(programme.string("description")),
                imageUrl = null,
                start = Instant.fromEpochSeconds(programme.long("start_timestamp")),
                end = Instant.fromEpochSeconds(programme.long("stop_timestamp")),
            )
        }

    // The server's details of a movie
    suspend fun vodInfo(movieId: Long): VodInfo =
        api("get_vod_info&vod_id=$movieId").let { it as? JsonObject }?.get("info")?.let { it as? JsonObject }?.let { info(it) } ?: VodInfo()

    // The series with its details and its episodes, season by season
    suspend fun seriesInfo(series: SeriesItem): SeriesItem {
        // Any answer that is not an object returns the series unchanged, with no details or
        // episodes.
        val answer = api("get_series_info&series_id=${series.id}") as? JsonObject ?: return series
        val seasons = answer["episodes"] as? JsonObject ?: JsonObject(emptyMap())
        // Each key of episodes holds one list of episodes; order is that key's position in the
        // object, so two keys give orders 0 and 1 and the server's order is kept.
        val episodes = seasons.entries.mapIndexed { order, (_, list) ->
            list.jsonArray.map { element ->
                val episode = element.jsonObject
                // an episode without details may come with an empty array in their place
                val info = episode["info"] as? JsonObject
                // An r_frame_rate of "30000/1001" gives an fps of about 29.97; a zero denominator
                // or a value without exactly two numbers leaves fps null. A width or height of 0
                // also becomes null.
                Episode(
                    id = episode.long("id"),
                    seriesId = series.id,
                    season = episode.long("season").toInt(),
                    number = episode.long("episode_num").toInt(),
                    title = episode.string("title"),
                    plot = info?.string("plot"),
                    extension = episode.string("container_extension") ?: "mp4",
                    order = order,
                    imageUrl = info?.string("movie_image"),
                    streamInfo = info?.get("video")?.let { it as? JsonObject }?.let { video ->
                        StreamInfo(
                            width = video.long("width").toInt().takeIf { it > 0 },
                            height = video.long("height").toInt().takeIf { it > 0 },
                            fps = video.string("r_frame_rate")?.split('/')?.mapNotNull { it.toFloatOrNull() }
                                ?.takeIf { it.size == 2 && it[1] > 0f }?.let { it[0] / it[1] },
                            codec = video.string("codec_name"),
                            profile = video.string("profile"),
                        )
                    },
                )
            }
        }.flatten()
        // details is null when the answer has no info object.
        return series.copy(details = (answer["info"] as? JsonObject)?.let { info(it) }, episodes = episodes)
    }

    /**
     * cast and genre are comma-separated, so "A, B," gives [A, B]; releasedate is tried before
     * releaseDate, and a blank trailer or a zero duration becomes null.
     */
    private fun info(info: JsonObject) = VodInfo(
        name = info.string("name"),
        plot = info.string("plot"),
        cast = info.string("cast")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty(),
        director = info.string("director"),
        genres = info.string("genre")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty(),
        releaseDate = info.string("releasedate") ?: info.string("releaseDate"),
        trailer = info.string("youtube_trailer")?.ifBlank { null },
        duration = info.long("duration_secs").takeIf { it > 0 }?.seconds,
        audios = tracks(info["audio"]),
        subtitles = tracks(info["subtitles"]),
    )

    // A stream, or a list of them, as the server describes it (ffprobe's words): language, codec, channels
    private fun tracks(element: JsonElement?): List<String> =
        ((element as? JsonArray) ?: listOfNotNull(element)).mapNotNull { it as? JsonObject }.map { stream ->
            listOfNotNull((stream["tags"] as? JsonObject)?.string("language")?.uppercase(), stream.string("codec_name")?.uppercase(),
                stream.long("channels").takeIf { it > 0 }?.let { "${it}ch" }).joinToString(" ")
        }.filter { it.isNotBlank() }

    /**
     * Gives the word that goes inside the get_..._categories action for each category type.
     */
    private val Category.Type.apiName
        get() = when (this) {
            Category.Type.Live -> "live"
            Category.Type.Movies -> "vod"
            Category.Type.Series -> "series"
        }

    private companion object {
        fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
        /**
         * The decoded bytes become text in the platform's default charset; invalid base64 makes
         * the decoder throw IllegalArgumentException, which fails the whole epg call.
         */
        fun decode(value: String?): String? = value?.let { String(Base64.getDecoder().decode(it)) }

        // Xtream servers send numbers as numbers or as strings, and null for what they lack
        fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.content?.takeIf { it != "null" }
        /**
         * "12" and 12 both give 12, while "abc" or a missing key gives 0; string() throws on an
         * object or array value, because jsonPrimitive rejects both.
         */
        fun JsonObject.long(key: String): Long = string(key)?.toLongOrNull() ?: 0
    }
}
