package com.garmevo.db.realm

import com.garmevo.somewearshared.core.api.database.TimeFilter

import io.realm.RealmObject
import io.realm.RealmQuery

import java.util.Date

/**
 * Narrows a Realm query to records whose named Date field lies within the filter's bounds,
 * inclusive at both ends.
 */
internal fun <T : RealmObject> RealmQuery<T>.filterByTimeInclusive(
    dateFieldName: String,
    timeFilter: TimeFilter,
): RealmQuery<T> {

    if ((timeFilter.startDate == null) && (timeFilter.endDate == null)) return this

    // Either bound may be absent and gives an open range; conditions are added to this query in
    // place.
    timeFilter.startDate?.let { sd ->
        greaterThanOrEqualTo(dateFieldName, Date(sd.toEpochMilliseconds()))
    }

    timeFilter.endDate?.let { ed ->
        lessThanOrEqualTo(dateFieldName, Date(ed.toEpochMilliseconds()))
    }

    return this
}
