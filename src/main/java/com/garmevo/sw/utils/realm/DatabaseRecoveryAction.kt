package com.garmevo.sw.utils.realm

/**
 * A `DatabaseRecoveryAction` is an event that indicates the database
 * that needs to be attempted to recover from certain errors.
 */
enum class DatabaseRecoveryAction {
    /**
     * The only recovery option, passed to RealmBuilder.correctEncryptionKeyError to choose the
     * recovery step.
     */
    CorrectEncryptionKeyError
}
