/*
 * Holds a view and a flag, false by default, saying whether placement goes above it.
 */
package com.garmevo.sw.ui.device

import android.view.View

data class SnackbarPlacement(val view: View, val isAboveView: Boolean = false)
