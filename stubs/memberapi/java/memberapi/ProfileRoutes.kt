/*
 * The stand-in's profile routes. A member's profile is their profile file's, or one made
 * from users.json (see [profile]). A member's production numbers live in the per-member
 * files GET/api/v10/user/<id>/annual_production.json and production_tracker.json, the members
 * they block in state(me, "blocked_users"), the profile steps left in the user's
 * "profile_completeness" (a save or a skip takes its step out; the weekly focus card's prompt and
 * answer are the ritual routes').
 */
package memberapi

import memberapi.MemberApiStandIn.Companion.error
import memberapi.MemberApiStandIn.Companion.ok
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject

/** The longest bio the profile takes. */
const val BIO_LIMIT = 1000

fun MemberApiStandIn.profileRoutes() {
    for (name in listOf("annual_production", "production_tracker")) route("GET", "/api/v10/user/$name") { call ->
        call.me?.let { (files["GET/api/v10/user/${it.getInt("id")}/$name.json"] as? JSONObject)?.let { body -> MemberApiStandIn.json(200, body.toString()) } }
    }
    route("GET", "/api/v10/user/{id}/profile") { call ->
        val me = call.me ?: return@route null
        val profile = profile(call.int("id")) ?: return@route null
        profile.optJSONObject("activity_info")?.put("blocked_user", ids(state(me, "blocked_users")).contains(call.int("id")))
        withErrors(ok(profile))
    }
    for (action in listOf("block_user", "unblock_user")) route("POST", "/api/v10/user/$action") { call ->
        val blocked = state(call.me ?: return@route null, "blocked_users")
        val id = call.json().getInt("blocked_id")
        ids(blocked).indexOf(id).takeIf { it >= 0 }?.let { blocked.remove(it) }
        if (action == "block_user") blocked.put(id)
        ok()
    }
    // A skip (PUT /api/v10/user without a picture, as SkipProfileSetupRequest sends it) marks the step done.
    route("PUT", "/api/v10/user") { call ->
        val me = call.me ?: return@route null
        val option = call.json().optString("option").takeIf { it.isNotEmpty() } ?: return@route null
        completeStep(me, option)
        ok(me)
    }
    // What the member clapped for: the member's own list, paged.
    route("GET", "/api/v10/liked_objects") { call ->
        val me = call.me ?: return@route null
        (files["GET/api/v10/user/${me.getInt("id")}/liked_objects.json"] as? JSONObject)?.let { withErrors(MemberApiStandIn.page(it.getJSONArray("data"), call.query("page")?.toIntOrNull() ?: 1)) }
    }
    route("GET", "/api/v10/profile_values/{name}") { call -> (files["GET/api/v10/profile_values/${call.param("name")}.json"] as? JSONArray)?.let { ok(it) } }
}

fun ids(list: JSONArray) = (0 until list.length()).map { list.getInt(it) }

/**
 * Member [id]'s profile: a copy of their profile file's, or for a member without one the sections made
 * from their users.json record (email, first name, "city, state" location, years of membership); the
 * activity counts are the member's own, from the follows.
 */
fun MemberApiStandIn.profile(id: Int?): JSONObject? {
    val user = member(id, null) ?: return null
    val location = user.optString("location").split(", ")
    val profile = (files["GET/api/v10/user/$id/profile.json"] as? JSONObject)?.let { JSONObject(it.getJSONObject("data").toString()) }
        ?: JSONObject().put("contact_info", JSONObject().put("email", user.optString("email")))
            .put("personal_info", JSONObject().put("nickname", user.optString("first_name")).put("city", location[0]).put("state", location.getOrNull(1)))
            .put("membership_info", JSONObject().put("years_of_membership", user.optInt("years_of_membership")))
            .put("interests_info", JSONObject()).put("professional_background_info", JSONObject()).put("activity_info", JSONObject())
    profile.getJSONObject("activity_info").put("following_count", user.getInt("followed_user_total")).put("follower_count", user.getInt("follower_total"))
        .put("clap_count", user.optInt("clap_total")).put("comment_count", user.optInt("comment_total"))
    return profile
}

/** The phones ticked in the settings are the profile's preferred ones. */
fun MemberApiStandIn.preferredPhones(me: JSONObject, setting: JSONObject) {
    val contact = (files["GET/api/v10/user/${me.getInt("id")}/profile.json"] as? JSONObject)?.getJSONObject("data")?.getJSONObject("contact_info") ?: return
    for (kind in listOf("office", "mobile", "home")) if (setting.has("${kind}_phone")) contact.put("prefer_${kind}_phone", setting.getBoolean("${kind}_phone"))
}

/** Takes [step] out of the member's steps to complete and counts it as completed. */
fun completeStep(me: JSONObject, step: String) {
    val completeness = me.optJSONObject("profile_completeness") ?: return
    val left = completeness.getJSONArray("to_complete")
    val at = (0 until left.length()).firstOrNull { left.getString(it) == step } ?: return
    left.remove(at)
    completeness.put("completed", completeness.getInt("completed") + 1)
}

/**
 * What a profile save does to the member: an over-long bio is refused (the error names the field), a
 * phone number that is not digits too (the answer maps the field to its messages, as the edit screens
 * read it); business continuity answers go to the profile's succession planning; a bio, study group,
 * mentorship or business continuity answer completes its step.
 */
fun MemberApiStandIn.profileSaved(me: JSONObject, body: JSONObject): MockResponse? {
    if (body.optString("bio").length > BIO_LIMIT) return error(400, "Bio is too long (maximum is $BIO_LIMIT characters)")
    body.keys().asSequence().firstOrNull { it.endsWith("_phone_number") && !body.getString(it).matches(Regex("[0-9 ]*")) }?.let {
        return MemberApiStandIn.json(200, JSONObject().put("success", false).put("errors", JSONObject().put(it, JSONArray().put("Only digits, please"))).toString())
    }
    if (body.has("acquisition") || body.has("interested_parties")) (files["GET/api/v10/user/${me.getInt("id")}/profile.json"] as JSONObject)
        .getJSONObject("data").getJSONObject("interests_info").put("succession_planning",
            JSONObject().put("acquisition", body.optBoolean("acquisition")).put("interested_parties", body.optBoolean("interested_parties")))
    mapOf("bio" to "step_bio", "join_study_group" to "step_study_group", "wants_to_mentor" to "step_mentorship",
        "wants_to_be_mentee" to "step_mentorship", "acquisition" to "step_succession_planning")
        .forEach { (field, step) -> if (body.has(field)) completeStep(me, step) }
    return null
}
