// Stand-in for the Elvoro cloud SDK's HTTP layer types (served by no registry), written from
// their one user, the SDK's UrlConnectionHttpClient.kt in src/main/java/com/elvoro/cloud/sdk/internal.
package com.elvoro.cloud.sdk.internal

import android.net.Uri
import java.io.InputStream
import java.io.OutputStream

interface HttpClient {
    /** Returns null on any failure. */
    fun request(method: String, uri: Uri, headers: Map<String, String>?, requestBody: RequestBody?): HttpResponse?
}

interface RequestBody {
    fun contentType(): String?

    /** The number of bytes writeTo writes. */
    fun contentLength(): Long

    fun writeTo(outputStream: OutputStream)
}

/** The caller disconnects through [connection] once it has read [body]. */
class HttpResponse(
    val code: Int,
    val status: String?,
    val body: InputStream?,
    val headers: HttpHeaderMap,
    val connection: CloseableConnection,
)

/** Response headers by name; a repeated header's values are joined into one string. */
class HttpHeaderMap(val headers: Map<String?, String>)

interface CloseableConnection {
    fun disconnect()
}
