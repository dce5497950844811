/*
 * The stand-in's media routes: the media the player plays, a short WAV tone (16-bit PCM, made
 * here by code). Resource records name it by its path on this stand-in ("/media/tone.wav"); the
 * content routes answer it with the stand-in's own address in front, since its port is known only
 * at run time.
 */
package memberapi

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONObject

fun MemberApiStandIn.mediaRoutes() {
    route("GET", "/media/{name}") { call ->
        val seconds = call.query("seconds")?.toIntOrNull() ?: 3
        if (call.param("name") != "tone.wav") null
        else MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(toneWav(seconds)))
    }
}

/** [record] with its relative media_url and soundtrack_url ("/media/tone.wav") given this stand-in's address. */
fun MemberApiStandIn.withMediaAddress(record: JSONObject): JSONObject = record.apply {
    listOf("media_url", "soundtrack_url").forEach { k -> optString(k).takeIf { it.startsWith("/") }?.let { put(k, baseUrl + it.drop(1)) } }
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
