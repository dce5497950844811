/*
 * Stand-in routes for the content screens: a resource in the member's language with its
 * claps, comments, related rows and progress; claps, comments, reports, deletes and progress
 * writes; a topic's content list and follow; weekly themes and the theme chooser. Everything is
 * computed from the records under GET/api/v10/theme_contents/ and weekly_themes/ and the member's
 * state, and every write changes that data.
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.error
import memberapi.MemberApiStandIn.Companion.ok
import memberapi.MemberApiStandIn.Companion.page
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject

private const val CONTENTS = "/api/v10/theme_contents"
private const val THEMES = "/api/v10/weekly_themes"

fun MemberApiStandIn.contentRoutes() {
    fun ids(list: JSONArray?) = (0 until (list?.length() ?: 0)).map { list!!.getInt(it) }
    fun comments(id: Int): JSONArray =
        (files["GET$CONTENTS/$id/comments.json"] as? JSONObject)?.getJSONArray("data") ?: JSONArray().also {
            files["GET$CONTENTS/$id/comments.json"] = JSONObject().put("data", it)
        }
    fun commentOwner(commentId: Int): Pair<Int, Int>? = records(CONTENTS).map { it.getInt("id") }.firstNotNullOfOrNull { id ->
        val list = comments(id)
        (0 until list.length()).firstOrNull { list.getJSONObject(it).getInt("id") == commentId }?.let { id to it }
    }
    /** The comments of a resource as the member reads them: with their user, without the ones they reported. */
    fun visibleComments(id: Int, me: JSONObject?): JSONArray {
        val reported = me?.let { ids(state(it, "reported_comments")) } ?: emptyList()
        val out = JSONArray()
        val list = comments(id)
        for (i in 0 until list.length()) {
            val c = JSONObject(list.getJSONObject(i).toString())
            if (c.getInt("id") !in reported) out.put(c.put("user", user(c.getInt("user_id"))?.let(::publicUser)))
        }
        return out
    }
    fun progressOf(me: JSONObject?, id: Int): Any? = me?.let { state(it, "progress") }?.let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.getInt("id") == id }
    }?.let { JSONObject().put("percentage", it.get("progress")) }
    /** A resource as a list row shows it: the record with its counts, in [language] when it has it. */
    fun item(record: JSONObject, language: String?, me: JSONObject?): JSONObject {
        val c = JSONObject(record.toString())
        c.optJSONObject("translated")?.optJSONObject(language ?: "")?.let { t ->
            t.keys().forEach { c.put(it, t.get(it)) }; c.put("language", language)
        }
        val clappers = ids(c.optJSONArray("clapper_ids"))
        c.put("global_claps_total", clappers.size).put("unique_clap_count", clappers.size)
            .put("personal_claps_total", if (me != null && me.getInt("id") in clappers) 1 else 0)
            .put("comments_total", visibleComments(c.getInt("id"), me).length())
        progressOf(me, c.getInt("id"))?.let { c.put("content_progress", it) }
        return c
    }
    fun detail(record: JSONObject, language: String?, me: JSONObject?): JSONObject {
        val c = item(record, language, me)
        val comments = visibleComments(c.getInt("id"), me)
        c.put("recent_comments", JSONArray((0 until minOf(4, comments.length())).map { comments.get(it) }))
        c.put("recently_clapped_users", JSONArray(ids(c.optJSONArray("clapper_ids")).take(5).mapNotNull { user(it)?.let(::publicUser) }))
        c.put("related", JSONArray(ids(c.optJSONArray("related_ids")).mapNotNull { record(CONTENTS, it) }.map { item(it, language, me) }))
        c.optJSONArray("tags")?.let { t -> (0 until t.length()).map { t.getJSONObject(it) }.forEach { it.put("is_following", me != null && it.getInt("id") in ids(state(me, "followed_tags"))) } }
        return c
    }
    fun language(call: MemberApiStandIn.Call) = call.request.getHeader("Accept-Language")?.substringBefore('-')
    fun theme(t: JSONObject, call: MemberApiStandIn.Call): MockResponse {
        val contents = records(CONTENTS).filter { it.optInt("weekly_theme_id") == t.getInt("id") }.map { item(it, language(call), call.me) }
        return ok(JSONObject(t.toString()).put("theme_contents", JSONArray(contents))
            .put("global_claps_total", contents.sumOf { it.getInt("global_claps_total") })
            .put("personal_claps_total", contents.sumOf { it.getInt("personal_claps_total") })
            .put("comments_total", contents.sumOf { it.getInt("comments_total") }))
    }
    fun topic(id: Int, me: JSONObject?): JSONObject? {
        val tag = (files["GET/api/v10/tags.json"] as JSONObject).getJSONArray("data").let { a ->
            (0 until a.length()).map { a.getJSONObject(it) }.firstOrNull { it.getInt("id") == id }
        } ?: return null
        return JSONObject(tag.toString()).put("is_following", me != null && id in ids(state(me, "followed_tags")))
    }

    route("GET", "$CONTENTS/{id}") { call -> record(CONTENTS, call.int("id")!!)?.let { ok(detail(it, language(call), call.me)) } }
    route("POST", "$CONTENTS/{id}/claps") { call ->
        val record = record(CONTENTS, call.int("id")!!) ?: return@route error(404, "Not found")
        val clappers = record.optJSONArray("clapper_ids") ?: JSONArray().also { record.put("clapper_ids", it) }
        if (call.me!!.getInt("id") !in ids(clappers)) clappers.put(call.me!!.getInt("id"))
        ok(JSONObject())
    }
    route("GET", "$CONTENTS/{id}/clapped_users") { call ->
        val record = record(CONTENTS, call.int("id")!!) ?: return@route error(404, "Not found")
        page(JSONArray(ids(record.optJSONArray("clapper_ids")).mapNotNull { user(it)?.let(::publicUser) }), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "$CONTENTS/{id}/comments") { call -> page(visibleComments(call.int("id")!!, call.me), call.query("page")?.toIntOrNull() ?: 1) }
    route("POST", "$CONTENTS/{id}/comments") { call ->
        val text = call.field("content")?.toString()?.trim() ?: ""
        if (text.isEmpty()) return@route error(422, "Content can't be blank")
        val all = records(CONTENTS).flatMap { r -> comments(r.getInt("id")).let { l -> (0 until l.length()).map { l.getJSONObject(it).getInt("id") } } }
        val comment = JSONObject().put("id", maxOf(9500, all.maxOrNull() ?: 0) + 1).put("user_id", call.me!!.getInt("id"))
            .put("content", text).put("age", "now").put("created_at", "2026-12-13T12:00:00.000Z").put("updated_at", "2026-12-13T12:00:00.000Z")
        val list = comments(call.int("id")!!)
        val newest = JSONArray().put(comment).also { n -> for (i in 0 until list.length()) n.put(list.get(i)) }
        (files["GET$CONTENTS/${call.int("id")}/comments.json"] as JSONObject).put("data", newest)
        ok(JSONObject(comment.toString()).put("user", publicUser(call.me!!)))
    }
    route("POST", "/api/v10/comments/{id}/reports") { call ->
        val (content, _) = commentOwner(call.int("id")!!) ?: return@route error(404, "Not found")
        state(call.me!!, "reported_comments").put(call.int("id")!!)
        ok(visibleComments(content, call.me))
    }
    route("DELETE", "/api/v10/comments/{id}") { call ->
        val (content, at) = commentOwner(call.int("id")!!) ?: return@route error(404, "Not found")
        if (comments(content).getJSONObject(at).getInt("user_id") != call.me!!.getInt("id")) return@route error(403, "Not your comment")
        comments(content).remove(at)
        ok(visibleComments(content, call.me))
    }
    route("POST", "$CONTENTS/{id}/update_progress") { call ->
        val list = state(call.me!!, "progress")
        (0 until list.length()).firstOrNull { list.getJSONObject(it).getInt("id") == call.int("id") }?.let { list.remove(it) }
        list.put(JSONObject().put("id", call.int("id")).put("progress", call.field("percentage")))
        ok(JSONObject())
    }
    route("PUT", "/api/v10/tags/{id}") { call ->
        val list = state(call.me!!, "followed_tags")
        val at = (0 until list.length()).firstOrNull { list.getInt(it) == call.int("id") }
        if (at != null) list.remove(at) else list.put(call.int("id")!!)
        topic(call.int("id")!!, call.me)?.let { ok(it) } ?: error(404, "Not found")
    }
    route("GET", "/api/v10/tags/{id}/theme_contents") { call ->
        val id = call.int("id")!!
        val contents = records(CONTENTS).filter { r -> r.optJSONArray("tags")?.let { t -> (0 until t.length()).any { t.getJSONObject(it).getInt("id") == id } } == true }
            .map { item(it, language(call), call.me).put("object_type", "content") }.sortedByDescending { it.getInt("global_claps_total") }
        val guides = records("/api/v10/guides").filter { id in ids(it.optJSONArray("tag_ids")) }
        val similar = contents.flatMap { c -> c.getJSONArray("tags").let { t -> (0 until t.length()).map { t.getJSONObject(it).getInt("id") } } }
            .distinct().filter { it != id }.mapNotNull { topic(it, call.me) }
        val list = JSONArray()
        if (guides.isNotEmpty()) list.put(JSONObject().put("object_type", "guides").put("guides", JSONArray(guides)))
        contents.forEach { list.put(it) }
        list.put(JSONObject().put("object_type", "similar_tags").put("topics", JSONArray(similar)))
        list.put(JSONObject().put("object_type", "you_may_have_missed").put("feedItems", JSONArray(contents.filter { !it.getBoolean("user_has_viewed") }.take(3))))
        page(list, call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "$THEMES/{id}") { call -> record(THEMES, call.int("id")!!)?.let { theme(it, call) } }
    route("GET", "/api/v10/current_theme") { call -> records(THEMES).firstOrNull { it.optBoolean("current") }?.let { theme(it, call) } }
    for (path in listOf(THEMES, "/api/v10/home_feed/all_themes")) route("GET", path) { call ->
        page(JSONArray(records(THEMES).sortedByDescending { it.getString("start_date") }), call.query("page")?.toIntOrNull() ?: 1)
    }
}

/** A member as other members see them: without the api key. */
private fun publicUser(user: JSONObject): JSONObject = JSONObject(user.toString()).apply { remove("api_key") }
