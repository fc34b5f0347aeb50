/*
 * Maps each button function to a display label, looked up from string resources through a
 * FullContext.
 */
package com.garmevo.uicomponent.device

import com.garmevo.somewearshared.core.util.ButtonFunction
import com.garmevo.uicomponent.R
import com.garmevo.uicomponent.util.FullContext

/**
 * The when has no else branch, so a new ButtonFunction case will not compile until it gets a label
 * here.
 */
fun ButtonFunction.toDisplayString(fullContext: FullContext): String =
    when (this) {
        ButtonFunction.Tracking -> fullContext.getString(R.string.swui_button_function_tracking)
        ButtonFunction.Satellite -> fullContext.getString(R.string.swui_button_function_satellite)
        ButtonFunction.Sensor -> fullContext.getString(R.string.swui_button_function_sensor)
        ButtonFunction.None -> fullContext.getString(R.string.swui_button_function_none)
    }
