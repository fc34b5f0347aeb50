/*
 * Defines how users sign in, sign up and sign out, with the result published as observable state
 * plus a separate stream of errors. Callers read the current State from authState and failures
 * from authError. They can get either a raw token or the ready-made "Token <value>" header from
 * the default method. Each State carries the environment it applies to, and a User becomes a
 * SignedIn state only when its uid is not empty.
 */
package com.garmevo.somewearshared.auth

import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

interface AuthProvider {
    /**
     * State of user authentication.
     */
    val authState: CommonStateFlow<State>

    /**
     * Carries failures classified by the Error enum, kept separate from authState.
     */
    val authError: CommonSharedFlow<Error>

    /**
     * Gets an auth token for the signed in user.
     */
    suspend fun authTokenForSignedInUser(): String?

    /**
     * Convenience wrapper around [authTokenForSignedInUser] that returns the
     * auth HTTP header value required for auth token.
     */
    suspend fun authHeaderForActiveUser(): String? =
        authTokenForSignedInUser()?.let { "Token $it" }

    /**
     * Starts the authentication state flow.
     */
    fun start()

    /**
     * Stops the authentication state flow.
     */
    fun destroy()

    override fun equals(other: Any?): Boolean

    suspend fun signIn(email: String, password: String)

    suspend fun signUp(
        email: String,
        password: String,
        firstname: String,
        lastName: String
    )

    suspend fun signOut(isUserInitiated: Boolean)

    sealed interface State {
        val environment: SharedEnvironmentInfo

        // Disconnected still yields its user unless excludeDisconnected is true. SignedOut and
        // Unknown always yield null, so only SignedIn is guaranteed non-null.
        fun signedInUser(excludeDisconnected: Boolean = false) = when(this) {
            is SignedIn -> user
            is Disconnected -> if (excludeDisconnected) null else user
            else -> null
        }

        /**
         * Signed-in user that has no connection.
         */
        data class Disconnected(override val environment: SharedEnvironmentInfo, val user: User?): State {
            override fun toString() = "authState=Disconnected; $user; environment=$environment"
        }

        data class SignedIn(override val environment: SharedEnvironmentInfo, val user: User): State {
            override fun toString() = "authState=SignedIn; $user; environment=$environment"
        }

        data class SignedOut(override val environment: SharedEnvironmentInfo): State {
            override fun toString() = "authState=SignedOut; environment=$environment"
        }

        data class Unknown(override val environment: SharedEnvironmentInfo = SharedEnvironmentInfo.default()): State {
            override fun toString() = "authState=Unknown; environment=$environment"
        }
    }

    enum class Error {
        Unknown,
        InvalidCredentials,
        AccountExists
    }

    @Serializable
    data class User(val uid: String, val email: String, val displayName: String) {
        /**
         * Derived from uid alone and marked transient, so it is left out of serialization and
         * recomputed by this initializer.
         */
        @Transient
        val isEmpty = uid.isEmpty()

        /**
         * Builds an empty user with a blank uid, for which toSignedInState returns null rather
         * than a SignedIn state.
         */
        constructor() : this(uid = "", email = "", displayName = "")

        fun toSignedInState(environment: SharedEnvironmentInfo): State.SignedIn? =
            if (isEmpty) null else State.SignedIn(environment, this)

        override fun toString() = "uid=$uid; email=$email; displayName=$displayName"
    }
}
