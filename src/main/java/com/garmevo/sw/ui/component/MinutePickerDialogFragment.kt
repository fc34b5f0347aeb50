/*
 * Shows an alert dialog with a number wheel for choosing an interval in whole minutes, from 10 to
 * 60. The wheel starts at a seconds value passed in the fragment arguments, and the choice is
 * reported back in seconds. Callers create the fragment with build and set didSelectSeconds before
 * showing it. The update button calls that callback and dismisses the dialog; cancel only
 * dismisses it.
 */
package com.garmevo.sw.ui.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.garmevo.somewearshared.core.api.ConsumerUserProfile
import com.garmevo.sw.R

class MinutePickerDialogFragment: DialogFragment() {

    companion object {
        /**
         * Putting the value in arguments rather than a constructor lets the framework restore it
         * when it recreates the fragment.
         */
        fun build(selectedSeconds: Int): MinutePickerDialogFragment {
            val fragment = MinutePickerDialogFragment()
            val bundle = Bundle()
            bundle.putInt("selectedSeconds", selectedSeconds)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the chosen interval in seconds, always a multiple of 60; if it is null, confirming
     * only dismisses the dialog.
     */
    var didSelectSeconds: ((seconds: Int) -> Unit)? = null

    private val defaultSeconds = ConsumerUserProfile.defaultTrackingFrequency.gpsSeconds
    private var selectedSeconds = defaultSeconds
    /**
     * Lazy because the activity is only reachable once the fragment is attached.
     */
    private val minutePicker : NumberPicker by lazy { NumberPicker(this.activity as Context) }
    private val minGpsIntervalMinutes = 10
    private val maxGpsIntervalMinutes = 60

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A missing argument or a value of 0 falls back to the profile default.
        val cells = arguments?.getInt("selectedSeconds")
        if (cells != null && cells != 0) selectedSeconds = cells
        else selectedSeconds = defaultSeconds
        minutePicker.minValue = minGpsIntervalMinutes
        minutePicker.maxValue = maxGpsIntervalMinutes
        // Integer division drops leftover seconds, e.g. 930 s gives minute 15. The value is read
        // back because NumberPicker adjusts values outside 10 to 60.
        var selectedMinute = selectedSeconds / 60
        minutePicker.value = (selectedMinute)
        selectedMinute = minutePicker.value
        // Without this, scrolling past 60 would wrap around to 10.
        minutePicker.wrapSelectorWheel = false
        // The positive-button lambda captures this local, so the last position of the wheel is
        // what gets reported.
        minutePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            selectedMinute = newVal
        }

       // On update, the minute is multiplied back to seconds, e.g. 15 reports 900.
       return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.tracking_interval_minute_dialog_title)
            .setMessage(R.string.tracking_interval_minute_dialog_message)
            .setView(minutePicker)
            .setPositiveButton(R.string.update) { dialog, which ->
                didSelectSeconds?.invoke(selectedMinute * 60)
                dialog.dismiss()
            }
           .setNeutralButton(R.string.cancel) { dialog, which ->
               dialog.dismiss()
           }
            .create();
    }
}
