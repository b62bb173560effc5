// Stand-in for the notification server.
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json

/**
 * Answers DELETE with whether the device was removed, and other requests by echoing their form as
 * JSON.
 */
fun startStubServer(devices: MutableSet<String>): String {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { call ->
        val answer = if (call.requestMethod == "DELETE") {
            "${devices.remove(call.requestURI.path.substringAfterLast('/'))}"
        } else {
            val form = call.requestBody.reader().readText().split('&').associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            Json.encodeToString(form)
        }
        call.responseHeaders.add("Content-Type", "application/json")
        call.sendResponseHeaders(200, 0)
        call.responseBody.use { it.write("{\"body\":$answer}".toByteArray()) }
    }
    server.start()
    return "http://127.0.0.1:${server.address.port}/"
}
