/*
 * Reasons passed when relaunching the app, as BaseActivity does with SystemKilledApp.
 */
package com.garmevo.sw.ui.base

enum class ShutdownReason {
    SystemKilledApp,
    MigratingToEncryptedDbFailed,
    RetrievingEncryptedDbFailed,
    EncryptionKeyErrorWhenMigratingPrefs,
    EncryptionKeyErrorWhenRetrievingPrefs,
}
