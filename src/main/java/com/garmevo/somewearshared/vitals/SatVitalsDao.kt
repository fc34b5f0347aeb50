package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.database.Dao

/** Stores satellite vitals, one row a session. */
interface SatVitalsDao : VitalsDao<SharedSatVitalData>, Dao<Vital<SharedSatVitalData>>

/**
 * Inserts each entity one at a time; an empty collection inserts nothing.
 */
fun SatVitalsDao.insert(entities: Collection<Vital<SharedSatVitalData>>) {
    entities.forEach { insert(it) }
}
