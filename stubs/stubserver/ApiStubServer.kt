// Stand-in for the app's backend (not available here): a small HTTP server on the loopback address
// with its state in memory. Each route reads the JSON body and answers {"code", "msg", "data"};
// a route that refuses throws Refused, answered with code 1.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiStubServer(port: Int = 0) {
    class Refused(message: String) : Exception(message)

    private val gson = Gson()
    private val routes = HashMap<String, (JsonObject) -> Any?>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Base URL of the running server, ending in "/". */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        installConfigRoutes()
        installTipsRoutes()
        installWithdrawRoutes()
        installAnswerRoutes()
        installWallpaperRoutes()
        installWalkRoutes()
        installLotteryRoutes()
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.bufferedReader().readText()
            val params = gson.fromJson(body.ifBlank { "{}" }, JsonObject::class.java)
            val route = routes[exchange.requestURI.path.removePrefix("/")]
            val answer = JsonObject()
            synchronized(this) {
                try {
                    if (route == null) throw Refused("no such path")
                    answer.addProperty("code", 0)
                    answer.add("data", gson.toJsonTree(route(params)))
                } catch (e: Refused) {
                    answer.addProperty("code", 1)
                    answer.addProperty("msg", e.message)
                }
            }
            val bytes = gson.toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun route(path: String, handler: (JsonObject) -> Any?) {
        routes[path] = handler
    }

    /** Serves GET /<prefix><name> with what [body] gives for the name, as [type], or 404 when it gives none. */
    private fun serve(prefix: String, type: String, body: (String) -> ByteArray?) {
        server.createContext("/$prefix") { exchange ->
            val bytes = synchronized(this) { body(exchange.requestURI.path.removePrefix("/$prefix")) }
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (bytes != null) it.write(bytes) }
        }
    }

    /** Serves GET /<prefix><name> with the PNG [image] makes for the name, or 404 when it gives none. */
    fun image(prefix: String, image: (String) -> ByteArray?) = serve(prefix, "image/png", image)

    /** Serves [html] at [path], for pages shown in web views. */
    fun page(path: String, html: String) = serve(path, "text/html; charset=utf-8") { html.toByteArray() }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        /** Runs the server on the port given (default 8866, the app's api_base_url setting) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStubServer(args.firstOrNull()?.toInt() ?: 8866).start()
            println("backend stand-in at ${server.url}")
        }
    }
}
