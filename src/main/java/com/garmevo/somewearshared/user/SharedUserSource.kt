/*
 * Declares the user data source, with asset and workspace operations, reachable through a
 * Singleton companion whose provider is set at runtime. It also adds WorkspaceResponse checks
 * based on the access value.
 */
package com.garmevo.somewearshared.user

import com.aldanex.wire.WorkspaceAccess
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.config.Source
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.util.Singleton
import com.garmevo.somewearshared.workspace.SharedWorkspace

interface SharedUserSource : Source {

  suspend fun refreshAssets(): List<SharedContact>?

  suspend fun refreshWorkspaces(): Boolean

  fun activateWorkspace(workspace: SharedWorkspace?): Boolean

  fun deleteWorkspace(workspace: SharedWorkspace)

  companion object : Singleton<SharedUserSource>() {
    // Because this is lateinit, reading it before a provider is assigned throws
    // UninitializedPropertyAccessException.
    override lateinit var instanceProvider: () -> SharedUserSource
  }

}

/**
 * Archived means access is closed, and deleted is a separate access value checked below.
 */
val WorkspaceResponse.isArchived: Boolean get() = access == WorkspaceAccess.WorkspaceAccessClosed

val WorkspaceResponse.isDeleted: Boolean get() = access == WorkspaceAccess.WorkspaceAccessDeleted
