package com.garmevo.somewearshared.database

import com.aldanex.wire.AccountRecord
import com.aldanex.wire.IdentityRecord
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty

public fun AccountRecord.toContact(identity: IdentityRecord, workspaceRowId: RowId?): SharedContact {
    // Identity must be the account's current or archived one, else IllegalArgumentException.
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
