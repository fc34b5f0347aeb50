/*
 * Exposes the app's Realm contacts to shared code: one Realm is opened on construction,
 * active-workspace contacts are served from it as mapped live results, and closeRealm releases it.
 */
package com.garmevo.sw.multiplatform

import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.database.SharedRealm
import com.garmevo.somewearshared.util.RealmResultsInterface
import com.garmevo.sw.model.findContactsInActiveWorkspace
import com.garmevo.sw.utils.realm.HasRealm
import io.realm.Realm

internal class DatabaseAdapter: SharedRealm, HasRealm {
    private val realm = realm()

    override fun realm(): Realm {
        return super<HasRealm>.realm()
    }

    override fun findContactsInActiveWorkspace(): RealmResultsInterface<SharedContact> {
        return realm.findContactsInActiveWorkspace(true, true).toAdapter { it.toSharedContact() }
    }

    fun closeRealm() {
        realm.close()
    }
}
