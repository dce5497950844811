/*
 * The stand-in's onboarding and profile routes. The member's settings live in users.json's
 * "user_setting", the followed topics in state(me, "followed_tags"), the profile in its data file
 * GET/api/v10/user/<id>/profile.json, the picture in the user's "image_info" (the uploaded bytes
 * are kept in memory and served back from the stand-in).
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.ok
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

fun MemberApiStandIn.onboardingRoutes() {
    route("GET", "/api/v10/user/user_setting") { call -> call.me?.let { ok(it.getJSONObject("user_setting")) } }
    route("PUT", "/api/v10/user/user_setting") { call ->
        val setting = call.me?.getJSONObject("user_setting") ?: return@route null
        val body = call.json()
        body.keys().forEach { setting.put(it, body.get(it)) }
        preferredPhones(call.me!!, body)
        ok(setting)
    }
    route("GET", "/api/v10/tags") { call -> call.me?.let { ok(tags(it)) } }
    route("POST", "/api/v10/tags/update_all") { call ->
        val me = call.me ?: return@route null
        val text = call.text().trim()
        val ids = if (text.startsWith("[")) JSONArray(text) else call.json().optJSONArray("data") ?: JSONArray()
        entry(me).put("followed_tags", ids)
        ok(tags(me))
    }
    route("PUT", "/api/v10/profile") { call ->
        val me = call.me ?: return@route null
        val profile = (files["GET/api/v10/user/${me.getInt("id")}/profile.json"] as JSONObject).getJSONObject("data")
        val body = call.json()
        profileSaved(me, body)?.let { return@route it }
        for (key in body.keys()) for (section in profile.keys()) profile.getJSONObject(section).let { if (it.has(key)) it.put(key, body.get(key)) }
        ok()
    }
    route("PUT", "/api/v10/user") { call ->
        val me = call.me ?: return@route null
        // Latin-1 keeps one char per byte, so the part's bytes come back unchanged.
        val body = call.request.body.clone().readString(Charsets.ISO_8859_1)
        val part = body.indexOf("name=\"user[image]\"").takeIf { it >= 0 } ?: return@route null
        val start = body.indexOf("\r\n\r\n", part) + 4
        val end = body.indexOf("\r\n--", start)
        val id = me.getInt("id")
        files["GET/api/v10/user/$id/image.jpg"] = body.substring(start, end).toByteArray(Charsets.ISO_8859_1)
        val url = "${baseUrl}api/v10/user/$id/image.jpg?v=${requests.size}"
        me.put("image_info", JSONObject().put("filename", "image.jpg").put("mobile_small_thumb_url", url)
            .put("mobile_large_thumb_url", url).put("mobile_url", url).put("original_url", url))
        completeStep(me, "step_image")
        ok(me)
    }
    route("GET", "/api/v10/user/{id}/image.jpg") { call ->
        (files["GET/api/v10/user/${call.param("id")}/image.jpg"] as? ByteArray)?.let {
            MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it))
        }
    }
    route("POST", "/api/v10/user/remove_image") { call -> call.me?.let { it.remove("image_info"); ok(it) } }
    route("PATCH", "/api/v10/user/location") { call ->
        val me = call.me ?: return@route null
        val body = call.json()
        me.put("latitude", body.getDouble("latitude")).put("longitude", body.getDouble("longitude"))
        ok()
    }
}

/** Every topic of GET/api/v10/tags.json, "is_following" when the member follows it. */
fun MemberApiStandIn.tags(me: JSONObject): JSONArray {
    val followed = state(me, "followed_tags").let { list -> (0 until list.length()).map { list.getInt(it) } }
    val tags = JSONArray(dataFile("GET", "/api/v10/tags")!!.getJSONArray("data").toString())
    for (i in 0 until tags.length()) tags.getJSONObject(i).let { it.put("is_following", it.getInt("id") in followed) }
    return tags
}
