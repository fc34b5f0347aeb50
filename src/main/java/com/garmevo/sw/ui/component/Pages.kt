/*
 * Compose page scaffolds that stack a nav bar above the caller's content on Colors.surface.
 * HotspotNavBarPage wraps the column in a Box so its snackbar can draw over the content. The
 * snackbar's visibility flag is a MutableState that the caller and the snackbar's dismiss both
 * write. BasicNavBarPage is a plain column with no overlay.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.garmevo.sw.R
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel

/**
 * Whole pages: a nav bar above the caller's content on the surface colour.
 */
object Pages {

    /**
     * The hotspot bar's back button calls openSettings. While showConnectingHelpSnackbar is set, a
     * snackbar over the content offers the troubleshooting help; dismissing it clears the flag.
     */
    @Composable
    fun HotspotNavBarPage(
        title: String,
        deviceViewModel: DeviceStatusBarViewModel,
        openSettings: () -> Unit,
        showConnectingHelpSnackbar: MutableState<Boolean>,
        showSnackbarTroubleshootingHelp: () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The Box stacks its children in order, so the snackbar, added after the Column, draws on
        // top of the bar and the content.
        Box(Modifier.fillMaxSize().background(Colors.surface)) {
            Column(Modifier.fillMaxSize()) {
                // The bar's back action is openSettings, not a back navigation.
                NavBars.HotspotNavBar(title, deviceViewModel, onBack = openSettings)
                content()
            }
            // Reading value during composition makes this recompose when the flag changes. Dismiss
            // sets it to false, and the snackbar leaves on the next recomposition.
            if (showConnectingHelpSnackbar.value) {
                // ActionSnackbar is called with Snackbars as its receiver.
                with(Snackbars) {
                    ActionSnackbar(
                        text = string(R.string.ble_selector_tip_two),
                        ctaText = string(R.string.device_intro_3_title),
                        onClickCta = showSnackbarTroubleshootingHelp,
                        onDismiss = { showConnectingHelpSnackbar.value = false },
                    )
                }
            }
        }
    }

    /**
     * onBackClick defaults to null and is passed to BasicNavBar as it stands.
     */
    @Composable
    fun BasicNavBarPage(
        title: String,
        onBackClick: (() -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // With no overlay there is no Box, so the Column itself carries the background.
        Column(Modifier.fillMaxSize().background(Colors.surface)) {
            NavBars.BasicNavBar(title, onBackClick)
            content()
        }
    }
}
