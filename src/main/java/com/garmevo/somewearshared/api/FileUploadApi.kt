/*
 * Uploads a byte array to a caller-supplied URL with an HTTP PUT, through a Ktor client created
 * once per instance.
 */
package com.garmevo.somewearshared.api

import io.ktor.client.HttpClient
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent

class FileUploadApi {
    private val client = HttpClient()

    /**
     * Returns the response body text for any 2xx status and null for every other status.
     */
    suspend fun uploadFile(uploadUrl: String, file: ByteArray): String? = client.put {
        url(uploadUrl)
        setBody(ByteArrayContent(file, ContentType.parse("*/*")))
    }.let { if (it.status.value in 200..299) it.bodyAsText() else null }
}
