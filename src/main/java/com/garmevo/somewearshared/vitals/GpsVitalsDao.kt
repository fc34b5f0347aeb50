package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.database.Dao

/** Stores GPS vitals, one row a session. */
interface GpsVitalsDao : VitalsDao<SharedGpsVitalData>, Dao<Vital<SharedGpsVitalData>>
