package com.garmevo.somewearshared.database

import com.garmevo.somewearshared.common.UUID

/** The id of a stored row; a new one is a random UUID. */
data class RowId(val value: String = UUID().toString())
