/*
 * Sorts Package.PackageType values into categories: Message and TakMessage are messages, and only
 * MediaPart is high-speed.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package

object PackageTypeCategories {
    fun isMessage(type: Package.PackageType): Boolean =
        type == Package.PackageType.Message ||
            type == Package.PackageType.TakMessage

    fun isHighSpeed(type: Package.PackageType): Boolean =
        type == Package.PackageType.MediaPart
}
