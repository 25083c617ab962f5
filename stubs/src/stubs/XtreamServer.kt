// Stands in for an Xtream Codes IPTV server: player_api.php, xmltv.php and the live/movie/series/timeshift stream URLs,
// answering from a JSON catalogue (default stubs/data/xtream.json, re-read on every request) on 127.0.0.1.
// Written from the client-side API contract only; see stubs/README.md.
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.*
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPOutputStream

class XtreamServer(private val dataFile: File, port: Int = 0) : StubServer(port) {
    private val log = CopyOnWriteArrayList<String>()
    /** Every request so far, as "METHOD /path?query", then " gzip" when it asked for a gzipped answer. */
    val requests: List<String> get() = log.toList()

    private class Prog(val id: Int, val channel: String, val title: String, val desc: String, val start: Long, val stop: Long)

    override fun handle(ex: HttpExchange) {
        log += "${ex.requestMethod} ${ex.requestURI}" + if (ex.gzip) " gzip" else ""
        val d = Json.parseToJsonElement(dataFile.readText()).jsonObject
        val q = parseForm(ex.requestURI.rawQuery)
        when (val path = ex.requestURI.path) {
            "/player_api.php" -> playerApi(ex, d, q)
            "/xmltv.php" -> xmltv(ex, d, q)
            else -> stream(ex, d, path.trim('/').split('/'))
        }
    }

    private val HttpExchange.gzip get() = requestHeaders["Accept-Encoding"].orEmpty().any { "gzip" in it }

    private fun user(d: JsonObject, name: String?, pass: String?) =
        d.arr("users").firstOrNull { it.s("username") == name && it.s("password") == pass }

    private fun playerApi(ex: HttpExchange, d: JsonObject, q: Map<String, String>) {
        val action = q["action"]
        val u = user(d, q["username"], q["password"])
            ?: return ex.json(if (action == null) 200 else 401, buildJsonObject { putJsonObject("user_info") { put("auth", 0) } })
        val now = Instant.now().epochSecond
        val cat = q["category_id"]
        fun list(key: String, type: String?, vararg fields: String) = JsonArray(
            d.arr(key).filter { cat == null || it.s("category_id") == cat }.mapIndexed { i, o ->
                JsonObject(mapOf("num" to JsonPrimitive(i + 1)) + o.pick(*fields) + listOfNotNull(type?.let { "stream_type" to JsonPrimitive(it) }))
            })
        fun categories(key: String) = JsonArray(d.arr(key).map { JsonObject(it.pick("category_id", "category_name") + ("parent_id" to (it["parent_id"] ?: JsonPrimitive(0)))) })
        ex.json(200, when (action) {
            null -> login(u, now)
            "get_live_categories" -> categories("live_categories")
            "get_vod_categories" -> categories("vod_categories")
            "get_series_categories" -> categories("series_categories")
            "get_live_streams" -> list("live_streams", "live", "name", "stream_id", "stream_icon", "epg_channel_id", "added",
                "category_id", "tv_archive", "tv_archive_duration")
            "get_vod_streams" -> list("vod_streams", "movie", "name", "stream_id", "stream_icon", "rating", "added", "category_id",
                "container_extension")
            "get_series" -> list("series", null, "name", "series_id", "cover", "plot", "cast", "director", "genre", "releaseDate",
                "last_modified", "rating", "category_id", "youtube_trailer")
            "get_vod_info" -> vodInfo(d, q["vod_id"])
            "get_series_info" -> seriesInfo(d, q["series_id"])
            "get_short_epg" -> epg(d, q["stream_id"], now, q["limit"]?.toIntOrNull() ?: 4)
            "get_simple_data_table" -> epg(d, q["stream_id"], now, null)
            else -> JsonArray(emptyList())
        })
    }

    private fun login(u: JsonObject, now: Long) = buildJsonObject {
        putJsonObject("user_info") {
            put("username", u.s("username")); put("password", u.s("password")); put("auth", 1)
            put("status", if (u.l("exp_date") in 1 until now) "Expired" else "Active")
            // active_cons is always "0" here, whereas a real server reports how many connections
            // the account has open.
            put("exp_date", u.s("exp_date")); put("max_connections", u.s("max_connections")); put("active_cons", "0")
            putJsonArray("allowed_output_formats") { add("m3u8"); add("ts") }
        }
        putJsonObject("server_info") {
            // url and port always name this loopback server, and timezone is fixed to UTC; a real
            // server reports its own address and its configured zone.
            put("url", "127.0.0.1"); put("port", "$port"); put("server_protocol", "http"); put("timezone", "UTC")
            put("timestamp_now", now); put("time_now", SQL.format(Instant.ofEpochSecond(now)))
        }
    }

    private fun vodInfo(d: JsonObject, id: String?): JsonElement {
        val v = d.arr("vod_streams").firstOrNull { it.s("stream_id") == id } ?: return JsonArray(emptyList())
        return buildJsonObject {
            put("info", JsonObject(v.pick("name", "plot", "cast", "director", "genre", "releasedate", "rating", "duration_secs",
                "youtube_trailer", "audio", "subtitles") + ("movie_image" to (v["stream_icon"] ?: JsonNull))))
            put("movie_data", JsonObject(v.pick("stream_id", "name", "added", "category_id", "container_extension")))
        }
    }

    private fun seriesInfo(d: JsonObject, id: String?): JsonElement {
        val s = d.arr("series").firstOrNull { it.s("series_id") == id } ?: return JsonArray(emptyList())
        val seasons = s.arr("seasons")
        return buildJsonObject {
            put("seasons", JsonArray(seasons.map { JsonObject(it.pick("season_number", "name")) }))
            put("info", JsonObject(s.pick("name", "cover", "plot", "cast", "director", "genre", "releaseDate", "rating",
                "youtube_trailer", "category_id")))
            // no season: an empty array, as Xtream servers answer
            if (seasons.isEmpty()) put("episodes", JsonArray(emptyList())) else putJsonObject("episodes") {
                for (se in seasons) put(se.s("season_number"), JsonArray(se.arr("episodes").map { e ->
                    JsonObject(e.pick("id", "episode_num", "title", "container_extension") + ("season" to (se["season_number"] ?: JsonNull)) +
                        ("info" to JsonObject(e.pick("plot", "duration_secs", "movie_image", "video"))))
                }))
            }
        }
    }

    /** The guide with times made absolute: start/end_minutes count from the start of the current hour. */
    private fun programmes(d: JsonObject, now: Long): List<Prog> {
        val hour = now - now % 3600
        return d.arr("epg").mapIndexed { i, e ->
            Prog(i + 1, e.s("channel"), e.s("title"), e.s("description"), hour + e.l("start_minutes") * 60, hour + e.l("end_minutes") * 60)
        }.sortedBy { it.start }
    }

    /** limit == null: the whole day table; otherwise the current and next programmes, at most [limit]. */
    private fun epg(d: JsonObject, streamId: String?, now: Long, limit: Int?): JsonElement {
        val ch = d.arr("live_streams").firstOrNull { it.s("stream_id") == streamId }
        val archiveFrom = if (ch != null && ch.s("tv_archive") == "1") now - ch.l("tv_archive_duration") * 86400 else Long.MAX_VALUE
        var progs = programmes(d, now).filter { it.channel == ch?.s("epg_channel_id") }
        if (limit != null) progs = progs.filter { it.stop > now }.take(limit)
        val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
        return buildJsonObject {
            put("epg_listings", JsonArray(progs.map { p ->
                buildJsonObject {
                    put("id", "${p.id}"); put("epg_id", "1"); put("title", b64(p.title)); put("description", b64(p.desc)); put("lang", "")
                    put("start", SQL.format(Instant.ofEpochSecond(p.start))); put("end", SQL.format(Instant.ofEpochSecond(p.stop)))
                    put("start_timestamp", "${p.start}"); put("stop_timestamp", "${p.stop}"); put("channel_id", p.channel)
                    put("has_archive", if (p.stop <= now && p.start >= archiveFrom) 1 else 0)
                }
            }))
        }
    }

    private fun xmltv(ex: HttpExchange, d: JsonObject, q: Map<String, String>) {
        if (user(d, q["username"], q["password"]) == null) return ex.reply(401, "text/plain", "")
        val t = { s: Long -> XMLTV.format(Instant.ofEpochSecond(s)) }
        val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stubs\">\n")
        d.arr("live_streams").filter { it.s("epg_channel_id").isNotEmpty() }.distinctBy { it.s("epg_channel_id") }.forEach {
            sb.append("<channel id=\"${esc(it.s("epg_channel_id"))}\"><display-name>${esc(it.s("name"))}</display-name></channel>\n")
        }
        for (p in programmes(d, Instant.now().epochSecond)) sb.append("<programme start=\"${t(p.start)}\" stop=\"${t(p.stop)}\" " +
            "channel=\"${esc(p.channel)}\"><title>${esc(p.title)}</title><desc>${esc(p.desc)}</desc></programme>\n")
        var body = sb.append("</tv>\n").toString().toByteArray()
        if (ex.gzip) {
            body = ByteArrayOutputStream().also { o -> GZIPOutputStream(o).use { it.write(body) } }.toByteArray()
            ex.responseHeaders.add("Content-Encoding", "gzip")
        }
        ex.reply(200, "application/xml", body)
    }

    /** /live|movie|series/U/P/ID.ext and /timeshift/U/P/MINUTES/yyyy-MM-dd:HH-mm/ID.ext */
    private fun stream(ex: HttpExchange, d: JsonObject, seg: List<String>) {
        val kind = seg[0]
        if (!(kind in setOf("live", "movie", "series") && seg.size == 4 || kind == "timeshift" && seg.size == 6))
            return ex.reply(404, "text/plain", "not found")
        if (user(d, seg[1], seg[2]) == null) return ex.reply(401, "text/plain", "")
        val id = seg.last().substringBefore('.')
        val ext = seg.last().substringAfter('.', "")
        val items = when (kind) {
            "movie" -> d.arr("vod_streams").associateBy { it.s("stream_id") }
            "series" -> d.arr("series").flatMap { it.arr("seasons") }.flatMap { it.arr("episodes") }.associateBy { it.s("id") }
            else -> d.arr("live_streams").associateBy { it.s("stream_id") }
        }
        when {
            id !in items -> ex.reply(404, "text/plain", "not found")
            // Every known id asked for as m3u8 gets the same fixed playlist. Its one segment,
            // ID.ts, resolves next to this URL, and the branch below serves it as placeholder
            // packets, not the media a real server sends.
            ext == "m3u8" -> ex.reply(200, "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n$id.ts\n")
            // Live, timeshift and any .ts request get the same clockless placeholder whatever the
            // channel. A timeshift's start and minutes segments only count toward the path shape
            // and do not pick what is played.
            ext == "ts" || kind == "live" || kind == "timeshift" -> ex.reply(200, "video/mp2t", transportStream(null))
            // a movie or an episode: a film of the catalogue's length (a minute when it gives none)
            else -> ex.reply(200, "video/mp2t", transportStream(items.getValue(id).l("duration_secs").takeIf { it > 0 } ?: 60))
        }
    }

    companion object {
        private val SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
        private val XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss '+0000'").withZone(ZoneOffset.UTC)
        /** 16 MPEG-TS null packets: placeholder media bytes. */
        private val NULL_TS = ByteArray(188 * 16) { i -> when (i % 188) { 0 -> 0x47; 1 -> 0x1F; 3 -> 0x10; else -> -1 } }

        /** A transport stream a player prepares: a program table (PAT, PMT) of one program without streams, then null packets;
         *  with a length, the program's clock (PCR on PID 0x100) runs from 0 to that many seconds: a film that plays through */
        private fun transportStream(seconds: Long?) = NULL_TS.copyOf().also { ts ->
            fun put(packet: Int, vararg bytes: Int) = bytes.forEachIndexed { i, b -> ts[packet * 188 + i] = b.toByte() }
            fun section(packet: Int, pid: Int, vararg body: Int) {
                val crc = body.fold(-1) { c, b -> (0 until 8).fold(c xor (b shl 24)) { r, _ -> if (r < 0) (r shl 1) xor 0x04C11DB7 else r shl 1 } }
                put(packet, 0x47, 0x40 or (pid shr 8), pid and 0xFF, 0x10, 0, *body, crc ushr 24, crc ushr 16, crc ushr 8, crc)
            }
            section(0, 0, 0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00)
            val pcrPid = if (seconds == null) 0x1FFF else 0x100
            section(1, 0x1000, 0x02, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE0 or (pcrPid shr 8), pcrPid and 0xFF, 0xF0, 0x00)
            // an adaptation field alone (183 bytes) that carries the PCR, in 90 kHz ticks
            if (seconds != null) for ((packet, pcr) in listOf(2 to 0L, 15 to seconds * 90_000)) {
                put(packet, 0x47, 0x01, 0x00, 0x20, 183, 0x10, (pcr shr 25).toInt(), (pcr shr 17).toInt(), (pcr shr 9).toInt(), (pcr shr 1).toInt(),
                    ((pcr and 1).toInt() shl 7) or 0x7E, 0)
            }
        }

        /** Usage: stubs.XtreamServer [port=8090] [data file=stubs/data/xtream.json] */
        @JvmStatic fun main(args: Array<String>) {
            val file = File(args.getOrElse(1) { "stubs/data/xtream.json" })
            require(file.isFile) { "data file not found: ${file.absolutePath}" }
            val server = XtreamServer(file, args.getOrNull(0)?.toInt() ?: 8090).apply { start() }
            println("XtreamServer on ${server.url} serving ${file.absolutePath} (Ctrl-C to stop)")
            Thread.currentThread().join()
        }
    }
}
