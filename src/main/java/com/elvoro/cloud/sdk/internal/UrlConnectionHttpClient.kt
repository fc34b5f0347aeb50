/*
 * Sends one HTTP request per call over HttpURLConnection and hands back the status code, status
 * message, merged headers and the still-open body stream, or null after logging a failure. The
 * connection stays open once request returns, so the caller reads the stream and then calls
 * disconnect on the returned handle to release it.
 */
package com.elvoro.cloud.sdk.internal

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/** HttpClient implementation based on JVM HttpURLConnection. */
class UrlConnectionHttpClient : HttpClient {

    override fun request(
        method: String,
        uri: Uri,
        headers: Map<String, String>?,
        requestBody: RequestBody?
    ): HttpResponse? {
        val location = uri.toString()
        Logger.v("$method $location")
        val url = URL(location)
        var conn: HttpURLConnection? = null
        try {
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = method
            // Connecting gives up after 10 seconds and a read that stalls waits at most 60
            // seconds; either timeout throws and ends in the null return.
            conn.connectTimeout = 10_000
            conn.readTimeout = 60_000

            if (conn is HttpsURLConnection) {
                // https URLs use the platform's default TLS socket factory.
                conn.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
            }

            // Request properties must be added before the body is written, because the connection
            // rejects new ones once its output stream is open.
            headers?.forEach {
                conn.addRequestProperty(it.key, it.value)
            }

            requestBody?.apply {
                contentType()?.let { conn.addRequestProperty("Content-Type", it) }
                // Fixed-length mode streams the body without buffering it and expects exactly
                // contentLength() bytes to be written.
                conn.setFixedLengthStreamingMode(contentLength())
                conn.doOutput = true
                conn.outputStream.use {
                    writeTo(it)
                    it.flush()
                }
            }

            val code = conn.responseCode
            val status = conn.responseMessage
            val headerFields = conn.headerFields as Map<String?, List<String>>
            // Codes above 299 read from errorStream, which can be null when the server sent no
            // body.
            val inputStream = if (code > 299) conn.errorStream else conn.inputStream
            val connection: HttpURLConnection = conn

            return HttpResponse(
                code,
                status,
                inputStream,
                headerFields
                    .map { it.key to it.value.joinToString() }
                    .toMap()
                    .let { HttpHeaderMap(it) },
                object : CloseableConnection {
                    override fun disconnect() {
                        connection.disconnect()
                    }
                }
            )
        } catch (e: Exception) {
            // Timeouts and I/O errors after the URL is parsed are logged here, and the connection
            // is dropped so nothing leaks before null is returned.
            Logger.e("$method failed $location", e)
            conn?.disconnect()
        }
        return null
    }
}
