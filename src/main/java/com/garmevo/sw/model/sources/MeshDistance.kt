/*
 * Buckets a raw mesh signal reading into four distance levels and maps each level to an optional
 * colour resource for display.
 */
package com.garmevo.sw.model.sources

import androidx.annotation.ColorRes
import com.garmevo.sw.R

enum class MeshDistance {
    Close, SomewhatClose, Far, OutOfNetwork;

    companion object {
        fun calculateFrom(signalRssi: Int): MeshDistance =
            if (signalRssi == -1 || signalRssi < 100) {
                OutOfNetwork
            } else {
                if (signalRssi < 148) {
                    // 100-148 - Far
                    Far
                } else if (signalRssi < 214) {
                    // 148-214 - Somewhat Close
                    SomewhatClose
                } else {
                    // 214 and above - Close
                    Close
                }
            }

        @ColorRes
        fun colorResFrom(meshDistance: MeshDistance): Int? = when (meshDistance) {
            // Null tells callers to show no distance colour.
            OutOfNetwork -> null
            Far -> R.color.error // Far
            SomewhatClose -> R.color.secondaryAccent // Somewhat Close
            Close -> R.color.tertiaryAccent // Close
        }

    }
}
