/*
 * Shared Compose pieces for list-style screens: separator lines, gap rows between sections and at
 * the bottom, a disclosure arrow, the nav bar title and the secure mesh tooltip text.
 * SeparatorLine builds on Separator by adding width, side insets and a backing surface.
 * SectionSpacer and Footer are empty rows that differ only in height. None of these hold state, so
 * each can be called in any order.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R

object Views {
    /**
     * Padding comes before background, so the separator surface only covers the span inside the
     * start and end insets.
     */
    @Composable
    fun SeparatorLine(
        startPadding: Dp = 0.dp,
        endPadding: Dp = 0.dp
    ) =
        Separator(
            Modifier
                .fillMaxWidth()
                .padding(start = startPadding, end = endPadding)
                .height(1.dp)
                .background(Colors.separatorCellSurface))

    /** The nav bar title: uppercased, in the app bar style. */
    @Composable
    fun NavBarTitle(title: String) = BasicNavBarTitle(title)()

    @Composable
    fun Arrow(
        modifier: Modifier = Modifier,
        disabled: Boolean = false
    ) {
        // A disabled arrow takes the secondaryOnSurface tint, otherwise secondaryGray; sizeIn sets
        // only minimums of 7 by 12 dp, so the arrow can grow past them.
        Icon(
            R.drawable.ic_arrow,
            modifier.sizeIn(minWidth = 7.dp, minHeight = 12.dp),
            R.string.accessibility_button,
            if (disabled) Colors.secondaryOnSurface else Colors.secondaryGray)
    }

    @Composable
    fun SectionSpacer(modifier: Modifier = Modifier) {
        // The row has no children, so only the modifier gives it size and colour, and the caller's
        // modifier is applied before the fixed 12 dp height.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(12.dp)
                .background(Colors.separatorCellSurface),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) { }
    }

    @Composable
    fun Footer(modifier: Modifier = Modifier) {
        // Same as SectionSpacer but 16 dp tall, to close the end of a list.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(Colors.separatorCellSurface),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) { }
    }

    /** What secure mesh is, for the hardware settings tooltip dialog, above its OK button. */
    @Composable
    fun SecureMeshTooltip() =
        Text(
            text = stringResource(R.string.secure_mesh_tooltip),
            modifier = Modifier.padding(bottom = Spacers.s8),
            style = TextStyles.bodyTextStyle16)

    /**
     * Draws a 1 dp divider in the separatorColor resource; padding(0.dp) adds no inset, so any
     * inset comes from the caller's modifier.
     */
    @Composable
    fun Separator(
        modifier: Modifier = Modifier) =
        Divider(
            modifier = modifier.padding(0.dp),
            color = colorResource(id = R.color.separatorColor),
            thickness = 1.dp
        )
}
