/*
 * Recovery outcomes returned to the caller after an app configuration failure.
 */
package com.garmevo.sw.ui

enum class AppConfigRecoveryChoice {
    CorrectEncryptionKeyError,
    ExitApp,
}
