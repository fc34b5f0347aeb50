/*
 * Pairs a realm ID with a workspace ID as a plain value.
 */
package com.garmevo.somewearcore.workspace

data class WorkspaceEntity(
    val realmId: String,
    val workspaceId: String,
)
