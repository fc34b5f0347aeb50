/*
 * Lets a class expose a factory that produces workspace data-access objects.
 */
package com.garmevo.somewearshared.workspace

import com.garmevo.somewearshared.database.DaoFactory

interface HasWorkspaceDao {
    val workspaceDaoFactory: DaoFactory<WorkspaceDao>
}
