/*
 * Lets callers switch the active user's Realm configuration and run scoped Realm work.
 */
package com.garmevo.db.realm

import com.garmevo.somewearshared.auth.UserContext

import io.realm.Realm

interface ActiveCoreRealmFileManagerInterface {
    fun setActiveConfig(activeUser: UserContext)
    fun <T> use(block: (Realm) -> T): T?
}
