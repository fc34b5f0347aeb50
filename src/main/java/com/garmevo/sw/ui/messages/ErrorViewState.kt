package com.garmevo.sw.ui.messages

import android.view.View
import androidx.annotation.StringRes

/**
 * ErrorViewState
 *
 * Error text resource and visibility of the error state UI.
 *
 */
class ErrorViewState(
    @StringRes val errorTextResource: Int? = null,
    val errorStateUiVisibility: Int = View.GONE
) {

    /**
     * Written by hand because this is not a data class; equality still compares references.
     */
    override fun toString(): String {
        return "ErrorViewState(" +
            "errorTextResource=$errorTextResource, " +
            "errorStateUiVisibility=$errorStateUiVisibility" +
            ")"
    }
}
