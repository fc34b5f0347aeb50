package com.garmevo.somewearshared.vitals

import com.garmevo.somewearshared.database.Dao

/** Stores radio vitals; each update is a new row. */
interface RadioVitalsDao : VitalsDao<SharedRadioVitalData>, Dao<Vital<SharedRadioVitalData>>
