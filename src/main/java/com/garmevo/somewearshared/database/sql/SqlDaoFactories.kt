/*
 * Supplies DAO factories for workspaces and contacts, each backed by the same SqlDatabaseFactory.
 * The factories never read the auth state passed to build; each call creates a new DAO over that
 * shared factory.
 */
package com.garmevo.somewearshared.database.sql

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.contact.ContactDao
import com.garmevo.somewearshared.database.DaoFactory
import com.garmevo.somewearshared.database.contact.ContactDaoImpl
import com.garmevo.somewearshared.workspace.WorkspaceDao

class SqlDaoFactories constructor(val sqlDatabaseFactory: SqlDatabaseFactory) {
    val workspaceDaoFactory: DaoFactory<WorkspaceDao> = object : DaoFactory<WorkspaceDao> {
        // Every call returns a fresh WorkspaceDaoImpl, and authState has no effect on which
        // database it uses.
        override fun build(authState: AuthProvider.State): WorkspaceDao =
            WorkspaceDaoImpl(sqlDatabaseFactory)
    }

    /**
     * This works the same way as workspaceDaoFactory: a new ContactDaoImpl is built per call, and
     * authState is ignored.
     */
    val contactDaoFactory: DaoFactory<ContactDao> = object : DaoFactory<ContactDao> {
        override fun build(authState: AuthProvider.State): ContactDao =
            ContactDaoImpl(sqlDatabaseFactory)
    }
}
