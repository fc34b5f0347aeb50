/*
 * Keeps one sign-in session per environment for an account service reached over gRPC. Sign-in and
 * sign-up store the returned response and the moment it arrived, then publish the user through
 * authState, while failures publish a SignedOut state and an event on authError.
 * authTokenForSignedInUser rebuilds absolute expirations from that stored response and instant,
 * and returns the access token or swaps the refresh token for a new one. Both stores are keyed by
 * environmentInfo, so providers for different environments keep separate sessions, and equality
 * and hashing follow that key.
 */
package com.garmevo.somewearshared.auth

import com.aldanex.api.v1.wire.RefreshAccessTokenRequest
import com.aldanex.wire.SignInRequest
import com.aldanex.wire.SignInResponse
import com.aldanex.wire.SignUpRequest
import com.garmevo.somewearshared.auth.AuthProvider.State
import com.garmevo.somewearshared.auth.AuthProvider.User
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.JsonSettingsMapper
import com.garmevo.somewearshared.util.KeyedGlobalStore
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.WireSettingsMapper
import com.garmevo.somewearshared.util.keyByEnvironment

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class AldanexAuthProvider(val info: AuthProviderFactory.ProviderInfo) : AuthProvider {
    private val environmentInfo = info.environmentInfo
    private val unauthenticatedClient = info.unauthenticatedClient
    /**
     * Built from the factory's provider function on first access, which in this class happens only
     * in signOut.
     */
    private val authenticatedClient by lazy(info.authenticatedClientProvider)

    // Stored sign-in response per environment, persisted as protobuf bytes
    private val authCredentials: KeyedGlobalStore<SharedEnvironmentInfo, SignInResponse> =
        GlobalStore(
            "AldanexAuthProvider.authCredentials",
            WireSettingsMapper { bytes: ByteArray -> SignInResponse.ADAPTER.decode(bytes) },
        ).keyByEnvironment()

    // Instant at which the stored credentials were issued; token expirations are relative to it
    private val authTimestamp: KeyedGlobalStore<SharedEnvironmentInfo, Instant> =
        GlobalStore(
            "AldanexAuthProvider.authTimestamp",
            JsonSettingsMapper(Json.serializersModule.serializer<Instant>()),
        ).keyByEnvironment()

    /**
     * A stored response with identity data yields SignedIn at construction without checking token
     * expiry; otherwise the state starts as Unknown, not SignedOut.
     */
    override val authState: CommonStateFlow<State> = CommonStateFlow(
        authCredentials[environmentInfo]?.toUser()?.toSignedInState(environmentInfo)
            ?: State.Unknown(environmentInfo),
    )

    /**
     * Errors go out as one-off events, separate from authState, so a collector sees each failure
     * even when the state value does not change.
     */
    override val authError = CommonSharedFlow<AuthProvider.Error>()

    override fun start() =
        LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("start")

    override fun destroy() {}

    override suspend fun signIn(email: String, password: String) {
        LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("signIn: start")
        val req = SignInRequest(email, password)
        when (val res = unauthenticatedClient.signIn(req)) {
            is GrpcResult.Success -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("signIn: success")
                // Credentials and timestamp are written before the identity check, so a response
                // without identity still leaves tokens stored while authState stays as it was and
                // Unknown is emitted.
                authCredentials[environmentInfo] = res.data
                // The local receipt time is the base for both expirations, e.g. receipt at
                // 12:00:00 with access_expiration 3600 gives an access expiry of 13:00:00.
                authTimestamp[environmentInfo] = Clock.System.now()
                val user = res.data.toUser() ?: run {
                    LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                        .debug("signIn: failed - error: missing identity data")
                    authError.emit(AuthProvider.Error.Unknown)
                    return
                }
                authState.value = State.SignedIn(environmentInfo, user)
            }
            is GrpcResult.Error -> {
                // The state is set before the error is emitted, so a listener reacting to the
                // error already reads SignedOut.
                authState.value = State.SignedOut(environmentInfo)
                when (res.status) {
                    // Only INVALID_ARGUMENT maps to InvalidCredentials; any other status,
                    // including a missing one, becomes Unknown.
                    GrpcResult.Status.INVALID_ARGUMENT -> authError.emit(AuthProvider.Error.InvalidCredentials)
                    else -> authError.emit(AuthProvider.Error.Unknown)
                }
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                    .debug("signIn: failed; errorCode=${res.status?.code}")
            }
        }

    }

    override suspend fun signUp(email: String, password: String, firstname: String, lastName: String) {
        // The isDebugEnabled check guards only this message; the other messages call debug
        // directly.
        LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").apply { if (isDebugEnabled) debug("signUp: start") }
        // Joined with one space, e.g. "Ada" and "Lovelace" give "Ada Lovelace"; an empty last name
        // leaves a trailing space.
        val fullName = "$firstname $lastName"
        val request = SignUpRequest(email, password, fullName)
        when (val res = unauthenticatedClient.signUp(request)) {
            is GrpcResult.Success -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("signUp: success")
                // Stores the sign-up response exactly as signIn does, so a new account is signed
                // in straight away.
                authCredentials[environmentInfo] = res.data
                authTimestamp[environmentInfo] = Clock.System.now()
                val user = res.data.toUser() ?: run {
                    LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                        .debug("signIn: failed - error: missing identity data")
                    authError.emit(AuthProvider.Error.Unknown)
                    return
                }
                authState.value = State.SignedIn(environmentInfo, user)
            }

            is GrpcResult.Error -> {
                authState.value = State.SignedOut(environmentInfo)
                when (res.status) {
                    GrpcResult.Status.INVALID_ARGUMENT -> authError.emit(AuthProvider.Error.InvalidCredentials)
                    // ALREADY_EXISTS is mapped only here; signIn sends that status to Unknown.
                    GrpcResult.Status.ALREADY_EXISTS -> authError.emit(AuthProvider.Error.AccountExists)
                    else -> authError.emit(AuthProvider.Error.Unknown)
                }
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                    .debug("signUp: failed; errorCode=${res.status?.code}")
            }
        }
    }

    override suspend fun signOut(isUserInitiated: Boolean) {
        LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("signOut: start")
        val response = authenticatedClient.signOut()
        // A null reply leaves the stored credentials and authState untouched, so the user remains
        // signed in locally.
        if (response == null) {
            LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("signOut: failed")
            return
        }
        LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("signOut: success")
        // Removing the response is enough for authTokenForSignedInUser to return null afterwards,
        // because credentials cannot be built without it.
        authCredentials[environmentInfo] = null
        signOutActiveUser()
    }

    private fun signOutActiveUser() {
        authState.value = State.SignedOut(environmentInfo)
    }

    override suspend fun authTokenForSignedInUser(): String? {
        // Null when either the stored response or its timestamp is missing, because
        // buildFromOriginatingInstant returns null without a timestamp.
        val tokens = authCredentials[environmentInfo]?.toStoredCredentials() ?: run {
            LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                .debug("authTokenForSignedInUser: no stored auth credentials found")
            return null
        }

        val needsRefresh = tokens.needsRefresh()
        return when {
            needsRefresh.not() -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                    .debug("authTokenForSignedInUser: auth token does not require refresh")
                tokens.accessToken.token
            }
            // When both tokens have expired, the expired access token is still returned rather
            // than null.
            tokens.isRefreshable().not() -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                    .debug("authTokenForSignedInUser: Cannot refresh auth credentials - refresh token expired.")
                tokens.accessToken.token
            }
            else -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                    .debug("authTokenForSignedInUser: will refresh token")
                // A failed refresh returns null and leaves the old stored credentials in place.
                return refreshCredentials(tokens)?.accessToken?.token
            }
        }
    }

    /**
     * Calling this can trigger a network refresh, because it goes through
     * authTokenForSignedInUser.
     */
    private suspend fun isSignedIn(): Boolean =
        authTokenForSignedInUser() != null


    private suspend fun refreshCredentials(credentials: AuthCredentials): AuthCredentials? {
        LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("refreshCredentials: start")

        // Sent over the unauthenticated client with only the refresh token as its payload.
        val req = RefreshAccessTokenRequest(credentials.refreshToken.token)
        return when (val res = unauthenticatedClient.refreshAccessToken(req)) {
            is GrpcResult.Success -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "").debug("refreshCredentials: success")
                // The refresh response replaces the stored one and the timestamp is reset, so the
                // new expirations count from this moment.
                authCredentials[environmentInfo] = res.data
                authTimestamp[environmentInfo] = Clock.System.now()
                res.data.toStoredCredentials()
            }

            is GrpcResult.Error -> {
                LoggerModule.provider(AldanexAuthProvider::class.simpleName ?: "")
                    .debug("refreshCredentials: failed; error=${res.status}")
                null
            }
        }
    }

    private fun SignInResponse.toStoredCredentials(): AuthCredentials? =
        AuthCredentials.buildFromOriginatingInstant(this, authTimestamp[environmentInfo])

    /**
     * Null when the response carries no identity; callers treat that as a failed sign-in.
     */
    private fun SignInResponse.toUser(): User? = identity?.run {
        User(
            id,
            username,
            full_name,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals this class.
        if (other?.javaClass != javaClass) return false
        // Two providers for the same environment are equal whatever else their ProviderInfo holds.
        return environmentInfo == (other as? AldanexAuthProvider)?.environmentInfo
    }

    /**
     * Hashes the same field equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = environmentInfo.hashCode()

    /**
     * Holds absolute expirations; the response itself carries only second offsets, which makes the
     * stored timestamp necessary.
     */
    private data class AuthCredentials(
        val accessToken: AuthToken,
        val refreshToken: AuthToken,
    ) {
        // A refresh is needed exactly when the access token has expired; the refresh token is not
        // consulted here.
        fun needsRefresh(): Boolean = accessToken.expired()

        fun isRefreshable(): Boolean = !refreshToken.expired()

        data class AuthToken(
            val token: String,
            val expiration: Instant,
        ) {
            fun expired(): Boolean {
                val expiration = expiration
                val now = Clock.System.now()
                // Strictly after: at the exact expiration instant the token still counts as valid.
                return now > expiration
            }

        }

        companion object {
            fun buildFromOriginatingInstant(
                response: SignInResponse,
                originatingInstant: Instant?,
            ): AuthCredentials? {
                // Without an issue instant no expiry can be computed, so the whole credential set
                // is treated as absent.
                val instant = originatingInstant ?: run {
                    return null
                }
                val expirationTimeCalculatedFrom = Clock.System.now()
                // Offsets are whole seconds from the issue instant, e.g. 10:00:00 plus a
                // refresh_expiration of 86400 gives 10:00:00 the next day.
                val accessExp = instant.plus(response.access_expiration, DateTimeUnit.SECOND)
                val refreshExp = instant.plus(response.refresh_expiration, DateTimeUnit.SECOND)

                return AuthCredentials(
                    accessToken = AuthToken(
                        token = response.access_token,
                        expiration = accessExp,
                    ),
                    refreshToken = AuthToken(
                        token = response.refresh_token,
                        expiration = refreshExp,
                    ),
                )
            }
        }
    }
}
