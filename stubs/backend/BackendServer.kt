// Stand-in for the app's REST backend, which can't be had here: an in-memory HTTP server on 127.0.0.1.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

object BackendServer {
    private val resources = listOf<Router.() -> Unit>(Router::auth, Router::users, Router::organizations, Router::actionMessages, Router::roles, Router::locations, Router::ownership, Router::chats, Router::templates, Router::accountRoles)
    private var server: HttpServer? = null
    var baseUrl = ""
        private set

    /** Sent in the required_android_app_version header of every answer; defaults to the app's version. */
    @JvmStatic
    var requiredAppVersion = APP_VERSION

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): String {
        stop()
        store = Store()
        requiredAppVersion = APP_VERSION
        val router = Router().apply { resources.forEach { it() } }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { router.handle(it) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r).apply { isDaemon = true } }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun lastCodeFor(phone: String): String? = synchronized(BackendServer) { store.outbox.lastOrNull { it.phone == phone && it.text.all(Char::isDigit) }?.text }
}

fun main(args: Array<String>) {
    println("Backend stand-in listening on ${BackendServer.start(args.firstOrNull()?.toInt() ?: 8080)}")
}

const val APP_VERSION = "2.31.1"

fun log(msg: String) = println("[backend ${now()}] $msg")

fun now(): String = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

class HttpError(val code: Int, val body: JsonObject) : Exception()

fun fail(code: Int, message: String, field: String? = null): Nothing {
    val body = obj("error" to obj("message" to message))
    if (field != null) body.add("errors", obj(field to arr(listOf(message))))
    throw HttpError(code, body)
}

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { add(it.first, json(it.second)) } }

fun arr(items: Iterable<Any?>) = JsonArray().apply { items.forEach { add(json(it)) } }

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> com.google.gson.JsonPrimitive(v)
    is Number -> com.google.gson.JsonPrimitive(v)
    is Boolean -> com.google.gson.JsonPrimitive(v)
    is Iterable<*> -> arr(v)
    else -> error("not JSON: $v")
}

/** Reads a key given in snake_case or camelCase, for the request models whose keys the app does not show. */
fun JsonObject.any(vararg keys: String): JsonElement? = keys.firstNotNullOfOrNull { get(it)?.takeUnless { e -> e.isJsonNull } }

fun JsonObject.str(vararg keys: String): String? = any(*keys)?.asString
fun JsonObject.int(vararg keys: String): Int? = any(*keys)?.asString?.toIntOrNull()
fun JsonObject.bool(vararg keys: String): Boolean? = any(*keys)?.let { if (it.asJsonPrimitive.isBoolean) it.asBoolean else it.asString == "1" || it.asString == "true" }
fun JsonObject.list(vararg keys: String): List<JsonElement> = any(*keys)?.asJsonArray?.toList() ?: emptyList()

class Part(val filename: String?, val type: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

class Raw(val bytes: ByteArray, val type: String, val name: String? = null)

class Call(val ex: HttpExchange, private val params: Map<String, String>) {
    val bytes: ByteArray by lazy { ex.requestBody.readBytes() }
    val query: Map<String, List<String>> by lazy {
        (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.map {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }.groupBy({ it.first }, { it.second })
    }
    val body: JsonObject by lazy {
        if (bytes.isEmpty()) JsonObject()
        else runCatching { JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject }
            .getOrElse { fail(400, "The request body is not a JSON object.") }
    }
    val partList: List<Pair<String, Part>> by lazy { multipart() }
    val parts: Map<String, Part> by lazy { partList.toMap() }
    val bearer: String? get() = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()

    fun id(name: String): Int = params[name]?.toIntOrNull() ?: fail(404, "Not found.")
    fun q(name: String): String? = query[name]?.firstOrNull()

    private fun multipart(): List<Pair<String, Part>> {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) fail(400, "A multipart body is expected.")
        val s = String(bytes, Charsets.ISO_8859_1)
        return s.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val data = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val disposition = head.lines().first { it.startsWith("Content-Disposition", true) }
            val attr = { key: String -> Regex("""$key="([^"]*)"""").find(disposition)?.groupValues?.get(1) }
            val type = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim()
            attr("name")!! to Part(attr("filename"), type, data.toByteArray(Charsets.ISO_8859_1))
        }
    }
}

typealias Handler = (Call) -> Any?

class Router {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    fun get(path: String, h: Handler) = add("GET", path, h)
    fun post(path: String, h: Handler) = add("POST", path, h)
    fun put(path: String, h: Handler) = add("PUT", path, h)
    fun patch(path: String, h: Handler) = add("PATCH", path, h)
    fun delete(path: String, h: Handler) = add("DELETE", path, h)

    private fun add(method: String, path: String, h: Handler) {
        routes += Route(method, split(path), h)
    }

    private fun split(path: String) = path.trim('/').split("/")

    private fun match(route: Route, segs: List<String>): Map<String, String>? {
        if (route.segments.size != segs.size) return null
        val params = mutableMapOf<String, String>()
        route.segments.zip(segs).forEach { (p, s) ->
            if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }

    fun handle(ex: HttpExchange) {
        val segs = split(ex.requestURI.rawPath).map { URLDecoder.decode(it, "UTF-8") }
        val found = routes.mapNotNull { r -> match(r, segs)?.let { r to it } }
            .sortedByDescending { (r, _) -> r.segments.count { !it.startsWith("{") } }
        val hit = found.firstOrNull { it.first.method == ex.requestMethod }
        val (code, out) = try {
            if (hit == null) fail(if (found.isEmpty()) 404 else 405, if (found.isEmpty()) "Not found." else "Method not allowed.")
            val result = synchronized(BackendServer) { hit.first.handler(Call(ex, hit.second)).also { mirrorChats() } }
            200 to (if (result == null || result == Unit) JsonObject() else result)
        } catch (e: HttpError) {
            e.code to e.body
        } catch (e: Exception) {
            log("error: $e")
            500 to obj("error" to obj("message" to (e.message ?: e.toString())))
        }
        log("${ex.requestMethod} ${ex.requestURI} -> $code")
        val bytes = when (out) {
            is Raw -> out.bytes.also { ex.responseHeaders.add("Content-Type", out.type); out.name?.let { ex.responseHeaders.add("Client-Original-Name", it) } }
            else -> gson.toJson(json(out)).toByteArray().also { ex.responseHeaders.add("Content-Type", "application/json") }
        }
        ex.responseHeaders.add("required_android_app_version", BackendServer.requiredAppVersion)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
        ex.close()
    }
}
