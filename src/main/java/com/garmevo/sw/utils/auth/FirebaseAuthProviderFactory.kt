package com.garmevo.sw.utils.auth

import android.content.Context
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthProviderFactory
import com.garmevo.somewearshared.auth.AldanexAuthProvider

class FirebaseAuthProviderFactory(val context: Context) : AuthProviderFactory {
  override fun build(info: AuthProviderFactory.ProviderInfo): AuthProvider {
    // Only the default environment uses Firebase; every other environment gets a
    // AldanexAuthProvider built from the same info.
    return if (info.environmentInfo.isDefault()) {
      FirebaseAuthProvider(this.context)
    } else {
      AldanexAuthProvider(info)
    }
  }
}
