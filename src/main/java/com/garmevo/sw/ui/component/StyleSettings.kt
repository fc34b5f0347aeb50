/*
 * Chooses a drawable resource for a style icon from the status flags passed in. The flags are
 * checked in a fixed priority, active SOS before health danger before an active route before the
 * plain inactive look, so only the first true flag counts. Within each status the icon type picks
 * the variant, and a null, none or unrecognized icon falls back to a generic base drawable.
 */
package com.garmevo.sw.ui.component

import androidx.annotation.DrawableRes
import com.aldanex.gen.StyleProto
import com.garmevo.sw.R

@DrawableRes
fun StyleProto.StyleSettings.Icon?.toRes(
    hasActiveSos: Boolean,
    hasHealthDanger: Boolean,
    isRouteActive: Boolean,
): Int {
    // Flag order matters: when hasActiveSos and hasHealthDanger are both true, the SOS drawable
    // wins.
    return when {
        hasActiveSos -> {
            // Under SOS only the ground person gets its own drawable; every other icon, null
            // included, shares one SOS drawable.
            when (this) {
                StyleProto.StyleSettings.Icon.IconGroundPerson -> R.drawable.ic_sos_icon
                else -> R.drawable.ic_resource_sos_icon
            }
        }
        hasHealthDanger -> {
            when (this) {
                StyleProto.StyleSettings.Icon.IconGroundPerson -> R.drawable.user_with_issue
                StyleProto.StyleSettings.Icon.IconGroundAutomobile -> R.drawable.ic_resource_car_issue_icon
                StyleProto.StyleSettings.Icon.IconAirFixedWing -> R.drawable.ic_resource_plane_issue_icon
                StyleProto.StyleSettings.Icon.IconAirRotaryWing -> R.drawable.ic_resource_heli_issue_icon
                StyleProto.StyleSettings.Icon.IconSeaVessel -> R.drawable.ic_resource_boat_issue_icon
                // The receiver is nullable, so null is listed alongside IconNone and UNRECOGNIZED
                // to make this when exhaustive without an else branch.
                StyleProto.StyleSettings.Icon.IconNone,
                StyleProto.StyleSettings.Icon.UNRECOGNIZED,
                null -> R.drawable.ic_resource_base_issue_icon
            }
        }
        isRouteActive -> {
            when (this) {
                StyleProto.StyleSettings.Icon.IconGroundPerson -> R.drawable.active_user
                StyleProto.StyleSettings.Icon.IconGroundAutomobile -> R.drawable.ic_resource_car_active_icon
                StyleProto.StyleSettings.Icon.IconAirFixedWing -> R.drawable.ic_resource_plane_active_icon
                StyleProto.StyleSettings.Icon.IconAirRotaryWing -> R.drawable.ic_resource_heli_active_icon
                StyleProto.StyleSettings.Icon.IconSeaVessel -> R.drawable.ic_resource_boat_active_icon
                StyleProto.StyleSettings.Icon.IconNone,
                StyleProto.StyleSettings.Icon.UNRECOGNIZED,
                null -> R.drawable.ic_resource_base_active_icon
            }
        }
        else -> {
            // Reached only when all three flags are false.
            when (this) {
                StyleProto.StyleSettings.Icon.IconGroundPerson -> R.drawable.inactive_user
                StyleProto.StyleSettings.Icon.IconGroundAutomobile -> R.drawable.ic_resource_car_inactive_icon
                StyleProto.StyleSettings.Icon.IconAirFixedWing -> R.drawable.ic_resource_plane_inactive_icon
                StyleProto.StyleSettings.Icon.IconAirRotaryWing -> R.drawable.ic_resource_heli_inactive_icon
                StyleProto.StyleSettings.Icon.IconSeaVessel -> R.drawable.ic_resource_boat_inactive_icon
                StyleProto.StyleSettings.Icon.IconNone,
                StyleProto.StyleSettings.Icon.UNRECOGNIZED,
                null -> R.drawable.ic_resource_base_inactive_icon
            }
        }
    }
}
