// Stand-in for the app's own backend, written from the app's calls: the REST paths of
// RelayServiceApi that the app calls (protobuf bodies, answered with the caller's account in
// "x-user-account-id") and the signed file URLs that BackendStore hands out, which take and serve
// the bytes.
package com.garmevo.backend

import com.aldanex.wire.Client
import com.aldanex.wire.ConversationSyncRequest
import com.aldanex.wire.NotificationReceipt
import com.squareup.wire.Message
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import io.grpc.Status
import io.grpc.StatusRuntimeException
import java.io.IOException
import java.net.URLDecoder

internal class RestRoutes(private val store: BackendStore) : HttpHandler {
    override fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            200 to answer(exchange)
        } catch (e: StatusRuntimeException) {
            when (e.status.code) {
                Status.Code.UNAUTHENTICATED -> 401
                Status.Code.PERMISSION_DENIED -> 403
                Status.Code.NOT_FOUND -> 404
                else -> 400
            } to ByteArray(0)
        } catch (e: IOException) {
            400 to ByteArray(0)
        }
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
        exchange.close()
    }

    private fun answer(exchange: HttpExchange): ByteArray {
        val path = exchange.requestURI.rawPath.trim('/').split('/')
        val body = exchange.requestBody.readBytes()
        if (path.size == 2 && path[0] == "files") return file(exchange.requestMethod, path[1], body)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val cursor = query.firstOrNull { it.first == "cursor" }?.second
        val caller = store.caller(exchange.requestHeaders.getFirst("Authorization"), exchange.requestHeaders.getFirst("x-user-account-id"))
        exchange.responseHeaders.add("x-user-account-id", caller.account.id)
        exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
        val route = "${exchange.requestMethod} ${path.joinToString("/")}"
        val response: Message<*, *> = when {
            route == "PUT api/clients" -> Client.ADAPTER.decode(body).also { store.clients[caller.identity.id + "/" + it.application_client_id] = it }
            route == "POST api/notifications/receipt" -> NotificationReceipt.ADAPTER.decode(body).also { store.receipts += it }
            route == "PUT api/sync/conversations" ->
                store.syncConversations(caller, cursor, body.takeIf { it.isNotEmpty() }?.let(ConversationSyncRequest.ADAPTER::decode))
            route == "DELETE api/conversations" -> store.deleteConversations(caller, query.filter { it.first == "ids" }.map { it.second })
            route == "PUT api/sync/tracking" -> store.syncTracking(caller, cursor)
            route == "GET api/tracking-intervals/preview" -> store.trackingIntervals(caller)
            route == "GET api/tracking-intervals/locations" -> store.locations(caller)
            route == "GET api/routes" -> store.routes(caller)
            path.size == 4 && route.startsWith("GET api/tracking-intervals/") && path[3] == "locations" -> store.locations(caller, path[2])
            path.size == 4 && route.startsWith("GET api/messages/") && path[3] == "media" -> store.mediaOf(caller, path[2])
            else -> throw Status.NOT_FOUND.asRuntimeException()
        }
        return response.encode()
    }

    private fun file(method: String, token: String, body: ByteArray): ByteArray {
        val file = store.signedFile(method, token) ?: throw Status.NOT_FOUND.asRuntimeException()
        if (method == "PUT") store.storeFile(file, body)
        return if (method == "GET") file.bytes ?: ByteArray(0) else ByteArray(0)
    }
}
