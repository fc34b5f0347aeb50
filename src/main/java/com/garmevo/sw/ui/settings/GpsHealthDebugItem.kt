/*
 * Renders a GPS health section: a spacer, a header framed by separators, and a padded column of
 * labelled values followed by a note about PDOP. The class works directly against the Compose
 * runtime. It takes the Composer and the changed bitmask as explicit arguments and passes them,
 * with fixed flag values, to every child call. When gpsHealth is null, nothing is drawn. Otherwise
 * each value is shown as a bold label and normal text through activity.BoldStartingText, and
 * missing values fall back to an off, false or unreported string.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.GpsFixQuality
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.ui.component.string

internal class GpsHealthDebugItem(
    private val gpsHealth: DeviceGpsHealth?,
    private val activity: HardwareSettingsActivity,
): Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Can return at three points: after skipping, when there is no health data, or at the end. Any
     * trace started below must be ended on each of the last two paths.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            // Skipping to the group end keeps the previously composed content, so the function
            // must return right after this call without emitting anything.
            composer.skipToGroupEnd()
            return
        }
        // The trace event is started only while tracing is active. The matching traceEventEnd
        // calls below check the same condition so that the start and end stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -1537355752,
                changed,
                -1,
                "com.garmevo.sw.ui.settings.HardwareSettingsActivity.gpsHealthDebugSection.<anonymous> (HardwareSettingsActivity.kt:1090)",
            )
        }
        // With no health data, the trace is closed and the section is left out entirely, spacer
        // and separators included. Past this check, gpsHealth is smart-cast to non-null inside the
        // column.
        if (gpsHealth == null) {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Spacer, separator, header, separator: the header is boxed between two lines above the
        // values.
        Views.SectionSpacer(
            modifier = null,
            composer = composer,
            changed = 48,
            default = 1
        )
        Views.SeparatorLine(
            topMarginDp = 0f,
            heightDp = 0f,
            composer = composer,
            changed = 384,
            default = 3
        )
        SettingsViews.SectionHeaderRow(
            stringResId = R.string.hotspot_gps_health_title,
            composer = composer,
            changed = 54
        )
        Views.SeparatorLine(0f, 0f, composer, 384, 3)
        Column(
            modifier = Modifier.padding(
                start = Spacers.rowPadding,
                top = Spacers.s12,
                end = Spacers.rowPadding,
                bottom = Spacers.s12
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // remember keeps one text style instance across recompositions, and all five rows
            // share it.
            val textStyle = remember { TextStyles.BodyTextStyle14() }
            // The top padding of s4 separates the rows vertically. The same value is reused for
            // each row.
            val padding = PaddingValues(top = Spacers.s4)
            // Only an isOn value of true shows On. Both false and null show Off.
            activity.BoldStartingText(
                boldText = string(
                    R.string.hotspot_gps_health_gps_on,
                    composer,
                    6
                ),
                normalText = string(
                    if (gpsHealth.isOn == true) R.string.on else R.string.off,
                    composer,
                    0
                ),
                textStyle = textStyle,
                padding = padding,
                composer = composer,
                changed = 36224
            )
            // A null isTimeValid is treated as false, so unknown time validity reads the same as
            // invalid time.
            val timeValid = gpsHealth.isTimeValid == true
            activity.BoldStartingText(
                boldText = string(R.string.hotspot_gps_health_time, composer, 6),
                normalText = string(
                    if (timeValid) R.string.true_string else R.string.false_string,
                    composer,
                    0
                ),
                textStyle = textStyle,
                padding = padding,
                composer = composer,
                changed = 36224
            )
            // Only null falls back to the unreported string. A reported count of 0 is shown as
            // "0".
            val numSatellites = gpsHealth.numSatellites
            val normalText3 =
                if (numSatellites != null) {
                    numSatellites.toString()

                }else {
                    string(R.string.hotspot_gps_health_unreported, composer, 6)
            }
            activity.BoldStartingText(
                boldText = string(
                    R.string.hotspot_gps_health_num_satellites,
                    composer,
                    6
                ),
                normalText = normalText3,
                textStyle = textStyle,
                padding = padding,
                composer = composer,
                changed = 36224
            )
            // A null fix quality is mapped to GpsFixQuality.Unreported first. The activity then
            // turns the quality into text using the current context.
            val normalText4 = activity.fixQualityToDisplayString(
                context(composer, 0),
                gpsHealth.fixQuality ?: GpsFixQuality.Unreported
            )
            activity.BoldStartingText(
                boldText = string(R.string.hotspot_gps_health_quality, composer, 6),
                normalText = normalText4,
                textStyle = textStyle,
                padding = padding,
                composer = composer,
                changed = 36224
            )
            // A reported PDOP is shown through toString with no rounding or unit. Null shows the
            // unreported string.
            val precisionPdop = gpsHealth.precisionPdop
            val normalText5: String =
                if (precisionPdop != null) precisionPdop.toString() else string(
                    R.string.hotspot_gps_health_unreported,
                    composer,
                    6
                )
            activity.BoldStartingText(
                boldText = string(R.string.hotspot_gps_health_pdop, composer, 6),
                normalText = normalText5,
                textStyle = textStyle,
                padding = padding,
                composer = composer,
                changed = 36224
            )
            // A smaller explanatory note in the secondary colour sits directly under the PDOP row,
            // inside the same column.
            Text(
                text = string(R.string.hotspot_gps_health_pdop_info, composer, 6),
                style = TextStyles.BodyTextStyle13(Colors.secondaryOnSurface)
            )
        }
        // The closing separator ends the section after the column.
        Views.SeparatorLine(0f, 0f, composer, 384, 3)
        // Closes the trace on the normal path, matching the early close used when gpsHealth is
        // null.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
