/*
 * Holds a contact row and builds one from an account and identity record pair. Derived names fall
 * back from name to phone or email, and merge lays another contact's non-empty fields over this
 * one.
 */
package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import com.aldanex.wire.AccountRecord
import com.aldanex.wire.IdentityRecord

public data class SharedContact(
    val id: RowId,
    val userAccountId: String? = null,
    val identityId: String? = null,
    val localId: String? = null,
    val workspaceRowId: RowId? = null,
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val isArchived: Boolean = false,
) {

    /**
     * Checks blank rather than empty, so a whitespace-only phone falls back to email.
     */
    public val activeContactInfo: String
        get() = if (phone.isNotBlank()) phone else email

    public val displayName: String get() = name.trim().ifEmpty { activeContactInfo.trim() }

    /**
     * Unlike displayName, this does no trimming and tries email before phone: empty name, email
     * "a@b", phone "123" gives "a@b" here but "123" there.
     */
    public val nameOrContactInfo: String get() = name.ifEmpty { email.ifEmpty { phone } }


    /**
     * Keeps this id. isArchived always comes from other, while other's null or empty fields keep
     * this contact's values.
     */
    public fun merge(other: SharedContact): SharedContact = copy(
        userAccountId = other.userAccountId?.takeIfNotEmpty() ?: userAccountId,
        identityId = other.identityId?.takeIfNotEmpty() ?: identityId,
        localId = other.localId?.takeIfNotEmpty() ?: localId,
        workspaceRowId = other.workspaceRowId ?: workspaceRowId,
        name = other.name.takeIfNotEmpty() ?: name,
        email = other.email.takeIfNotEmpty() ?: email,
        phone = other.phone.takeIfNotEmpty() ?: phone,
        isArchived = other.isArchived,
    )
}

public fun AccountRecord.toContact(identity: IdentityRecord, workspaceRowId: RowId?): SharedContact {
    // Accepts either the live or the archived identity; matching archived_identity_id marks the
    // contact archived.
    require((identity.id == identity_id || identity.id == archived_identity_id)) { "Identity id must match" }
    return SharedContact(
        id = RowId(),
        userAccountId = id.takeIfNotEmpty(),
        identityId = identity_id.takeIfNotEmpty(),
        localId = local_id.takeIfNotEmpty(),
        workspaceRowId = workspaceRowId,
        name = full_name,
        email = identity.email,
        phone = identity.phone_number,
        isArchived = identity.id == archived_identity_id
    )
}
