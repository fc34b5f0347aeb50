/*
 * Shows a single-choice dialog of the recognized radio channels and returns the picked channel, or
 * null when the user makes no choice. The extension functions below build the two-line labels that
 * the dialog lists.
 */
package com.garmevo.uicomponent.device

import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.uicomponent.R
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.FullContext
import com.garmevo.uicomponent.util.attachSingleChoiceList

object RadioChannelPicker {
    suspend fun presentPicker(
        currentChannel: RadioChannel,
        fullContext: FullContext,
    ): RadioChannel? {
        // A current channel that is not in the recognized list preselects the first entry instead
        // of passing -1 to the dialog.
        val selectedIndex = RadioChannel.getRecognizedChannels().indexOf(currentChannel)
            .takeIf { it != -1 } ?: 0
        // Labels keep the order of getRecognizedChannels, so the index the dialog returns is used
        // against that same list below.
        val items = RadioChannel.getRecognizedChannels()
            .map { it.toDisplayString() }
            .toTypedArray()

        val presenter = DialogPresenter.builder(fullContext.presenter)
            .setTitle(fullContext.getString(R.string.swui_settings_radio_channel))
            .attachSingleChoiceList(
                items = items,
                positive = fullContext.getString(R.string.swui_settings_change),
                negative = fullContext.getString(R.string.swui_cancel),
                initialSelection = selectedIndex,
            )
        // A null result or -1 both mean nothing was chosen.
        val selectedResult = presenter.show() ?: return null
        if (selectedResult == -1) {
            return null
        }

        // Only the two frequencies are copied from the recognized entry into a new RadioChannel.
        return RadioChannel(
            lowSpeedFrequencyHz =  RadioChannel.getRecognizedChannels()[selectedResult].lowSpeedFrequencyHz,
            highSpeedFrequencyHz =  RadioChannel.getRecognizedChannels()[selectedResult].highSpeedFrequencyHz,
        )
    }
}

fun RadioChannel.toDisplayStringShort(): String {
    return  "${RadioChannel.convertToMHz(lowSpeedFrequencyHz)}Mhz, " +
            "${RadioChannel.convertToMHz(highSpeedFrequencyHz)}Mhz"
}

fun RadioChannel.toDisplayString(): String {
    // The name sits on its own line above the two frequencies in MHz.
    return  "${name}:\n${toDisplayStringShort()}"
}
