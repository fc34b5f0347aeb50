// Stand-in for FirebaseUI Auth (its POM needs a BOM no registry serves), written from its callers
// sw/utils/auth/FirebaseAuthUtil.kt, FirebaseAuthProvider.kt and ui/auth/GetStartedCoordinator.kt.
// Sign-in is a service: this stand-in is plain. Its sign-in intent opens SignInStandInActivity,
// which signs nobody in: it finishes at once, cancelled, with an error saying so. Signing out
// signs out of the stand-in FirebaseAuth.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    /** The settings style a sign-in screen the stand-in does not have. */
    class SignInIntentBuilder internal constructor() {
        fun setIsSmartLockEnabled(enabled: Boolean) = this
        fun setLogo(logo: Int) = this
        fun setTheme(theme: Int) = this
        fun setAvailableProviders(providers: List<IdpConfig>) = this
        fun setTosAndPrivacyPolicyUrls(tosUrl: String, privacyPolicyUrl: String) = this

        fun build() = Intent(SignInStandInActivity.ACTION)
    }

    class IdpConfig private constructor() {
        class EmailBuilder {
            fun setDefaultEmail(email: String) = this
            fun build() = IdpConfig()
        }

        class GoogleBuilder {
            fun build() = IdpConfig()
        }
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * The screen the sign-in intent opens (the manifest lists it for [ACTION]): it finishes at once,
 * cancelled, with an error that says there is no sign-in service.
 */
class SignInStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, "sign-in stand-in: no sign-in service"))
        finish()
    }

    companion object {
        const val ACTION = "com.firebase.ui.auth.SIGN_IN_STAND_IN"
        internal const val EXTRA_ERROR = "com.firebase.ui.auth.ERROR"
    }
}

/** The outcome of a sign-in screen. */
class IdpResponse private constructor(val error: FirebaseUiException?) {
    companion object {
        /** Null when the screen gave no outcome, as when the user backed out. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? {
            val message = resultIntent?.getStringExtra(SignInStandInActivity.EXTRA_ERROR) ?: return null
            return IdpResponse(
                FirebaseUiException(ErrorCodes.UNKNOWN_ERROR, message, UnsupportedOperationException(message)),
            )
        }
    }
}

class FirebaseUiException(val errorCode: Int, message: String, cause: Throwable?) : Exception(message, cause)

object ErrorCodes {
    const val UNKNOWN_ERROR = 0
    const val NO_NETWORK = 1
}
