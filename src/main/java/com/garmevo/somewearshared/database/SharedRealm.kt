package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.util.RealmResultsInterface

public interface SharedRealm {
    /**
     * Convert with toFlow to receive each update as a List.
     */
    public fun findContactsInActiveWorkspace(): RealmResultsInterface<SharedContact>
}
