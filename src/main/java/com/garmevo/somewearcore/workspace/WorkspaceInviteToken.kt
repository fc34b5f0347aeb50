/*
 * Parses an invite URI into host, port, token, optional workspace name and a plaintext flag; parse
 * returns null and logs a warning when the token query parameter is missing or parsing throws.
 */
package com.garmevo.somewearcore.workspace

import android.net.Uri
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

@Suppress("MemberVisibilityCanBePrivate", "unused")
data class WorkspaceInviteToken(
    val host: String,
    val port: Int,
    val token: String,
    val workspaceName: String?,
    val plaintext: Boolean,
) {
    companion object {
        @Suppress("KotlinConstantConditions")
        fun parse(uriString: String): WorkspaceInviteToken? {
            try {
                val uri: Uri = Uri.parse(uriString)
                val environmentInfo = SharedEnvironmentInfo.default()
                // Missing host or port falls back to the default environment
                val host = (uri.host?.takeIf { it.isNotEmpty() } ?: environmentInfo.grpcHost)!!
                val port = uri.port.takeIf { it != -1 } ?: environmentInfo.grpcPort
                val workspaceName = uri.getQueryParameter("name")
                val token = uri.getQueryParameter("token")
                // Any value other than exactly "true", including a missing parameter, gives false.
                val plaintext = uri.getQueryParameter("plaintext") == "true"
                if (token == null) {
                    LogModule.logger(this::class.java.simpleName ?: "").warn("parse: You must provide a valid token: $uriString")
                    return null
                }

                return WorkspaceInviteToken(
                    host = host,
                    port = port,
                    token = token,
                    workspaceName = workspaceName,
                    plaintext = plaintext,
                )
            } catch (e: Exception) {
                // Any exception raised while parsing, including from the non-null assertion on
                // host, ends here and falls through to return null.
                LogModule.logger(this::class.java.simpleName ?: "").warn("parse: You must provide a valid uri: $uriString")
            }
            return null
        }
    }
}
