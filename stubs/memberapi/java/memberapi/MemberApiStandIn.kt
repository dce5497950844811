/*
 * Stand-in for the member API server (app.mdrt.org), which can't be had here. It is not that
 * service: okhttp's MockWebServer does the HTTP part on this machine's loopback address, and the
 * answers come from the JSON data files kept beside it (stubs/memberapi/data/memberapi/), one per
 * method and path. Sign-in is checked against the users in users.json. Every request is recorded,
 * so a test can read what the app sent.
 */
package memberapi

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

    /** Answers set by a test for one method and path ("POST /api/v10/sessions"), ahead of the data files. */
    private val overrides = HashMap<String, MockResponse>()

    /** The app versions the server supports, from app_version_support.json. */
    private val support = JSONObject(read("app_version_support.json")!!)

    val baseUrl: String get() = server.url("/").toString()

    /**
     * Starts on loopback and points the app at it through the mdrt.api.baseUrl setting.
     */
    fun start(): MemberApiStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return answer(request)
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
        requests.lastOrNull { it.method == method && it.path!!.substringBefore('?') == path }

    private fun answer(request: RecordedRequest): MockResponse {
        val method = request.method!!
        val path = request.path!!.substringBefore('?').replace(Regex("/+"), "/")
        overrides["$method $path"]?.let { return it }
        if (method == "POST" && path == SESSIONS_PATH) {
            return signIn(request.body.readUtf8())
        }
        if (method == "GET" && path == APP_VERSION_PATH) {
            return appVersion(request.getHeader("Device-Version"))
        }
        read("$method$path.html")?.let { return MockResponse().setHeader("Content-Type", "text/html").setBody(it) }
        val body = dataFile(method, path) ?: return json(404, """{"success": false, "errors": ["Not found"]}""")
        return json(200, body)
    }

    /**
     * Checks the client's Device-Version ({"android": "4.3.2"}) against app_version_support.json:
     * below the minimum it answers 400 with the unsupported message, else whether an upgrade is
     * recommended.
     */
    private fun appVersion(deviceVersion: String?): MockResponse {
        val version = deviceVersion?.let { JSONObject(it).optString("android") } ?: ""
        if (compareVersions(version, support.getString("minimum_android")) < 0) {
            return json(400, JSONObject().put("success", false)
                .put("errors", JSONArray().put(support.getString("unsupported_message"))).toString())
        }
        val recommend = compareVersions(version, support.getString("recommended_android")) < 0
        return json(200, """{"success": true, "data": {"recommend_upgrade": $recommend}}""")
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
    private fun signIn(requestBody: String): MockResponse {
        val credentials = JSONObject(requestBody)
        val username = credentials.optString("username")
        val password = credentials.optString("password")
        val users = JSONArray(read("users.json")!!)
        for (i in 0 until users.length()) {
            val entry = users.getJSONObject(i)
            if (entry.getString("username").equals(username, ignoreCase = true) && entry.getString("password") == password) {
                return json(200, JSONObject().put("success", true).put("data", entry.getJSONObject("user")).toString())
            }
        }
        return json(400, """{"success": false, "errors": ["$WRONG_CREDENTIALS"]}""")
    }

    /**
     * The data file of a method and path: data/memberapi/GET/api/v10/app_version.json. A path
     * segment that is a number may be kept in a file under "_id" instead.
     */
    private fun dataFile(method: String, path: String): String? {
        val exact = "$method$path.json"
        return read(exact) ?: read("$method${path.replace(Regex("/\\d+(?=/|$)"), "/_id")}.json")
    }

    private fun read(name: String): String? =
        javaClass.classLoader!!.getResourceAsStream("memberapi/$name")?.bufferedReader()?.use { it.readText() }

    private fun json(status: Int, body: String) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(body)

    companion object {
        const val BASE_URL_SETTING = "mdrt.api.baseUrl"
        const val SESSIONS_PATH = "/api/v10/sessions"
        const val APP_VERSION_PATH = "/api/v10/app_version"
        const val WRONG_CREDENTIALS = "Invalid username or password."
    }
}
