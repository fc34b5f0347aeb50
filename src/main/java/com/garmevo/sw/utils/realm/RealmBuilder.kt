/*
 * Contract for Realm lifecycle: setup, per-user Realm access, cleanup before destroy, a
 * database-changed flow, and recovery from encryption-key errors.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.somewearcore.util.AnalyticsRecorder
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow

interface RealmBuilder {

    fun realm(): Realm
    fun setup()
    fun beforeDestroy()
    val onDatabaseChanged: MutableStateFlow<Boolean>
    fun correctEncryptionKeyError(
        recoveryAction: DatabaseRecoveryAction,
        analyticsRecorder: AnalyticsRecorder?
    )
    fun realm(uid :String?): Realm

}
