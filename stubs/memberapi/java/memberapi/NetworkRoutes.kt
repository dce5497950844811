/*
 * The network routes of the member API stand-in: follows, followers and followed users, suggested
 * members (and hiding one), profile groups and their members, the member spotlight and the
 * member's recent activity. A member's follows are kept as state(member, "following"), the ids
 * the member follows; followers, counts and the caller's "followed" flag are computed from them.
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.ok
import memberapi.MemberApiStandIn.Companion.page
import org.json.JSONArray
import org.json.JSONObject

private const val GROUPS = "/api/v10/profile_groups"

fun MemberApiStandIn.members(): List<JSONObject> = (0 until users.length()).map { users.getJSONObject(it).getJSONObject("user") }

private fun JSONArray.has(id: Int) = (0 until length()).any { getInt(it) == id }

fun MemberApiStandIn.follows(user: JSONObject, id: Int): Boolean = state(user, "following").has(id)

fun MemberApiStandIn.followers(id: Int): List<JSONObject> = members().filter { follows(it, id) }

/**
 * The record of member [id] as [me] sees it: counts from the follows and, for another member, whether
 * [me] follows them and they follow [me] (their api_key left out).
 */
fun MemberApiStandIn.member(id: Int?, me: JSONObject?): JSONObject? {
    val out = JSONObject((user(id) ?: return null).toString())
    out.put("followed_user_total", state(out, "following").length()).put("follower_total", followers(id!!).size)
    if (me != null && me.getInt("id") != id) {
        out.remove("api_key")
        out.put("followed", follows(me, id)).put("following_me", follows(out, me.getInt("id")))
    }
    return out
}

private fun MemberApiStandIn.list(users: List<JSONObject>, call: MemberApiStandIn.Call) =
    page(JSONArray(users.map { member(it.getInt("id"), call.me) }), call.query("page")?.toIntOrNull() ?: 1)

/** A profile group record with its counts taken from its member lists (kept under "members"). */
private fun group(record: JSONObject): JSONObject = JSONObject(record.toString()).apply {
    val members = remove("members") as JSONObject
    for (n in 1..3) put("group_${n}_count", members.optJSONArray("group_$n")?.length() ?: 0)
}

fun MemberApiStandIn.networkRoutes() {
    for (method in listOf("POST", "DELETE")) route(method, "/api/v10/followings") { call ->
        val me = call.me!!
        val id = call.field("followed_user_id").toString().toInt()
        val list = state(me, "following")
        val at = (0 until list.length()).firstOrNull { list.getInt(it) == id }
        if (method == "POST" && at == null && id != me.getInt("id")) list.put(id)
        if (method == "DELETE" && at != null) list.remove(at)
        member(id, me)?.let { ok(it) }
    }
    route("GET", "/api/v10/user/{id}/followers") { call -> user(call.int("id"))?.let { list(followers(it.getInt("id")), call) } }
    route("GET", "/api/v10/user/{id}/followed_users") { call ->
        user(call.int("id"))?.let { user -> state(user, "following").let { ids -> list((0 until ids.length()).mapNotNull { user(ids.getInt(it)) }, call) } }
    }
    route("GET", "/api/v10/suggested_members") { call ->
        val me = call.me!!
        val hidden = state(me, "hidden_suggestions")
        list(members().filter { val id = it.getInt("id"); id != me.getInt("id") && !follows(me, id) && !hidden.has(id) }, call)
    }
    route("PATCH", "/api/v10/suggested_members/cancel_suggested_member") { call ->
        val id = call.field("cancelled_id").toString().toInt()
        state(call.me!!, "hidden_suggestions").let { if (!it.has(id)) it.put(id) }
        ok()
    }
    route("GET", GROUPS) { ok(JSONArray(records(GROUPS).map { group(it) })) }
    route("GET", "$GROUPS/{id}") { call -> record(GROUPS, call.int("id") ?: 0)?.let { ok(group(it)) } }
    route("GET", "$GROUPS/{id}/{group}") { call ->
        val ids = record(GROUPS, call.int("id") ?: 0)?.getJSONObject("members")?.optJSONArray(call.param("group")) ?: JSONArray()
        list((0 until ids.length()).mapNotNull { user(ids.getInt(it)) }, call)
    }
    route("GET", "/api/v10/member_spotlight") { call ->
        ok(members().firstOrNull { it.optBoolean("spotlighted") }?.let { member(it.getInt("id"), call.me) })
    }
    // The member's recent activity: one row per member who follows them.
    route("GET", "/api/v10/user/activities") { call ->
        val me = call.me!!
        ok(JSONArray(followers(me.getInt("id")).mapIndexed { i, follower ->
            JSONObject().put("id", 12501 + i).put("created_at", "2026-12-01T10:00:00.000Z")
                .put("trackable_id", me.getInt("id")).put("trackable_type", "Following").put("key", "following.create")
                .put("owner_type", "User").put("owner", member(follower.getInt("id"), me))
                .put("recipient_id", me.getInt("id")).put("recipient_type", "User")
                .put("message_content", JSONObject().put("message", "${follower.getString("full_name")} started following you"))
        }))
    }
}
