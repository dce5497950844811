/*
 * Search and the bookmarks lists of the member API stand-in: search looks through the records the
 * stand-in holds (content, members, themes, topics, guides, idea sets) for the query, and keeps each
 * member's recent searches; the bookmarks lists are built from the member's bookmark ids.
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.error
import memberapi.MemberApiStandIn.Companion.json
import memberapi.MemberApiStandIn.Companion.ok
import memberapi.MemberApiStandIn.Companion.page
import org.json.JSONArray
import org.json.JSONObject

private const val CONTENT = "/api/v10/theme_contents"
private const val GUIDES = "/api/v10/guides"
private const val IDEA_SETS = "/api/v10/ideas_sets"
private const val IDEAS = "/api/v10/ideas"

fun MemberApiStandIn.searchRoutes() {
    route("GET", "/api/v10/search/suggestions") { call ->
        val all = (0 until users.length()).flatMap { strings(state(users.getJSONObject(it).getJSONObject("user"), "recent_searches")) }
        val popular = all.groupingBy { it.lowercase() }.eachCount().entries.sortedByDescending { it.value }.take(5).map { it.key }
        ok(JSONObject().put("popular", JSONArray(popular)).put("recent", JSONArray(strings(state(call.me!!, "recent_searches")).take(5))))
    }
    route("POST", "/api/v10/search/clear_recent") { call -> entry(call.me!!).put("recent_searches", JSONArray()); ok() }
    route("POST", "/api/v10/search/search_main") { call ->
        val query = call.field("query")?.toString()?.trim().orEmpty()
        if (query.isEmpty()) return@route error(422, "Query can't be blank")
        val recent = strings(state(call.me!!, "recent_searches")).filterNot { it.equals(query, true) }
        entry(call.me!!).put("recent_searches", JSONArray((listOf(query) + recent).take(10)))
        fun section(items: List<JSONObject>, shown: Int) = JSONObject().put("total_count", items.size).put("results", JSONArray(items.take(shown)))
        val d = JSONObject().put("topics", section(topics(query), 10)).put("members", section(members(query, null), 3))
            .put("ideas_and_guides", section(ideasAndGuides(query), 4)).put("content", section(contents(query, null), 6))
            .put("themes", section(themes(query), 5))
        ok(d.put("total_results_count", d.keys().asSequence().sumOf { d.getJSONObject(it).getInt("total_count") }))
    }
    for ((path, find) in listOf<Pair<String, (String, List<String>?) -> List<JSONObject>>>(
        "theme_contents" to { q, f -> contents(q, f) }, "members" to { q, f -> members(q, f) },
        "weekly_themes" to { q, _ -> themes(q) }, "ideas_and_guides" to { q, _ -> ideasAndGuides(q) })) {
        route("POST", "/api/v10/search/$path") { call ->
            val filters = call.json().let { it.optJSONObject("search") ?: it }.optJSONArray("filters")?.let { strings(it) }
            page(JSONArray(find(call.field("query")?.toString().orEmpty().trim(), filters)), call.query("page")?.toIntOrNull() ?: 1)
        }
    }
    route("GET", "/api/v10/bookmarked_objects") { call ->
        val body = JSONObject(page(JSONArray(bookmarked(call.me!!)), call.query("page")?.toIntOrNull() ?: 1).getBody()!!.readUtf8())
        json(200, body.put("errors", JSONObject()).toString())
    }
    route("GET", "/api/v10/bookmarks/most_referenced") { call ->
        val others = (0 until users.length()).map { users.getJSONObject(it).getJSONObject("user") }.filter { it.getInt("id") != call.me!!.getInt("id") }
            .flatMap { ints(state(it, "bookmarks")) }.groupingBy { it }.eachCount()
        val items = bookmarked(call.me!!).filter { (others[it.getInt("object_id")] ?: 0) > 0 }
            .sortedByDescending { others[it.getInt("object_id")] }.take(5)
        json(200, JSONObject().put("success", true).put("data", JSONArray(items)).put("errors", JSONObject()).toString())
    }
}

private fun strings(list: JSONArray) = (0 until list.length()).map { list.getString(it) }
private fun ints(list: JSONArray) = (0 until list.length()).map { list.getInt(it) }
private fun JSONObject.matches(query: String, vararg keys: String) = keys.any { optString(it).contains(query, ignoreCase = true) }

private fun MemberApiStandIn.topics(q: String): List<JSONObject> {
    val tags = (files["GET/api/v10/tags.json"] as JSONObject).getJSONArray("data")
    return (0 until tags.length()).map { tags.getJSONObject(it) }.filter { it.matches(q, "name") }
}

/** Content by title, text, byline or keywords; filters content_article / _video / _audio by type. */
private fun MemberApiStandIn.contents(q: String, filters: List<String>?): List<JSONObject> {
    val types = filters.orEmpty().map { it.removePrefix("content_").replace("article", "text") }
    return records(CONTENT).filter { it.matches(q, "title", "content", "author_byline", "keywords") }
        .filter { types.isEmpty() || it.optString("content_type") in types }.map { JSONObject(it.toString()) }
}

/** Members by name, company or location, without their api keys; filters active_app_user / inactive_app_user. */
private fun MemberApiStandIn.members(q: String, filters: List<String>?): List<JSONObject> =
    (0 until users.length()).map { users.getJSONObject(it).getJSONObject("user") }
        .filter { it.matches(q, "full_name", "company", "location") }
        .filter { u -> filters.isNullOrEmpty() || (if (u.optBoolean("active_app_user")) "active_app_user" else "inactive_app_user") in filters }
        .map { JSONObject(it.toString()).apply { remove("api_key") } }

private fun MemberApiStandIn.themes(q: String) = records("/api/v10/weekly_themes").filter { it.matches(q, "name") }

private fun MemberApiStandIn.ideasAndGuides(q: String): List<JSONObject> =
    listOf(GUIDES to "Guide", IDEA_SETS to "IdeasSet").flatMap { (dir, kind) ->
        records(dir).filter { it.matches(q, "title", "description") }.map {
            JSONObject().put("object_class", kind).put("id", it.getInt("id")).put("score", 1.0).put("title", it.optString("title"))
                .put("resources_count", it.optInt("resources_count")).put("user_has_bookmarked", false).put("user_has_viewed", it.optBoolean("user_has_viewed"))
        }
    }

/** The member's bookmarks, newest first, as the bookmarks lists read them; ids of no known record are left out. */
private fun MemberApiStandIn.bookmarked(me: JSONObject): List<JSONObject> = ints(state(me, "bookmarks")).reversed().mapNotNull { id ->
    val kind = listOf(CONTENT to "ThemeContent", GUIDES to "Guide", IDEA_SETS to "IdeasSet", IDEAS to "Idea")
        .firstOrNull { record(it.first, id) != null } ?: return@mapNotNull null
    val r = record(kind.first, id)!!
    JSONObject().put("object_type", kind.second).put("object_id", id).put("object_parent_id", r.optInt("ideas_set_id"))
        .put("title", r.optString("title")).put("subtitle", r.opt("description") ?: record(IDEA_SETS, r.optInt("ideas_set_id"))?.opt("title"))
        .put("viewed", r.optBoolean("user_has_viewed")).put("bookmarked", true).put("liked", false)
        .put("completion_time", r.opt("completion_time")).put("content_type", r.opt("content_type"))
        .put("color_code", r.opt("banner_color")).put("language", r.optString("language", "en"))
}
