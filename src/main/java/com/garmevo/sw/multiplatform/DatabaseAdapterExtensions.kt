/*
 * Wraps Realm query results in a mapping adapter and converts a Realm Contact into the shared
 * SharedContact model, wrapping its ids in RowId.
 */
@file:JvmName("DatabaseAdapterKt")

package com.garmevo.sw.multiplatform

import com.garmevo.somewearshared.database.RowId
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.sw.model.entities.Contact
import io.realm.RealmResults

/**
 * Both type arguments are inferred from the receiver and mapper, so the adapter yields M for each
 * row.
 */
internal fun <E, M : Any> RealmResults<E>.toAdapter(mapper: (E) -> M) = RealmResultsAdapter(this, mapper)

internal fun Contact.toSharedContact(): SharedContact {
    return SharedContact(
        id = RowId(this.id),
        userAccountId = this.userAccountId,
        identityId = this.identityId,
        localId = this.localId,
        workspaceRowId = this.workspace?.id?.let { RowId(it) },
        name = this.name,
        email = this.email,
        phone = this.phone,
        isArchived = this.isArchived,
    )
}
