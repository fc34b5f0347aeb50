/*
 * Actions callers pass to correctEncryptionKeyError; only one is defined.
 */
package com.garmevo.somewearcore.internal.config

enum class DataStoreRecoveryAction {
    CorrectEncryptionKeyError,
}
