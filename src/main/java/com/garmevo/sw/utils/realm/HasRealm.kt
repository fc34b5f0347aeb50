package com.garmevo.sw.utils.realm

import io.realm.Realm

/**
 * Presence of this protocol is intended as a signal that we consider a correct thread-safe
 * Realm instance to be available at the call sites that it is extended upon.
 */
interface HasRealm {
    /**
     * Every implementer gets its realm from the single RealmBuilderModule instance.
     */
    fun realm(): Realm = RealmBuilderModule.instance.realm()
}
