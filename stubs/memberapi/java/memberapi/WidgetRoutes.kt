/*
 * The home-screen widgets' content: GET /api/v10/widgets answers the sections a widget
 * shows, computed from the content records by the section keys each one lists in "widget_sections":
 * a "featured" section with one record and, for a medium or large widget, the additional_category's
 * section with up to max_resource_count - 1 records. A small widget (size=small) gets the featured
 * one alone. Device tokens and notification read marks are kept by HomeRoutes.
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.ok
import org.json.JSONArray
import org.json.JSONObject

fun MemberApiStandIn.widgetRoutes() {
    route("GET", "/api/v10/widgets") { call ->
        fun section(key: String, count: Int) = JSONObject().put("section", key).put("resources", JSONArray(records("/api/v10/theme_contents")
            .filter { r -> r.optJSONArray("widget_sections")?.let { s -> (0 until s.length()).any { s.getString(it) == key } } == true }.take(count)))
        val sections = JSONArray().put(section("featured", 1))
        val category = call.query("additional_category")
        if (call.query("size") != "small" && category != null) sections.put(section(category, (call.query("max_resource_count")?.toIntOrNull() ?: 5) - 1))
        ok(sections)
    }
}
