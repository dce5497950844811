/*
 * Stand-in for the member API server (app.mdrt.org), which can't be had here. It is not that
 * service: okhttp's MockWebServer does the HTTP part on this machine's loopback address. At start it
 * loads its data files (stubs/memberapi/data/memberapi/) into memory, one per method and path, and
 * answers each request from that data: a route of its own computes the answer from the request and
 * the data (a write changes the data, so the next read shows it), else the data file of the method
 * and path answers, a list paged by ?page. Sign-in is checked against the users in users.json, and
 * a request's member is the user whose api_key its Authorization header carries. Every request is
 * recorded, so a test can read what the app sent.
 */
package memberapi

import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class MemberApiStandIn : AutoCloseable {

    private val server = MockWebServer()

    /** Every request the app sent, in order. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    /** Answers set by a test for one method and path ("POST /api/v10/sessions"), ahead of the data. */
    private val overrides = HashMap<String, MockResponse>()

    /** The data files, by name ("GET/api/v10/tags.json"), loaded at start and changed by writes. */
    val files: MutableMap<String, Any> = load()

    /** The users of users.json: username, password and the user's record ("user"). */
    val users: JSONArray = files["users.json"] as JSONArray

    /** The app versions the server supports, from app_version_support.json. */
    private val support = files["app_version_support.json"] as JSONObject

    /** The routes that compute their answer, in the order they are tried. */
    private val routes = mutableListOf<Route>()

    val baseUrl: String get() = server.url("/").toString()

    init {
        route("POST", SESSIONS_PATH) { signIn(it.json()) }
        route("GET", APP_VERSION_PATH) { appVersion(it.request.getHeader("Device-Version")) }
        route("GET", "/api/v10/user/{id}") { call -> member(call.int("id"), call.me)?.let { ok(it) } }
        bookmarks("/api/v10/bookmarks", "theme_content_id", "/api/v10/theme_contents")
        bookmarks("/api/v10/guide_bookmarks", "guide_id", "/api/v10/guides")
        bookmarks("/api/v10/idea_bookmarks", "idea_id", "/api/v10/ideas")
        bookmarks("/api/v10/ideas_set_bookmarks", "ideas_set_id", "/api/v10/ideas_sets")
        onboardingRoutes()
        searchRoutes()
        homeRoutes()
        mediaRoutes()
        networkRoutes()
        contentRoutes()
        menuRoutes()
        profileRoutes()
        ritualRoutes()
        widgetRoutes()
    }

    /**
     * POST adds the record named by [idField] to the member's bookmarks (and sets the member's
     * has_bookmarked_ever), DELETE takes it out; the answer is the record (from the GET data under
     * [records]) with its new state, and an empty "errors" that the idea set answer needs. Records
     * of every kind have ids of their own, so one list of ids per member holds all bookmarks.
     */
    private fun bookmarks(path: String, idField: String, records: String) {
        for (method in listOf("POST", "DELETE")) route(method, path) { call ->
            val id = call.field(idField)!!.toString().toInt()
            val list = state(call.me!!, "bookmarks")
            val at = (0 until list.length()).firstOrNull { list.getInt(it) == id }
            if (method == "POST" && at == null) list.put(id).also { call.me!!.put("has_bookmarked_ever", true) }
            if (method == "DELETE" && at != null) list.remove(at)
            json(200, JSONObject().put("success", true).put("data", record(records, id) ?: JSONObject().put("id", id)).put("errors", JSONObject()).toString())
        }
    }

    /**
     * Starts on loopback and points the app at it through the mdrt.api.baseUrl setting.
     */
    fun start(): MemberApiStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return synchronized(this@MemberApiStandIn) { answer(request) }
            }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty(BASE_URL_SETTING, baseUrl)
        return this
    }

    override fun close() {
        System.clearProperty(BASE_URL_SETTING)
        server.shutdown()
    }

    fun override(method: String, path: String, status: Int, body: String) {
        overrides["$method $path"] = json(status, body)
    }

    /** The last request sent to a path (without query), or null. */
    fun lastRequest(method: String, path: String): RecordedRequest? =
        requests.lastOrNull { it.method == method && it.path!!.substringBefore('?').replace(Regex("/+"), "/") == path }

    /**
     * Adds a route: [pattern] is a path whose {name} segments match any one segment, read back with
     * [Call.param]. A route that returns null hands the request on to the next route or the data files.
     */
    fun route(method: String, pattern: String, handler: (Call) -> MockResponse?) {
        val names = Regex("\\{(\\w+)\\}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.replace(Regex("\\{\\w+\\}"), "([^/]+)"))
        routes.add(Route(method, regex, names, handler))
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val method = request.method!!
        val path = request.path!!.substringBefore('?').replace(Regex("/+"), "/")
        overrides["$method $path"]?.let { return it }
        for (route in routes) {
            if (route.method != method) continue
            val match = route.regex.matchEntire(path) ?: continue
            val call = Call(request, path, route.names.zip(match.groupValues.drop(1)).toMap(), this)
            route.handler(call)?.let { return personalized(it, call) }
        }
        (files["$method$path.html"] as? String)?.let { return MockResponse().setHeader("Content-Type", "text/html").setBody(it) }
        val body = dataFile(method, path) ?: return error(404, "Not found")
        val call = Call(request, path, emptyMap(), this)
        val page = call.query("page")?.toIntOrNull()
        val list = body.opt("data") as? JSONArray
        return personalized(if (page != null && list != null) page(list, page) else json(200, body.toString()), call)
    }

    /** A JSON answer with the member's own state set in it (see [personalize]). */
    private fun personalized(response: MockResponse, call: Call): MockResponse {
        val me = call.me ?: return response
        val text = response.getBody()?.clone()?.readUtf8() ?: return response
        if (!text.trimStart().startsWith("{")) return response
        val body = JSONObject(text)
        personalize(body, me)
        return response.setBody(body.toString())
    }

    /**
     * Checks the client's Device-Version ({"android": "4.3.2"}) against app_version_support.json:
     * below the minimum it answers 400 with the unsupported message, else whether an upgrade is
     * recommended.
     */
    private fun appVersion(deviceVersion: String?): MockResponse {
        val version = deviceVersion?.let { JSONObject(it).optString("android") } ?: ""
        if (compareVersions(version, support.getString("minimum_android")) < 0) {
            return error(400, support.getString("unsupported_message"))
        }
        val recommend = compareVersions(version, support.getString("recommended_android")) < 0
        return ok(JSONObject().put("recommend_upgrade", recommend))
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** Sets the versions that app_version checks against, in place of the data file's. */
    fun supportVersions(minimum: String, recommended: String) {
        support.put("minimum_android", minimum).put("recommended_android", recommended)
    }

    /**
     * Answers the sign-in with the user's data when username and password match a user of
     * users.json, else with the 400 error answer the app shows.
     */
    private fun signIn(credentials: JSONObject): MockResponse {
        val username = credentials.optString("username")
        val password = credentials.optString("password")
        for (i in 0 until users.length()) {
            val entry = users.getJSONObject(i)
            if (entry.getString("username").equals(username, ignoreCase = true) && entry.getString("password") == password) {
                return ok(entry.getJSONObject("user"))
            }
        }
        return error(400, WRONG_CREDENTIALS)
    }

    /** The users.json entry of a member (username, password, user and the member's state). */
    fun entry(user: JSONObject): JSONObject = (0 until users.length()).map { users.getJSONObject(it) }
        .first { it.getJSONObject("user").getInt("id") == user.getInt("id") }

    /** A list that the stand-in keeps for a member in its users.json entry (bookmarks, follows, ...). */
    fun state(user: JSONObject, key: String): JSONArray =
        entry(user).optJSONArray(key) ?: JSONArray().also { entry(user).put(key, it) }

    /** The record kept in GET[dir]/[id].json (its "data"), or null; no "_id" fallback. */
    fun record(dir: String, id: Int): JSONObject? = (files["GET$dir/$id.json"] as? JSONObject)?.optJSONObject("data")

    /** Every record kept as GET[dir]/<number>.json, by id. */
    fun records(dir: String): List<JSONObject> = files.keys.filter { it.matches(Regex("GET${Regex.escape(dir)}/\\d+\\.json")) }
        .sortedBy { it.substringAfterLast('/').removeSuffix(".json").toInt() }
        .mapNotNull { (files[it] as JSONObject).optJSONObject("data") }

    /**
     * Sets the member's own state on every object of an answer that carries it: "user_has_bookmarked"
     * (or "bookmarked") from the member's bookmarks; and gives relative media addresses this stand-in's.
     */
    fun personalize(value: Any?, me: JSONObject) {
        when (value) {
            is JSONArray -> for (i in 0 until value.length()) personalize(value.get(i), me)
            is JSONObject -> {
                withMediaAddress(value)
                if (value.has("id")) {
                    val marked = state(me, "bookmarks").let { list -> (0 until list.length()).any { list.getInt(it) == value.optInt("id") } }
                    for (key in listOf("user_has_bookmarked", "bookmarked")) if (value.has(key)) value.put(key, marked)
                }
                value.keys().forEach { personalize(value.get(it), me) }
            }
        }
    }

    /** The record of the user with this id, as the app reads it, or null. */
    fun user(id: Int?): JSONObject? = (0 until users.length()).map { users.getJSONObject(it).getJSONObject("user") }
        .firstOrNull { it.getInt("id") == id }

    /**
     * The data file of a method and path: GET/api/v10/app_version.json. A path segment that is a
     * number may be kept in a file under "_id" instead, where no file holds that record.
     */
    fun dataFile(method: String, path: String): JSONObject? =
        (files["$method$path.json"] ?: files["$method${path.replace(Regex("/\\d+(?=/|$)"), "/_id")}.json"]) as? JSONObject

    /** Reads every data file under memberapi/ on the classpath into memory. */
    private fun load(): MutableMap<String, Any> {
        val root = File(javaClass.classLoader!!.getResource("memberapi/users.json")!!.toURI()).parentFile
        val out = HashMap<String, Any>()
        root.walkTopDown().filter { it.isFile }.forEach { file ->
            val name = file.relativeTo(root).invariantSeparatorsPath
            val text = file.readText()
            out[name] = when {
                !name.endsWith(".json") -> text
                text.trimStart().startsWith("[") -> JSONArray(text)
                else -> JSONObject(text)
            }
        }
        return out
    }

    class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Call) -> MockResponse?)

    /** One request as a route reads it. */
    class Call(val request: RecordedRequest, val path: String, private val params: Map<String, String>, val api: MemberApiStandIn) {
        private val body: String by lazy { request.body.clone().readUtf8() }

        /** A {name} segment of the route's pattern. */
        fun param(name: String): String = params.getValue(name)

        fun int(name: String): Int? = params[name]?.toIntOrNull()

        /** A query parameter, decoded, or null. */
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)

        fun json(): JSONObject = if (body.isBlank()) JSONObject() else JSONObject(body)

        /** A field of the JSON body, at its top or inside a root key ({"bookmark": {...}}). */
        fun field(name: String): Any? = json().let { body ->
            body.opt(name) ?: body.keys().asSequence().mapNotNull { (body.opt(it) as? JSONObject)?.opt(name) }.firstOrNull()
        }

        fun text(): String = body

        /** The signed-in member whose api_key the Authorization header ("Token ...") carries, or null. */
        val me: JSONObject? by lazy {
            val token = request.getHeader("Authorization")?.removePrefix("Token ")?.trim()
            (0 until api.users.length()).map { api.users.getJSONObject(it).getJSONObject("user") }
                .firstOrNull { token != null && it.optString("api_key") == token }
        }
    }

    companion object {
        const val BASE_URL_SETTING = "mdrt.api.baseUrl"
        const val SESSIONS_PATH = "/api/v10/sessions"
        const val APP_VERSION_PATH = "/api/v10/app_version"
        const val WRONG_CREDENTIALS = "Invalid username or password."
        const val PER_PAGE = 10

        fun json(status: Int, body: String): MockResponse = MockResponse()
            .setResponseCode(status)
            .setHeader("Content-Type", "application/json")
            .setBody(body)

        /** {"success": true, "data": data}. */
        fun ok(data: Any? = null): MockResponse =
            json(200, JSONObject().put("success", true).put("data", data ?: JSONObject.NULL).toString())

        fun error(status: Int, message: String): MockResponse =
            json(status, JSONObject().put("success", false).put("errors", JSONArray().put(message)).toString())

        /** One page (from 1) of a list, with the meta block the app pages by. */
        fun page(items: JSONArray, page: Int, perPage: Int = PER_PAGE): MockResponse {
            val total = items.length()
            val pages = (total + perPage - 1) / perPage
            val slice = JSONArray()
            for (i in (page - 1) * perPage until minOf(total, page * perPage)) slice.put(items.get(i))
            val meta = JSONObject().put("current_page", page).put("per_page", perPage).put("total_count", total)
                .put("total_pages", pages).put("next_page", if (page < pages) page + 1 else JSONObject.NULL)
                .put("prev_page", if (page > 1) page - 1 else JSONObject.NULL)
            return json(200, JSONObject().put("success", true).put("data", slice).put("meta", meta).toString())
        }
    }
}
