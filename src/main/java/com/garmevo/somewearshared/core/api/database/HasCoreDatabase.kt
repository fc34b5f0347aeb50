/*
 * Mixin that hands implementers the shared CoreDatabase through a default getter.
 */
package com.garmevo.somewearshared.core.api.database

interface HasCoreDatabase {

    val coreDatabase: CoreDatabase
        get() = CoreDatabase.instance

}
