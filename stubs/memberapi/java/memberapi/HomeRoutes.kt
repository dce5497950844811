/*
 * The home screen's routes: the member's interest topics and continue-watching list,
 * computed from the member's state and the content records; the notifications list with its read
 * state and badge; the time zone and device token writes. The feed rows, row order, countdown and
 * announcement are plain data files under GET/api/v10/home_feed.
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.ok
import memberapi.MemberApiStandIn.Companion.page
import org.json.JSONArray
import org.json.JSONObject

private const val CONTENTS = "/api/v10/theme_contents"

private fun JSONArray.ints(): List<Int> = (0 until length()).map { getInt(it) }

private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

fun MemberApiStandIn.homeRoutes() {
    // Up to three followed topics with the content records tagged with them; the rest of the topics
    // as chips. Followed topic ids are state(me, "followed_tags"), written by tags/update_all.
    route("GET", "/api/v10/home_feed/interest_topics") { call ->
        val followed = state(call.me!!, "followed_tags").ints()
        val tags = (files["GET/api/v10/tags.json"] as JSONObject).getJSONArray("data").objects()
            .map { JSONObject(it.toString()).put("is_following", it.getInt("id") in followed) }
        val weekly = JSONArray()
        tags.filter { it.getBoolean("is_following") }.take(3).forEach { tag ->
            val contents = records(CONTENTS).filter { c -> c.optJSONArray("tags")?.let { t -> (0 until t.length()).any { i -> (t.optJSONObject(i)?.optInt("id") ?: t.optInt(i)) == tag.getInt("id") } } == true }
            weekly.put(JSONObject().put("id", tag.getInt("id")).put("topic", tag).put("contents", JSONArray(contents)))
        }
        ok(JSONObject().put("weekly_topics", weekly).put("other_topics", JSONArray(tags.filter { !it.getBoolean("is_following") })))
    }

    // The member's progress (state "progress": {"id", "progress" as the fraction played}, written
    // by update_progress) over the content records.
    route("GET", "/api/v10/home_feed/continue_watching") { call ->
        val items = JSONArray()
        state(call.me!!, "progress").objects().forEach { p ->
            val record = record(CONTENTS, p.getInt("id")) ?: return@forEach
            items.put(JSONObject(record.toString()).put("content_progress", JSONObject().put("percentage", p.getDouble("progress"))))
        }
        page(items, call.query("page")?.toIntOrNull() ?: 1)
    }

    route("GET", "/api/v10/notifications") { call -> page(notifications(call.me!!, markSeen = true), call.query("page")?.toIntOrNull() ?: 1) }
    route("PATCH", "/api/v10/notifications/{id}/mark_read") { call ->
        state(call.me!!, "notifications_read").put(call.int("id")!!)
        ok()
    }
    // The badge shows while an unread notification has not been listed yet; the dot of each
    // unread notification stays until it is marked read.
    route("GET", "/api/v10/user/show_notification_badge") { call ->
        val seen = state(call.me!!, "notifications_seen").ints()
        val badge = notifications(call.me!!, markSeen = false).objects().any { it.getBoolean("unviewed") && it.getInt("id") !in seen }
        ok(JSONObject().put("show_notification_badge", badge))
    }
    route("GET", "/api/v10/user/has_unread_notifications") { call ->
        ok(JSONObject().put("has_unread_notifications", notifications(call.me!!, markSeen = false).objects().any { it.getBoolean("unviewed") }))
    }

    route("PATCH", "/api/v10/user/timezone") { call ->
        call.me!!.put("timezone", call.field("timezone"))
        ok()
    }
    route("POST", "/api/v10/device_tokens") { call ->
        state(call.me!!, "device_tokens").put(call.json())
        ok()
    }
}

/**
 * The member's notifications in the form the app reads, from GET/api/v10/notifications.json: the
 * related member from users.json, the message with that member's name, its clickable ranges, and
 * "unviewed" unless the member marked it read. [markSeen] records the listed ones for the badge.
 */
private fun MemberApiStandIn.notifications(me: JSONObject, markSeen: Boolean): JSONArray {
    val read = state(me, "notifications_read").ints()
    val out = JSONArray()
    for (n in (files["GET/api/v10/notifications.json"] as JSONObject).getJSONArray("data").objects()) {
        val user = user(n.optInt("related_user_id"))?.let { u ->
            JSONObject().put("id", u.getInt("id")).put("full_name", u.getString("full_name"))
                .put("first_name", u.getString("first_name")).put("last_name", u.getString("last_name")).put("image_info", u.opt("image_info"))
        }
        val message = n.getString("message").replace("{name}", user?.getString("full_name") ?: "")
        val clickables = JSONArray()
        when (n.optString("clickables")) {
            "User" -> clickables.put(JSONObject().put("type", "User").put("id", user!!.getInt("id")).put("range", "0-${user.getString("full_name").length - 1}"))
            "WeeklyTheme" -> clickables.put(JSONObject().put("type", "WeeklyTheme").put("id", n.getInt("theme"))
                .put("range", "${message.indexOf(": ") + 2}-${message.length - 1}"))
            "FollowerList" -> clickables.put(JSONObject().put("type", "FollowerList").put("id", 0).put("range", "0-${message.length - 1}"))
        }
        out.put(JSONObject().put("id", n.getInt("id")).put("notification_type", n.getString("notification_type"))
            .put("message_content", JSONObject().put("message", message).put("clickables", clickables))
            .put("related_user", user ?: JSONObject.NULL).put("age", n.getString("age"))
            .put("unviewed", n.getBoolean("unviewed") && n.getInt("id") !in read)
            .put("link", n.opt("link") ?: JSONObject.NULL).put("content_type", n.opt("content_type") ?: JSONObject.NULL)
            .put("content_id", n.optInt("content_id")).put("parent_content_id", n.optInt("parent_content_id")))
    }
    val seen = state(me, "notifications_seen")
    if (markSeen) out.objects().map { it.getInt("id") }.filter { it !in seen.ints() }.forEach { seen.put(it) }
    return out
}
