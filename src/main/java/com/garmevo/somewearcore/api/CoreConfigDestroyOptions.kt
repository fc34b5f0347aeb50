package com.garmevo.somewearcore.api

import com.garmevo.somewearcore.internal.config.DataStoreRecoveryAction

/**
 * The configuration options to be used during destruction of the [CoreConfig].
 */
class CoreConfigDestroyOptions(
    /**
     * The data store recovery action to be taken during its destruction.
     */
    var dataStoreRecoveryAction: DataStoreRecoveryAction? = null
)
