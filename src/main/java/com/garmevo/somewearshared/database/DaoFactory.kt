package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.auth.AuthProvider

public interface DaoFactory<DaoType : Dao<*>> {
    /**
     * The caller owns the returned DAO and must close it.
     */
    public fun build(authState: AuthProvider.State): DaoType
}
