/*
 * Builds the FirebaseUI sign-in intent, offering email and Google sign-in along with the app logo,
 * the theme and the terms and privacy links. The provider list is built lazily once and then
 * reused for every intent.
 */
package com.garmevo.sw.utils.auth

import android.content.Intent
import android.os.Build
import com.firebase.ui.auth.AuthUI
import com.garmevo.sw.R

object FirebaseAuthUtil {
  private val authProviders: List<AuthUI.IdpConfig> by lazy {
    var providersBuilder = AuthUI.IdpConfig.EmailBuilder()
    // The default email prefill is set only on Android 12 (API 31) and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      providersBuilder.setDefaultEmail("Type email here")
    }

    listOf(
      providersBuilder.build(),
      AuthUI.IdpConfig.GoogleBuilder().build()
    )
  }

  fun authIntent(): Intent {
    return AuthUI.getInstance()
        .createSignInIntentBuilder()
        .setIsSmartLockEnabled(false)
        .setLogo(R.drawable.swui_ic_logo_blue)

        .setTheme(R.style.AuthUIStyle)
        .setAvailableProviders(authProviders)

        .setTosAndPrivacyPolicyUrls(
          "https://company.example/legal",
          "https://company.example/privacy"
        )
        .build()
  }
}
