/*
 * Holds one workspace record and converts it to and from the wire WorkspaceResponse. A response
 * becomes a SharedWorkspace through the secondary constructor or toWorkspace, and toResponse maps
 * it back. The with method merges newer server data into an existing record. Equality and hashing
 * are written by hand so the byte-array mesh key compares by content.
 */
package com.garmevo.somewearshared.workspace

import com.aldanex.wire.StyleSettings
import com.aldanex.wire.WorkspaceAccess
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.user.StyleSettingsUtil
import okio.ByteString
import okio.ByteString.Companion.toByteString

data class SharedWorkspace(
    val rowId: RowId,
    val workspaceId: String,
    val userAccountId: String,
    val localId: String?,
    val userAccountName: String? = null,
    val identityId: String,
    val name: String,
    val standardColorCode: Int? = null,
    val meshKey: ByteArray?,
    val isMemberOf: Boolean
) {
    /**
     * Builds the record with a fresh RowId. A missing style_settings or standard_color gives color
     * code 0 rather than null. isMemberOf is true only when access is WorkspaceAccessOpen.
     */
    constructor(response: WorkspaceResponse) : this(
        rowId = RowId(),
        workspaceId = response.id,
        userAccountId = response.user_account_id,
        localId = response.local_id.takeIfNotEmpty(),
        userAccountName = response.user_account_name,
        identityId = response.identity_id,
        name = response.name,
        standardColorCode = response.style_settings?.standard_color?.value ?: 0,
        meshKey = response.mesh_key.toByteArray(),
        isMemberOf = response.access == WorkspaceAccess.WorkspaceAccessOpen
    )

    /**
     * Recomputed from standardColorCode through StyleSettingsUtil on every access, so it always
     * follows the current color code.
     */
    val styleSettings: StyleSettings get() = StyleSettingsUtil.styleSettings(standardColorCode)

    fun isEmpty() = workspaceId.length == 0 && userAccountId.length == 0

    /**
     * An empty workspaceId alone marks the personal workspace, whereas isEmpty also needs an empty
     * userAccountId.
     */
    fun isPersonal() = workspaceId.length == 0

    /**
     * Takes ids, account fields and membership from other unconditionally and trims the incoming
     * account name. It keeps this record's rowId and standardColorCode, and keeps its name when
     * other's name is empty.
     */
    fun with(other: SharedWorkspace): SharedWorkspace {
        // A null or zero-length incoming key keeps the current one; for example, other.meshKey of
        // size 0 leaves this key unchanged.
        val newMeshKey =
            if (other.meshKey != null && !other.meshKey.isEmpty()) other.meshKey else meshKey
        return copy(
            workspaceId = other.workspaceId,
            userAccountId = other.userAccountId,
            localId = other.localId,
            userAccountName = other.userAccountName?.trim(),
            identityId = other.identityId,
            name = if (other.name.length > 0) other.name else name,
            meshKey = newMeshKey,
            isMemberOf = other.isMemberOf
        )
    }

    /**
     * Matches on either the local row id or the server workspace id, so records with different row
     * ids but the same workspaceId count as the same workspace.
     */
    fun isIdentityEqual(other: SharedWorkspace): Boolean {
        return rowId == other.rowId || workspaceId == other.workspaceId
    }

    // localId is not part of equality; the mesh key is compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SharedWorkspace

        if (rowId != other.rowId) return false
        if (workspaceId != other.workspaceId) return false
        if (userAccountId != other.userAccountId) return false
        if (userAccountName != other.userAccountName) return false
        if (identityId != other.identityId) return false
        if (name != other.name) return false
        if (standardColorCode != other.standardColorCode) return false
        // ByteArray equality is by reference, so keys are compared with contentEquals, and null
        // only matches null.
        if (meshKey != null) {
            if (other.meshKey == null) return false
            if (!meshKey.contentEquals(other.meshKey)) return false
        } else if (other.meshKey != null) return false
        if (isMemberOf != other.isMemberOf) return false

        return true
    }

    /**
     * Hashes a subset of the fields that equals checks, leaving out name and standardColorCode, so
     * equal objects still hash alike. The key uses contentHashCode to agree with contentEquals.
     */
    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + workspaceId.hashCode()
        result = 31 * result + userAccountId.hashCode()
        result = 31 * result + (userAccountName?.hashCode() ?: 0)
        result = 31 * result + identityId.hashCode()
        result = 31 * result + (meshKey?.contentHashCode() ?: 0)
        result = 31 * result + isMemberOf.hashCode()
        return result
    }
}

/**
 * Null account name, local id and mesh key become empty strings and ByteString.EMPTY; style
 * settings are derived from the color code, and no access value is passed.
 */
fun SharedWorkspace.toResponse(): WorkspaceResponse {
    return WorkspaceResponse(
        id = this.workspaceId,
        name = this.name,
        user_account_id = this.userAccountId,
        identity_id = this.identityId,
        user_account_name = this.userAccountName ?: "",
        style_settings = this.styleSettings,
        mesh_key = this.meshKey?.toByteString() ?: ByteString.EMPTY,
        local_id = this.localId ?: ""
    )
}

/**
 * Same as the response constructor, so every call yields a new RowId.
 */
fun WorkspaceResponse.toWorkspace(): SharedWorkspace {
    return SharedWorkspace(this)
}
