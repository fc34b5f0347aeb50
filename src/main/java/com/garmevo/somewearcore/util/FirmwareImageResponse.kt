/*
 * Models a firmware lookup's outcome: an image at a URL with its version and optional signature,
 * an up-to-date result, or an error.
 */
package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.core.common.FirmwareVersion

sealed class FirmwareImageResponse {
    data class Available(
        val version: FirmwareVersion,
        val url: String,
        val signature: FirmwareImageSignature?,
    ) : FirmwareImageResponse() {
        /**
         * Prints only the version and URL, leaving the signature out.
         */
        override fun toString(): String {
            return "version=${version.displayString} url=$url"
        }
    }

    object UpToDate : FirmwareImageResponse()

    object Error : FirmwareImageResponse()
}
