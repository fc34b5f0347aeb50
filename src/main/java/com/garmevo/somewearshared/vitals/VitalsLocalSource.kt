/*
 * Local store of vitals that exposes reads as Flows and takes writes from incoming vitals check
 * update commands.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand

import kotlinx.coroutines.flow.Flow

interface VitalsLocalSource {
    fun <T> findAll(): Flow<List<Vital<T>>>
    fun <T> findMostRecentVital(deviceId: String): Flow<Vital<T>>
    fun insertVital(satVital: VitalsCheckUpdateCommand)
    fun upsertVital(satVital: VitalsCheckUpdateCommand)
}
