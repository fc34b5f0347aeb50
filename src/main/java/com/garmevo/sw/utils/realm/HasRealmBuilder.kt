/*
 * Gives implementers default access to the shared RealmBuilderModule instance.
 */
package com.garmevo.sw.utils.realm

interface HasRealmBuilder {

    val realmBuilder: RealmBuilder
        get() = RealmBuilderModule.instance

}
