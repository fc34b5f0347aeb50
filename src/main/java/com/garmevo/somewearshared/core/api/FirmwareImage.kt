/*
 * Pairs a firmware version with where its image is found.
 */
package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.core.common.FirmwareVersion

data class FirmwareImage(
    val version: FirmwareVersion,
    val path: FirmwareImagePath,
)
