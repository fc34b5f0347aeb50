/*
 * Reads and writes locally stored satellite, GPS and radio vitals, each through its own DAO
 * factory. Reads choose a factory by the reified type argument through daoMap and return cold
 * flows. Writes choose a factory by the command's vitals_type. Every DAO call goes through open
 * with the auth state read from userContextUtil at the moment the call runs. For reads, that
 * moment is when a collector starts, not when the flow is built.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.open
import com.garmevo.somewearshared.util.LoggerModule

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class VitalsLocalSourceImpl(
    private val satVitalsFactory: DaoFactory<SatVitalsDao>,
    private val gpsVitalsFactory: DaoFactory<GpsVitalsDao>,
    private val radioVitalsFactory: DaoFactory<RadioVitalsDao>
) : HasUserContextUtil {
    /**
     * Keys are the shared data classes, so a read's type argument must be one of these three; any
     * other type finds no entry, and casting that null to a non-null factory throws before a flow
     * is built.
     */
    val daoMap = mutableMapOf<KClass<*>, DaoFactory<*>>(
        SharedSatVitalData::class to satVitalsFactory,
        SharedGpsVitalData::class to gpsVitalsFactory,
        SharedRadioVitalData::class to radioVitalsFactory
    )

    inline fun <reified T> findBySessionId(sessionId: Long): Flow<Result<Vital<T>>> {
        val factory = daoMap[T::class] as DaoFactory<*>
        // Nothing runs until collection; each collector opens the DAO afresh and receives exactly
        // one emission, either success or failure.
        return flow {
            @Suppress("UNCHECKED_CAST")
            (factory.open(userContextUtil.userContext.value.authState) { vitalsDao ->
                (vitalsDao as VitalsDao<*>).findBySessionId(sessionId)
            } as Vital<T>?)?.let { it ->
                emit(Result.success(it))
            } ?: let {
                LoggerModule.provider(FlowCollector::class.simpleName ?: "")
                    .debug("findBySessionId: no value found for session: $sessionId")
                emit(Result.failure(IllegalStateException("No value found for session: $sessionId")))
            }
        }
    }

    inline fun <reified T> findMostRecentVital(deviceId: String): Flow<Vital<T>?> {
        val factory = daoMap[T::class] as DaoFactory<*>
        // Emits exactly one value per collection: the row returned by findFirst cast to Vital<T>,
        // or null when the DAO returns none.
        return flow {
            @Suppress("UNCHECKED_CAST")
            (factory.open(userContextUtil.userContext.value.authState) { vitalsDao ->
                (vitalsDao as VitalsDao<*>).findFirst()
            } as Vital<T>?)?.let { it ->
                emit(it)
            } ?: let {
                emit(null)
            }
        }
    }

    /**
     * Stores one command in the table matching its vitals_type; satellite and GPS go through
     * upsert, while radio goes through insert.
     */
    fun upsertVital(command: VitalsCheckUpdateCommand) {
        when (command.vitals_type) {
            VitalsType.VitalsTypeSatellite -> {
                satVitalsFactory.open(userContextUtil.userContext.value.authState) {
                    it.upsert(
                        command.toSatVital()
                    )
                }
            }
            VitalsType.VitalsTypeGps -> {
                gpsVitalsFactory.open(userContextUtil.userContext.value.authState) {
                    it.upsert(
                        command.toGpsVital()
                    )
                }
            }
            VitalsType.VitalsTypeRadio -> {
                radioVitalsFactory.open(userContextUtil.userContext.value.authState) {
                    it.insert(command.toRadioVital())
                }
            }
            // None, power and motion types are only logged as warnings, and nothing is stored for
            // them.
            VitalsType.VitalsTypeNone -> LoggerModule.provider(VitalsLocalSourceImpl::class.simpleName ?: "").warn("${command.vitals_type} not supported")
            VitalsType.VitalsTypePower -> LoggerModule.provider(VitalsLocalSourceImpl::class.simpleName ?: "").warn("${command.vitals_type} not supported")
            VitalsType.VitalsTypeMotion -> LoggerModule.provider(VitalsLocalSourceImpl::class.simpleName ?: "").warn("${command.vitals_type} not supported")
        }
    }
}
