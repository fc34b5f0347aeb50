package com.garmevo.somewearshared.core.internal.service

import com.aldanex.wire.Package

/**
 * Every package type except MediaPart needs delivery confirmation.
 */
internal fun Package.requiresConfirmation(): Boolean =
    type != Package.PackageType.MediaPart
