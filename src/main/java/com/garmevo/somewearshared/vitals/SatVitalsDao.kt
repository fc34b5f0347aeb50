package com.garmevo.somewearshared.vitals

/**
 * Inserts each entity one at a time; an empty collection inserts nothing.
 */
fun SatVitalsDao.insert(entities: Collection<Vital<SharedSatVitalData>>) {
    entities.forEach { insert(it) }
}
