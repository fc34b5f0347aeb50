/*
 * Process-wide entry point to the app preferences. setup builds an AppPreferenceUtilImpl and
 * registers it as the singleton's provider before running its setup. The provider is therefore
 * registered even when setup throws one of the two encryption key exceptions. sharedPreferences
 * then reads through the registered instance.
 */
package com.garmevo.somewearcore.internal.config

import android.content.Context
import android.content.SharedPreferences
import com.garmevo.somewearcore.util.Singleton
import kotlin.jvm.Throws

@PublishedApi
internal object AppPreferenceModule : Singleton<AppPreferenceProvider>() {
    const val fallbackUserId = "default"

    override lateinit var instanceProvider: () -> AppPreferenceProvider

    @Throws(
        AppPreferenceSetupException.EncryptionKeyErrorWhenMigratingPrefs::class,
        AppPreferenceSetupException.EncryptionKeyErrorWhenRetrievingPrefs::class
    )
    fun setup(context: Context, preferenceFileName: String?) {
        val appPreferenceProvider = AppPreferenceUtilImpl(context)
        instanceProvider = { appPreferenceProvider }
        appPreferenceProvider.setup(context, preferenceFileName)
    }

    val sharedPreferences: SharedPreferences? get() = instance.sharedPreferences
}
