/*
 * Optional settings for AppConfig.destroy; leaving databaseRecoveryAction null skips the
 * encryption-key correction step.
 */
package com.garmevo.sw.config

import com.garmevo.somewearcore.api.CoreConfigDestroyOptions
import com.garmevo.sw.utils.realm.DatabaseRecoveryAction

class AppConfigDestroyOptions(
    var databaseRecoveryAction: DatabaseRecoveryAction? = null,
    var coreConfigDestroyOptions: CoreConfigDestroyOptions? = null
)
