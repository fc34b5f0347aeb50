/*
 * Holds the process-wide SharedRealm provider; reading instanceProvider before setup throws, and a
 * later setup replaces the earlier provider.
 */
package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.util.LoggerModule

public object SharedRealmModule {
    public lateinit var instanceProvider: () -> SharedRealm

    public fun setup(provider: () -> SharedRealm): Unit {
        LoggerModule.provider(SharedRealmModule::class.simpleName ?: "").debug("setup")
        instanceProvider = provider
    }
}
