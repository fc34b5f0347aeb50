/*
 * Looks up the stored satellite vital for one session through the DAO opened with the current auth
 * state. Each collection of the returned flow runs the lookup once and emits one Result: success
 * with the record, or failure with an IllegalStateException if none exists.
 */
package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.open
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun findSatVitalBySessionId(
    dao: DaoFactory<*>,
    localSource: VitalsLocalSourceImpl,
    sessionId: Long
): Flow<Result<Vital<SharedSatVitalData>>> =
        flow {
            // The auth state is read at collection time, so every collection uses the auth state
            // current then.
            val userContext: UserContext = localSource.userContextUtil.userContext.value
            val authState = userContext.authState

            val v: Vital<SharedSatVitalData>? =
                    dao.open(authState) {
                        (it as VitalsDao<SharedSatVitalData>).findBySessionId(sessionId)
                    }
            if (v != null) {
                emit(Result.success(v))
            } else {
                LoggerModule.provider(FlowCollector::class.simpleName ?: "")
                        .debug("findBySessionId: no value found for session: $sessionId")
                emit(Result.failure(IllegalStateException("No value found for session: $sessionId")))
            }
        }
