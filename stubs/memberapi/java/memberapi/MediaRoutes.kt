/*
 * Issue 10's part of the stand-in: the media the player plays. A short WAV tone (16-bit PCM, made
 * here by code), and resource records whose media_url is a path on this stand-in ("/media/tone.wav"),
 * answered with the stand-in's own address in front, since its port is known only at run time.
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.ok
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONObject

fun MemberApiStandIn.mediaRoutes() {
    route("GET", "/media/{name}") { call ->
        val seconds = call.query("seconds")?.toIntOrNull() ?: 3
        if (call.param("name") != "tone.wav") null
        else MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(toneWav(seconds)))
    }
    route("GET", "/api/v10/theme_contents/{id}") { call ->
        val record = call.int("id")?.let { record("/api/v10/theme_contents", it) }
        val path = record?.optString("media_url").orEmpty()
        if (!path.startsWith("/")) null
        else ok(JSONObject(record.toString()).put("media_url", baseUrl.trimEnd('/') + path))
    }
}

/** A 440 Hz tone of [seconds] seconds: mono, 8000 samples a second, 16-bit PCM in a RIFF/WAVE file. */
fun toneWav(seconds: Int, rate: Int = 8000): ByteArray {
    val samples = Buffer()
    for (i in 0 until rate * seconds) {
        samples.writeShortLe((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt())
    }
    val size = samples.size().toInt()
    val wav = Buffer().writeUtf8("RIFF").writeIntLe(36 + size).writeUtf8("WAVEfmt ")
        .writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(rate).writeIntLe(rate * 2)
        .writeShortLe(2).writeShortLe(16).writeUtf8("data").writeIntLe(size)
    wav.write(samples, samples.size())
    return wav.readByteArray()
}
