package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.core.extension.takeIfNotEmpty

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
     * Phone wins over email unless the phone is blank.
     */
    public val activeContactInfo: String
        get() = if (phone.isNotBlank()) phone else email

    /**
     * Trimmed name, or trimmed contact info when the name is blank.
     */
    public val displayName: String get() = name.trim().ifEmpty { activeContactInfo.trim() }

    /**
     * Checks emptiness only, untrimmed, so a name of spaces is kept.
     */
    public val nameOrContactInfo: String get() = name.ifEmpty { email.ifEmpty { phone } }


    /**
     * Non-empty fields of other win; id stays this one's and isArchived always comes from other.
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
