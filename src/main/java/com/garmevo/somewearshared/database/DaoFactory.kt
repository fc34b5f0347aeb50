/*
 * Builds Daos for an auth state: open scopes one to a block and closes it, while buildDao takes
 * the state from the current user context.
 */
package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.HasUserContextUtil

public interface DaoFactory<DaoType : Dao<*>> {
    public fun build(authState: AuthProvider.State): DaoType
}

public inline fun <DaoType : Dao<*>, T> DaoFactory<DaoType>.open(
    authState: AuthProvider.State,
    block: (DaoType) -> T,
): T {
    val dao = build(authState)
    try {
        return block(dao)
    } finally {
        dao.close()
    }
}

public fun <DaoType : Dao<*>, Receiver> Receiver.buildDao(
    factory: DaoFactory<DaoType>,
): DaoType where Receiver : HasUserContextUtil = factory.build(userContextUtil.userContext.value.authState)
