/*
 * Exceptions thrown by setup when the encrypted store can't be built, split by whether migration
 * was still pending.
 */
package com.garmevo.somewearcore.internal.config

internal sealed class AppPreferenceSetupException : Throwable() {
    internal object EncryptionKeyErrorWhenMigratingPrefs : AppPreferenceSetupException()
    internal object EncryptionKeyErrorWhenRetrievingPrefs : AppPreferenceSetupException()
}
