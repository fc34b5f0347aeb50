/*
 * Connects Firebase authentication to the shared AuthProvider interface for one environment. On
 * construction it reads a cached user from a per-environment store, so authState starts as
 * SignedIn or Unknown before Firebase reports anything. After start registers the listener, each
 * Firebase auth change goes through didUpdateSignedInUser, which rewrites the cache and then
 * publishes the new authState. Token lookups use the current Firebase user and try the cached ID
 * token before forcing a refresh. Sign-in failures are emitted on authError rather than thrown,
 * and destroy detaches the listener that start added.
 */
package com.garmevo.sw.utils.auth

import android.content.Context
import com.firebase.ui.auth.AuthUI
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.GlobalStore
import com.garmevo.somewearshared.util.JsonSettingsMapper
import com.garmevo.somewearshared.util.KeyedGlobalStore
import com.garmevo.somewearshared.util.keyByEnvironment
import com.garmevo.sw.utils.HasNotificationUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseAuthProvider(
val context: Context,
  private val environment: SharedEnvironmentInfo = SharedEnvironmentInfo.default(),
) : AuthProvider, HasNotificationUtil {

  /**
   * The key is the environment, so providers for different environments keep separate cached
   * users. It is lazy and is first built when init reads it.
   */
  private val activeUserStore: KeyedGlobalStore<SharedEnvironmentInfo, AuthProvider.User> by lazy {
    GlobalStore(
      name = "AuthUtil.storedActiveUser",
      mapper = JsonSettingsMapper(Json.serializersModule.serializer<AuthProvider.User>())
    ).keyByEnvironment()
  }
  override val authState: CommonStateFlow<AuthProvider.State>
  override val authError = CommonSharedFlow<AuthProvider.Error>()

  private val log = LogModule.logger("FirebaseAuthProvider")

  private var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

  init {
    // With a cached user, authState starts as SignedIn right away. Without one it stays Unknown
    // until the listener reports after start.
    val user = activeUserStore.get(environment)
    authState = CommonStateFlow(
      user?.toSignedInState(environment) ?: AuthProvider.State.Unknown(environment)
    )
    log.debug("init")
    FirebaseApp.initializeApp(context)
    // Fetched again after initializeApp so the field refers to the instance of the app that was
    // just initialized.
    firebaseAuth = FirebaseAuth.getInstance()
  }

  override fun start() {
    log.debug("start")
    firebaseAuth.addAuthStateListener(authStateListener)
  }

  override fun destroy() {
    firebaseAuth.removeAuthStateListener(authStateListener)
  }

  private var isDestroyed = false

  /**
   * This is a property initializer, so it is set during construction and already exists when start
   * or destroy runs.
   */
  private var authStateListener = FirebaseAuth.AuthStateListener {
    if (isDestroyed) return@AuthStateListener
    if (log.isDebugEnabled) {
      val userExists = it.currentUser != null
      log.debug("addAuthStateListener: state changed; userExists=$userExists")
    }
    didUpdateSignedInUser(it.currentUser)
  }

  /**
   * Two providers are equal when they serve the same environment, regardless of context or sign-in
   * state. hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is FirebaseAuthProvider) return false
    return other.environment == environment
  }

  override fun hashCode(): Int {
    return environment.hashCode()
  }

  override suspend fun authTokenForSignedInUser(): String? {
    log.debug("firebase authTokenForSignedInUser: start.")
    val firebaseUser = firebaseAuth.currentUser
    if (firebaseUser == null) {
      log.debug("firebase authTokenForSignedInUser: User is not signed in")
      return null
    }
    // The cached token is tried first. Only a null result (failure, cancellation or no token)
    // leads to a forceRefresh=true attempt, and null comes back if both attempts fail.
    var authToken = authTokenForSignedInUser(firebaseUser, forceRefresh = false)
    if (authToken != null) return authToken
    log.debug("firebase authTokenForSignedInUser: token is null. Attempting to forceRefresh")
    authToken = authTokenForSignedInUser(firebaseUser, forceRefresh = true)
    return authToken
  }

  override suspend fun authHeaderForActiveUser(): String? {
    val authToken = authTokenForSignedInUser()
    // For example, token "abc" becomes "Bearer abc". The result is null when there is no signed-in
    // user or no token can be obtained.
    return if (authToken != null) {
      "Bearer $authToken"
    } else {
      null
    }
  }

  override suspend fun signIn(email: String, password: String) {
    // Suspends until the Firebase task completes and resumes with the task's exception, which is
    // null on success.
    val error = suspendCoroutine<Exception?> {
      firebaseAuth.signInWithEmailAndPassword(email, password)
          .addOnCompleteListener { task -> it.resume(task.exception) }
    }
    // Every failure maps to Error.Unknown. Success emits nothing here because the auth state
    // listener publishes the SignedIn state.
    if (error != null) authError.emit(AuthProvider.Error.Unknown)
  }

  override suspend fun signUp(email: String, password: String, firstname: String, lastName: String) {
    throw UnimplementedMethodException()
  }

  override suspend fun signOut(isUserInitiated: Boolean) {
    if (log.isDebugEnabled) {
      log.debug("signOut: start; isUserInitiated=$isUserInitiated")
    }
    // Only a user-initiated sign-out clears the cache here. While the listener is registered, its
    // signed-out update also writes null.
    if (isUserInitiated) {
      activeUserStore.set(environment, null)
    }
    notificationUtil.clearPushToken()
    // The sign-out task is not awaited, so this returns before it finishes, and a failure is only
    // logged.
    AuthUI.getInstance()
        .signOut(context)
        .addOnFailureListener {
          log.debug("signOut: failed; error=${it.toString()}")
        }
  }

  private suspend fun authTokenForSignedInUser(
      firebaseUser: FirebaseUser, forceRefresh: Boolean
  ): String? = suspendCoroutine {
    firebaseUser.getIdToken(forceRefresh)
        .addOnSuccessListener { result: GetTokenResult ->
          val token = result.token
          if (token == null) {
            log.debug("authTokenForSignedInUser: token is null")
            it.resume(null)
          } else {
            log.debug("authTokenForSignedInUser: success")
            it.resume(token)
          }
        }
        .addOnFailureListener { e ->
          log.error("authTokenForSignedInUser: failed", e)
          it.resume(null)
        }
        .addOnCanceledListener {
          log.debug("authTokenForSignedInUser: cancelled")
          it.resume(null)
        }
  }


  private fun didUpdateSignedInUser(firebaseUser: FirebaseUser?) {
    val state: AuthProvider.State = if (firebaseUser != null) {
      // A missing email or display name becomes an empty string in the stored user.
      AuthProvider.State.SignedIn(environment, AuthProvider.User(
        uid = firebaseUser.uid,
        email = firebaseUser.email ?: "",
        displayName = firebaseUser.displayName ?: ""
      ))
    } else {
      AuthProvider.State.SignedOut(environment)
    }
    log.trace("didUpdateSignedInUser: start; state=$state")
    // cache state
    activeUserStore.set(environment,
        (state as? AuthProvider.State.SignedIn)?.user
    )
    // update public props
    authState.value = state
  }

  private class UnimplementedMethodException : Throwable()
}
