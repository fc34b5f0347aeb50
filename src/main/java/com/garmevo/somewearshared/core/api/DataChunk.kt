/*
 * Pairs a DataChunkCommand with an IMEI string.
 */
package com.garmevo.somewearshared.core.api

import com.aldanex.wire.DataChunkCommand

data class DataChunk(
    val imei: String,
    val chunk: DataChunkCommand,
)
