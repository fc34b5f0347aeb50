/*
 * Exposes an optional ContactDao factory; contactDao throws when it is null.
 */
package com.garmevo.somewearshared.contact

import com.garmevo.somewearshared.database.DaoFactory

interface HasContactDao {
    val contactDaoFactory: DaoFactory<ContactDao>?
}
