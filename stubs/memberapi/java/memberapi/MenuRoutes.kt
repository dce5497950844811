/*
 * The stand-in's menu routes. The menu's counts are computed from the records held:
 * magazine and podcast articles are theme_contents records marked "menu_media", guides and idea
 * sets their own records, meetings the upcoming and past meetings of GET/api/v10/meetings.json.
 * A meeting's content is the theme_contents records marked with its "meeting_type" and "meeting_year",
 * the production action plan's resources those marked "pap_resource". Likes and viewed ideas are kept
 * per member in state(me, "idea_likes") and state(me, "viewed_ideas"); the member's primary language is
 * the user's "updated_locale", the additional languages state(me, "additional_languages").
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.ok
import memberapi.MemberApiStandIn.Companion.page
import org.json.JSONArray
import org.json.JSONObject

fun MemberApiStandIn.menuRoutes() {
    route("GET", "/api/v10/home_feed/menu") { call ->
        val me = call.me ?: return@route null
        val meetings = dataFile("GET", "/api/v10/meetings")?.optJSONObject("data")
        val counts = mapOf("magazine" to media("magazine").length(), "podcast" to media("podcast").length(),
            "guides" to records("/api/v10/guides").size, "ideas" to records("/api/v10/ideas_sets").size,
            "meetings" to (meetings?.optJSONArray("upcoming")?.length() ?: 0) + (meetings?.optJSONArray("past")?.length() ?: 0))
        val menu = JSONArray().also { list -> counts.forEach { (name, n) -> list.put(JSONObject().put("name", name).put("content_count", n)) } }
        val topics = tags(me).let { all -> JSONArray((0 until all.length()).map { all.getJSONObject(it) }.filter { it.getBoolean("is_following") }) }
        ok(JSONObject().put("menu", menu).put("interest_topics", topics))
    }
    route("GET", "/api/v10/meetings") { _ ->
        val meetings = JSONObject(dataFile("GET", "/api/v10/meetings")!!.getJSONObject("data").toString())
        val past = meetings.getJSONArray("past")
        for (i in 0 until past.length()) past.getJSONObject(i).let { it.put("contents", JSONArray(meetingContent(it.getString("type"), null).take(5))) }
        ok(meetings)
    }
    route("GET", "/api/v10/meetings/meeting_content") { call ->
        page(JSONArray(meetingContent(call.query("type")!!, call.query("year")?.toInt())), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "/api/v10/home_feed/paginated_meeting_highlights") { call ->
        val highlights = records("/api/v10/theme_contents").filter { it.optBoolean("meeting_highlight") }.sortedByDescending { it.getString("publication_date") }
        page(JSONArray(highlights), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("POST", "/api/v10/meetings/{id}/meeting_play") { call ->
        val upcoming = dataFile("GET", "/api/v10/meetings")!!.getJSONObject("data").getJSONArray("upcoming")
        val meeting = (0 until upcoming.length()).map { upcoming.getJSONObject(it) }.firstOrNull { it.getInt("id") == call.int("id") }
            ?: return@route MemberApiStandIn.error(404, "Not found")
        ok(JSONObject().put("data", JSONObject().put("uri", meeting.getString("info_url") + "/live?member=" + call.me!!.getInt("id"))))
    }
    route("GET", "/api/v10/guides") { call ->
        val guides = records("/api/v10/guides").map { guide ->
            // A guide without sections (a topic's, search's) keeps its own resources_count.
            val sections = guide.optJSONArray("sections")
            JSONObject(guide, arrayOf("id", "created_at", "updated_at", "title", "user_has_viewed", "user_has_bookmarked"))
                .put("resources_count", sections?.let { s -> (0 until s.length()).sumOf { s.getJSONObject(it).getJSONArray("items").length() } } ?: guide.optInt("resources_count"))
        }
        page(JSONArray(guides), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "/api/v10/ideas_sets") { call ->
        withErrors(page(JSONArray(records("/api/v10/ideas_sets").map { ideaSet(call.me!!, it).apply { remove("ideas") } }), call.query("page")?.toIntOrNull() ?: 1))
    }
    route("GET", "/api/v10/ideas_sets/{id}") { call -> record("/api/v10/ideas_sets", call.int("id")!!)?.let { withErrors(ok(ideaSet(call.me!!, it))) } }
    for ((path, key) in listOf("/api/v10/idea_likes" to "idea_likes", "/api/v10/viewed_ideas" to "viewed_ideas")) route("POST", path) { call ->
        val id = call.field("idea_id").toString().toInt()
        val list = state(call.me!!, key)
        if ((0 until list.length()).none { list.getInt(it) == id }) list.put(id)
        ok(idea(call.me!!, id))
    }
    route("GET", "/api/v10/productivity_action_plan/resources") { call ->
        val resources = records("/api/v10/theme_contents").filter { it.optBoolean("pap_resource") }.sortedByDescending { it.getString("publication_date") }
        page(JSONArray(resources), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "/api/v10/locale_languages/primary_language") { call -> call.me?.let { ok(language(it.optString("updated_locale", "en"))) } }
    route("POST", "/api/v10/locale_languages/set_primary_language") { call ->
        val me = call.me ?: return@route null
        me.put("updated_locale", call.field("language_code").toString())
        ok(language(me.getString("updated_locale")))
    }
    route("GET", "/api/v10/locale_languages/additional_languages") { call -> call.me?.let { ok(languages(state(it, "additional_languages"))) } }
    route("POST", "/api/v10/locale_languages/set_additional_languages") { call ->
        val me = call.me ?: return@route null
        entry(me).put("additional_languages", call.json().getJSONArray("language_codes"))
        ok(languages(state(me, "additional_languages")))
    }
    for (kind in listOf("magazine", "podcast")) route("GET", "/api/v10/home_feed/${kind}s") { call ->
        page(media(kind), call.query("page")?.toIntOrNull() ?: 1)
    }
}

/** The theme_contents records of the menu's magazine or podcast, newest first. */
fun MemberApiStandIn.media(kind: String): JSONArray =
    JSONArray(records("/api/v10/theme_contents").filter { it.optString("menu_media") == kind }.sortedByDescending { it.getString("publication_date") })

/** The meeting content records of a meeting type (and year), newest first. */
fun MemberApiStandIn.meetingContent(type: String, year: Int?): List<JSONObject> = records("/api/v10/theme_contents")
    .filter { it.optString("meeting_type") == type && (year == null || it.optInt("meeting_year") == year) }
    .sortedByDescending { it.getString("publication_date") }

/** An idea as the member sees it: liked and viewed from the member's own lists. */
fun MemberApiStandIn.idea(me: JSONObject, id: Int): JSONObject {
    fun has(key: String) = state(me, key).let { list -> (0 until list.length()).any { list.getInt(it) == id } }
    return JSONObject(record("/api/v10/ideas", id).toString()).put("user_has_liked", has("idea_likes")).put("user_has_viewed", has("viewed_ideas"))
}

/** An idea set with its ideas (kept as "idea_ids"), viewed when the member has viewed them all. */
fun MemberApiStandIn.ideaSet(me: JSONObject, set: JSONObject): JSONObject {
    val ids = set.optJSONArray("idea_ids") ?: JSONArray()
    val ideas = (0 until ids.length()).map { idea(me, ids.getInt(it)) }
    return JSONObject(set.toString()).put("ideas", JSONArray(ideas)).put("user_has_viewed", ideas.all { it.getBoolean("user_has_viewed") })
}

fun language(code: String): JSONObject = JSONObject().put("name", java.util.Locale.forLanguageTag(code).getDisplayName(java.util.Locale.ENGLISH)).put("abbreviation", code)

fun languages(codes: JSONArray): JSONArray = JSONArray((0 until codes.length()).map { language(codes.getString(it)) })

/** The idea set answers carry an (empty) "errors" map, which their models need non-null. */
fun withErrors(response: okhttp3.mockwebserver.MockResponse) =
    response.setBody(JSONObject(response.getBody()!!.readUtf8()).put("errors", JSONObject()).toString())
