/*
 * Registers the factory that builds the health repository singleton from a local source over
 * Scopes and the shared router.
 */
package com.garmevo.sw.biometrics

import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.health.HealthRepository
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.Singleton

internal object HealthRepositoryMod :
    Singleton<HealthRepository>() {

    override lateinit var instanceProvider: () -> HealthRepository

    /**
     * instanceProvider is lateinit, so reading it before setup runs throws.
     */
    fun setup() {
        instanceProvider = {
            HealthRepositoryImpl(
                HealthLocalSource(Scopes),
                AldanexRouter.instance
            )
        }
    }
}
