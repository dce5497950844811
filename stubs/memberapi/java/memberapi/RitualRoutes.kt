/*
 * The stand-in's ritual routes. Each prompt is a record GET/api/v10/user_prompts/<id>.json
 * holding the member's answer as its "user_response" (null until answered); a new prompt takes its
 * labels from rituals/prompt_types.json. The responses list, the meeting insights, the production
 * records (one per answered production_tracking prompt, with the response's id) and their totals
 * are read from those prompts, and a production write sets the current figures of the member's
 * production_tracker file, which the dashboard reads.
 */
package memberapi

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import memberapi.MemberApiStandIn.Companion.error
import memberapi.MemberApiStandIn.Companion.ok
import memberapi.MemberApiStandIn.Companion.page
import org.json.JSONArray
import org.json.JSONObject

private const val PROMPTS = "/api/v10/user_prompts"
private val LISTED = listOf("weekly_objective", "weekly_reflection", "weekly_objective_reflection", "book_recommendation")
private val AMOUNTS = listOf("commission", "premium", "income")

fun MemberApiStandIn.ritualRoutes() {
    route("POST", PROMPTS) { call -> newPrompt(call.me ?: return@route null, call.field("prompt_type")?.toString(), null) }
    route("POST", "/api/v10/meeting_insight_responses/{id}") { call -> newPrompt(call.me ?: return@route null, "meeting_insights", call.int("id")) }
    // An answered reflection no longer asks for its focus: its first label goes.
    route("GET", "$PROMPTS/{id}") { call ->
        val prompt = JSONObject((record(PROMPTS, call.int("id") ?: return@route null) ?: return@route null).toString())
        val labels = prompt.getJSONObject("data").getJSONArray("labels")
        if (!prompt.isNull("user_response") && labels.length() == 3) labels.remove(0)
        ok(prompt)
    }
    route("POST", "/api/v10/user_responses") { call ->
        val me = call.me ?: return@route null
        val prompt = record(PROMPTS, call.field("user_prompt_id").toString().toInt())?.takeIf { it.getInt("user_id") == me.getInt("id") }
            ?: return@route error(404, "Prompt not found")
        if (call.field("answer1")?.toString().isNullOrBlank()) return@route error(422, "Answer can't be blank")
        val response = JSONObject().put("id", nextRitualId()).put("user_id", me.getInt("id")).put("created_at", now()).put("updated_at", now())
            .put("user", JSONObject(me, arrayOf("id", "first_name", "last_name", "full_name")))
        for (n in 1..4) response.put("answer$n", call.field("answer$n")?.toString() ?: "")
        prompt.put("user_response", response)
        if (prompt.getString("prompt_type").startsWith("weekly")) completeStep(me, "step_weekly_focus")
        production(me)
        ok(listed(prompt))
    }
    route("PATCH", "/api/v10/user_responses/{id}") { call ->
        val prompt = answered(call.me ?: return@route null, call.int("id")) ?: return@route error(404, "Response not found")
        if (call.field("answer1")?.toString().isNullOrBlank()) return@route error(422, "Answer can't be blank")
        val response = prompt.getJSONObject("user_response").put("updated_at", now())
        for (n in 1..4) call.field("answer$n")?.let { response.put("answer$n", it.toString()) }
        ok(listed(prompt))
    }
    route("DELETE", "/api/v10/user_responses/{id}") { call ->
        val prompt = answered(call.me ?: return@route null, call.int("id")) ?: return@route error(404, "Response not found")
        ok(listed(prompt).also { prompt.put("user_response", JSONObject.NULL) })
    }
    route("GET", "/api/v10/user_responses") { call ->
        val me = call.me ?: return@route null
        page(JSONArray(answered(me).filter { it.getString("prompt_type") in LISTED }.map { listed(it) }), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "/api/v10/meeting_insight_responses/{id}") { call ->
        val insights = records(PROMPTS).filter { it.optInt("meeting_id") == call.int("id") && !it.isNull("user_response") }
            .sortedByDescending { it.getJSONObject("user_response").getString("created_at") }
        page(JSONArray(insights.map { listed(it) }), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("GET", "/api/v10/production_records/totals") { call ->
        val me = call.me ?: return@route null
        val goals = tracker(me) ?: return@route null
        val records = productionRecords(me)
        ok(JSONArray(AMOUNTS.map { type ->
            JSONObject().put("type", type).put("total", records.sumOf { it.getDouble(type) }).put("goal", goals.getDouble("member_${type}_requisite"))
        }))
    }
    route("GET", "/api/v10/production_records") { call ->
        page(JSONArray(productionRecords(call.me ?: return@route null)), call.query("page")?.toIntOrNull() ?: 1)
    }
    route("PATCH", "/api/v10/production_records/{id}") { call ->
        val me = call.me ?: return@route null
        val response = answered(me, call.int("id"))?.getJSONObject("user_response") ?: return@route error(404, "Record not found")
        (AMOUNTS + "note").forEachIndexed { n, field -> call.field(field)?.let { response.put("answer${n + 1}", it.toString()) } }
        production(me)
        ok(productionRecords(me).first { it.getInt("id") == call.int("id") })
    }
    route("DELETE", "/api/v10/production_records/{id}") { call ->
        val me = call.me ?: return@route null
        (answered(me, call.int("id")) ?: return@route error(404, "Record not found")).put("user_response", JSONObject.NULL)
        production(me)
        ok()
    }
}

private fun now(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(ZonedDateTime.now(ZoneOffset.UTC))

/** The next free id of the issue's block, over prompts and their responses. */
private fun MemberApiStandIn.nextRitualId(): Int =
    records(PROMPTS).flatMap { listOf(it.getInt("id"), it.optJSONObject("user_response")?.getInt("id") ?: 0) }.filter { it in 15000..15999 }.maxOrNull()!! + 1

/** A new prompt of [type] for the member, with that type's labels; an insight prompt names its meeting. */
private fun MemberApiStandIn.newPrompt(me: JSONObject, type: String?, meetingId: Int?): okhttp3.mockwebserver.MockResponse {
    val labels = (files["rituals/prompt_types.json"] as JSONObject).optJSONObject(type ?: "") ?: return error(422, "Unknown prompt type")
    val prompt = JSONObject().put("id", nextRitualId()).put("description", JSONObject.NULL).put("prompt_type", type).put("prompt_id", 0)
        .put("user_id", me.getInt("id")).put("data", JSONObject(labels.toString())).put("user_response", JSONObject.NULL)
        .put("created_at", now()).put("updated_at", now())
    meetingId?.let { prompt.put("meeting_id", it) }
    files["GET$PROMPTS/${prompt.getInt("id")}.json"] = JSONObject().put("success", true).put("data", prompt)
    return ok(prompt)
}

/** The member's answered prompts, newest answer first. */
private fun MemberApiStandIn.answered(me: JSONObject): List<JSONObject> =
    records(PROMPTS).filter { it.getInt("user_id") == me.getInt("id") && !it.isNull("user_response") }
        .sortedByDescending { it.getJSONObject("user_response").getString("created_at") }

/** The member's prompt whose response has [responseId]. */
private fun MemberApiStandIn.answered(me: JSONObject, responseId: Int?): JSONObject? =
    answered(me).firstOrNull { it.getJSONObject("user_response").getInt("id") == responseId }

/** A prompt's response as lists show it: with its prompt (without the answer again). */
private fun listed(prompt: JSONObject): JSONObject =
    JSONObject(prompt.getJSONObject("user_response").toString()).put("user_prompt", JSONObject(prompt.toString()).put("user_response", JSONObject.NULL))

/** The member's production records: one per answered production prompt, answers 1-4 as commission, premium, income, note. */
private fun MemberApiStandIn.productionRecords(me: JSONObject): List<JSONObject> = answered(me).filter { it.getString("prompt_type") == "production_tracking" }.map { prompt ->
    val response = prompt.getJSONObject("user_response")
    val record = JSONObject().put("id", response.getInt("id")).put("user_id", me.getInt("id")).put("note", response.optString("answer4"))
        .put("user_prompt", JSONObject(prompt.toString()).put("user_response", JSONObject.NULL))
        .put("created_at", response.getString("created_at")).put("updated_at", response.getString("updated_at"))
    AMOUNTS.forEachIndexed { n, type -> record.put(type, response.optString("answer${n + 1}").replace(",", "").toDoubleOrNull() ?: 0.0) }
    record
}

private fun MemberApiStandIn.tracker(me: JSONObject): JSONObject? =
    (files["GET/api/v10/user/${me.getInt("id")}/production_tracker.json"] as? JSONObject)?.getJSONObject("data")

/** Sets the dashboard's current figures (and their share of the membership requisite) from the records. */
private fun MemberApiStandIn.production(me: JSONObject) {
    val tracker = tracker(me) ?: return
    val records = productionRecords(me)
    for (type in AMOUNTS) {
        val total = records.sumOf { it.getDouble(type) }
        tracker.put("current_$type", total).put("current_${type}_pct", Math.round(total * 1000 / tracker.getDouble("member_${type}_requisite")) / 10.0)
    }
}
