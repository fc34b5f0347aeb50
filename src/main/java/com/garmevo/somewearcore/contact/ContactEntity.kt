/*
 * Immutable contact record linking a callsign and atakUid to an optional account and workspace.
 */
package com.garmevo.somewearcore.contact

import com.garmevo.somewearcore.workspace.WorkspaceEntity

data class ContactEntity(
    val realmId: String,
    val userAccountId: String?,
    val callsign: String,
    val atakUid: String,
    val workspace: WorkspaceEntity?,
)
