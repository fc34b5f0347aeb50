/*
 * Holds an optional start and end instant, both defaulting to null.
 */
package com.garmevo.somewearshared.core.api.database

import kotlinx.datetime.Instant

data class TimeFilter(val startDate: Instant? = null, val endDate: Instant? = null)
