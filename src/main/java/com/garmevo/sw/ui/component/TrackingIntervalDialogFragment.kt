/*
 * Shows a dialog with two side-by-side `NumberPicker`s for a GPS interval and a sending interval,
 * in seconds from 1 to 3600. `build` stores the starting values in the fragment arguments.
 * `onCreateDialog` reads them back, replaces out-of-range values with 1800, wires the pickers and
 * creates an `AlertDialog`. After any user change the listeners keep GPS seconds no greater than
 * sending seconds. The update button hands both values to `didUpdateInterval`, which the caller
 * assigns after `build`, then records an analytics event.
 */
package com.garmevo.sw.ui.component

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.sw.R
import com.garmevo.sw.metrics.AppAnalyticEvent

class TrackingIntervalDialogFragment: DialogFragment(), HasAnalyticsRecorder {

  companion object {
    /**
     * Values go into the arguments bundle rather than fields, because fragment arguments are
     * restored when the fragment is recreated.
     */
    fun build(selectedSendingSeconds: Int, selectedGpsSeconds: Int, debugDisplayMessage: String) =
      TrackingIntervalDialogFragment().apply {
        arguments = bundleOf(
          selectedSendingSecondsKey to selectedSendingSeconds,
          selectedGpsSecondsKey to selectedGpsSeconds,
          debugDisplayStringKey to debugDisplayMessage,
        )
      }

    private const val selectedSendingSecondsKey = "selectedSendingSeconds"
    private const val selectedGpsSecondsKey = "selectedGpsSeconds"
    private const val debugDisplayStringKey = "debugDisplayStringKey"
  }

  /**
   * These limits both validate the incoming arguments and set the picker bounds.
   */
  private var defaultSeconds = 30 * 60
  private var minSeconds = 1
  private var maxSeconds = 60 * 60

  /**
   * The callback receives GPS seconds first and sending seconds second.
   */
  var didUpdateInterval: ((Int, Int) -> Unit)? = null

  private var selectedSendingSeconds = 30 * 60

  private var selectedGpsSeconds = 30 * 60

  /**
   * Created on first access with the activity as context, which happens in `onCreateDialog`.
   */
  private val sendingNumberPicker by lazy { NumberPicker(activity) }
  private val gpsNumberPicker by lazy { NumberPicker(activity) }


  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // If the bundle exists but lacks the key, `getInt` yields 0, which fails the range check below
    // and becomes 1800; if there are no arguments at all, the fields keep their 1800 initial
    // values.
    val sendingSecondsArg = arguments?.getInt(selectedSendingSecondsKey)
    val gpsSecondsArg = arguments?.getInt(selectedGpsSecondsKey)
    val debugDisplayString = arguments?.getString(debugDisplayStringKey) ?: ""

    sendingSecondsArg?.let {
      selectedSendingSeconds = it
      // For example, 7200 lies outside 1..3600 and is replaced by 1800.
      if (selectedSendingSeconds !in minSeconds..maxSeconds) {
        selectedSendingSeconds = defaultSeconds
      }
    }

    gpsSecondsArg?.let {
      selectedGpsSeconds = it
      if (selectedGpsSeconds !in minSeconds..maxSeconds) {
        selectedGpsSeconds = defaultSeconds
      }
    }

    setupNumberPicker(sendingNumberPicker, selectedSendingSeconds)
    setupNumberPicker(gpsNumberPicker, selectedGpsSeconds)

    // Lowering sending below GPS pulls GPS down with it; for example, sending 600 with GPS 900
    // sets GPS to 600.
    sendingNumberPicker.setOnValueChangedListener { _, _, newValue ->
      selectedSendingSeconds = newValue
      updateGpsSecondsToBeLessThanSendingSeconds()
    }

    // Any GPS change, up or down, sets sending to the same value; for example, GPS 900 with
    // sending 1200 sets sending to 900.
    gpsNumberPicker.setOnValueChangedListener { _, _, newValue ->
      selectedGpsSeconds = newValue
      updateSendingSecondsToMatchGpsSeconds()
    }

    // The debug text is substituted into the message resource; with no context the message is
    // empty.
    val debugString = context?.getString(R.string.tracking_interval_dialog_message, debugDisplayString) ?: ""
    return AlertDialog.Builder(requireActivity())
      .setTitle(R.string.tracking_interval_dialog_title)
      .setMessage(debugString)
      .setView(buildDialogView())
      .setPositiveButton(R.string.update) { di, _ ->
        didUpdateInterval?.invoke(selectedGpsSeconds, selectedSendingSeconds)
        di.dismiss()

        // Runs only for the update button, after the callback and dismiss; nothing is recorded
        // when no recorder is available.
        analyticsRecorder?.emitEvent(AppAnalyticEvent.ConsumerTrackingIntervalUpdateClicked)
      }
      .setNeutralButton(R.string.cancel) { di, _ ->
        di.dismiss()
      }
      .create()
  }

  private fun setupNumberPicker(numberPicker: NumberPicker, selectedSeconds: Int) {
    numberPicker.minValue = minSeconds
    numberPicker.maxValue = maxSeconds
    numberPicker.value = selectedSeconds
    // Without wrapping, scrolling stops at 1 and 3600 instead of jumping from one end to the
    // other.
    numberPicker.wrapSelectorWheel = false
  }

  private fun buildDialogView(): View = LinearLayout(context).apply {
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER

    val sendingParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val gpsParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    sendingParams.weight = 1f
    gpsParams.weight = 1f

    // Adding the GPS picker first places it on the left; equal weights give each picker half the
    // width.
    addView(gpsNumberPicker, gpsParams)
    addView(sendingNumberPicker, sendingParams)
  }

  private fun updateSendingSecondsToMatchGpsSeconds() {
    selectedSendingSeconds = selectedGpsSeconds
    // Setting `value` from code does not fire the value-change listener, so this does not loop
    // back into the sending listener.
    sendingNumberPicker.value = selectedSendingSeconds
  }

  /**
   * The `else Unit` gives both branches type `Unit`; when sending is equal to or greater than GPS,
   * nothing changes.
   */
  private fun updateGpsSecondsToBeLessThanSendingSeconds() = if (selectedSendingSeconds < selectedGpsSeconds) {
    selectedGpsSeconds = selectedSendingSeconds
    gpsNumberPicker.value = selectedGpsSeconds
  } else {
    Unit
  }
}
