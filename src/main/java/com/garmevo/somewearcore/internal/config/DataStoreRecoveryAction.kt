package com.garmevo.somewearcore.internal.config

/**
 * The recovery passed to correctEncryptionKeyError.
 */
internal enum class DataStoreRecoveryAction {
    CorrectEncryptionKeyError,
}
