package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearshared.core.api.FirmwareImagePath
import com.garmevo.somewearshared.core.common.FirmwareVersion

/** A firmware image version and its path. */
data class FirmwareImage(val version: FirmwareVersion, val path: FirmwareImagePath)
