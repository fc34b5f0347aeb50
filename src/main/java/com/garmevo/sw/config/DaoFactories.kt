/*
 * Builds DAOs bound to the signed-in user's Realm. Each build call invokes the realmBuilder lambda
 * again and opens a realm keyed by that user's uid.
 */
package com.garmevo.sw.config

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.workspace.WorkspaceDao
import com.garmevo.sw.model.repository.WorkspaceDaoImpl
import com.garmevo.sw.utils.realm.RealmBuilder

import io.realm.Realm

class DaoFactories(val realmBuilder: () -> RealmBuilder) {

    val workspaceDaoFactory: DaoFactory<WorkspaceDao> = object : DaoFactory<WorkspaceDao> {
        override fun build(authState: AuthProvider.State): WorkspaceDao {
            return WorkspaceDaoImpl(realm = realm(authState))
        }
    }

    private fun realm(authState: AuthProvider.State): Realm {
        // With no signed-in user the uid is null, and null is passed to RealmBuilder.realm.
        return realmBuilder().realm(authState.signedInUser()?.uid)
    }
}
