/*
 * Adds an Authorization header to each outgoing OkHttp request, built from the signed-in user's
 * token with a "Token" scheme in a gov environment and "Bearer" otherwise. It also fills in, keeps
 * or strips the user account id header before passing the request on.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.utils.auth.HasAuthUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthHttpInterceptor: Interceptor, HasAuthUtil, HasUserSource, HasEnvironmentUtil {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Blocks the calling network thread until the token is fetched; with no signed-in user the
        // header carries the scheme and an empty token.
        val authToken = runBlocking { authUtil.authTokenForSignedInUser() } ?: ""
        val authHeader = if(environmentUtil.environmentInfo.isGov()) {
            govAuthHeaderFromToken(authToken)
        } else {
            bearerAuthHeaderFromToken(authToken)
        }
        val builder = request.newBuilder().addHeader("Authorization", authHeader)
        val headerAccountId = request.header(userAccountIdHeader)
        // A request without the header gets the active workspace's account id, if there is one; a
        // non-empty value other than "0" is left unchanged.
        if (headerAccountId == null) {
            val accountId = userSource.activeWorkspace?.userAccountId
            if (accountId != null) {
                builder.addHeader(userAccountIdHeader, accountId)
            }
        } else if (headerAccountId.isEmpty() || headerAccountId == "0") {
            // An empty or zero account id clears the provided header
            builder.removeHeader(userAccountIdHeader)
        }
        return chain.proceed(builder.build());
    }

    private fun bearerAuthHeaderFromToken(token: String): String {
        return "Bearer $token"
    }

    private fun govAuthHeaderFromToken(token: String): String {
        return "Token $token"
    }

    companion object : Log() {
        const val userAccountIdHeader = "x-user-account-id"
    }
}
