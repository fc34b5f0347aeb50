@file:JvmName("ContactDaoImplKt")

package com.garmevo.somewearshared.database.contact

import com.garmevo.db.sql.ContactRow
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.database.sql.toBoolean
import com.garmevo.somewearshared.database.sql.toLong

/**
 * Missing name, email or phone read back as empty strings; any nonzero is_archived reads as true.
 */
internal fun ContactRow.toShared(): SharedContact =
    SharedContact(
        RowId(id),
        user_account_id,
        identity_id,
        local_id,
        workspace_row_id?.let { RowId(it) },
        name.orEmpty(),
        email.orEmpty(),
        phone.orEmpty(),
        is_archived.toBoolean(),
    )

/**
 * Empty strings are written as null, so "" and null store the same way and the text fields both
 * read back as "".
 */
internal fun SharedContact.toEntity(): ContactRow =
    ContactRow(
        id.value,
        userAccountId?.takeIfNotEmpty(),
        identityId?.takeIfNotEmpty(),
        localId?.takeIfNotEmpty(),
        name.takeIfNotEmpty(),
        email.takeIfNotEmpty(),
        phone.takeIfNotEmpty(),
        workspaceRowId?.value,
        isArchived.toLong(),
    )
