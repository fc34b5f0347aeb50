/*
 * A status bar showing a device's connection icon and message, hotspot name, battery level and
 * tracking indicator. Init inflates the layout and pushes default values through the same private
 * setters that later updates use. Once updateViewModel is called, each view-model stream is
 * subscribed to its setter. Quality, activity state and wake text all go through
 * reloadQualityAndConnectionState, which merges the new value with the last remembered ones and
 * redraws. Subscriptions are cleared on detach and rebuilt from the stored view model on attach.
 */
package com.garmevo.somewearui.internal.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.ui.device.DeviceName
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.SignalQuality

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import com.garmevo.somewearui.R

class DeviceStatusBarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =
        0, defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object : Log()

    private val connectionStrengthText: TextView by findView(R.id.connectionStrengthText)
    private val connectionStrengthIcon: ImageView by findView(R.id.connectionStrengthIcon)
    private val hotspotNameText: TextView by findView(R.id.hotspotNameText)
    private val batteryLevelText: TextView by findView(R.id.batteryLevelText)
    private val batteryLevelIcon: BatteryView by findView(R.id.batteryLevelIcon)
    private val trackingStatusIcon: View by findViewByIdLazily(R.id.trackingStatusIcon)

    // Last known values. reloadQualityAndConnectionState falls back to these for any argument it
    // is not given.
    private var quality: SignalQuality = SignalQuality.Weak
    private var qualityValue: Int = 0
    private var activityState: DeviceActivityState =
            DeviceActivityState.Disconnected
    private var deviceName: String = ""
    private var wakeDateText: String = ""

    // Holds the live subscriptions. It is replaced on each updateViewModel call and cleared on
    // detach.
    private var disposable: CompositeDisposable? = null
    // Kept so onAttachedToWindow can resubscribe after a detach has cleared the subscriptions.
    private var viewModel: DeviceStatusBarViewModel? = null

    init {
        // Inflation must come first, because the setters below write to views from this layout.
        LayoutInflater.from(context).inflate(R.layout.swui_device_status_bar, this, true)
        // Defaults are a weak icon, no text for the Disconnected state, the fallback hotspot name,
        // and hidden battery and tracking icons.
        setQuality(SignalQuality.Weak, 0)
        setDeviceName(DeviceName.Name(""))
        setBatteryLevel(0)
        setIsTracking(false)
    }

    fun updateViewModel(viewModel: DeviceStatusBarViewModel) {
        // Drops any previous view model's subscriptions, so two models never drive the view at
        // once.
        disposable?.clear()
        this.viewModel = viewModel
        CompositeDisposable().also { disposable = it }.apply {
            viewModel.batteryLevel.subscribeBy {
                setBatteryLevel(it)
            }.addTo(this)
            viewModel.quality.subscribeBy {
                // The number comes from the stream, but the category is read from signalQuality's
                // current value; !! throws if that value is null.
                setQuality(viewModel.signalQuality.value!!, it)
            }.addTo(this)
            viewModel.activityState.subscribeBy {
                // Only the state changes here; quality and wake text keep their remembered values.
                reloadQualityAndConnectionState(state = it)
            }.addTo(this)
            viewModel.deviceName.subscribeBy {
                setDeviceName(it)
            }.addTo(this)
            viewModel.wakeDateText.subscribeBy {
                setWakeDateText(it)
            }.addTo(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Also runs on the first attach after updateViewModel was called, which rebuilds the same
        // subscriptions once more.
        viewModel?.let { updateViewModel(it) }
    }

    override fun onDetachedFromWindow() {
        // Only clears the disposable, so the view model stays stored for the next attach.
        disposable?.clear()
        super.onDetachedFromWindow()
    }

    private fun reloadQualityAndConnectionState(signalQuality: SignalQuality? =
                                                        null, qualityValue: Int? =
        null, state: DeviceActivityState? = null) {
        // Each null argument falls back to its field. For example, setWakeDateText passes nothing,
        // so the view is redrawn with the stored values and the new wake text.
        val quality = signalQuality ?: quality
        val qualityValue = qualityValue ?: this.qualityValue
        val state = state ?: activityState
        // Sleeping overrides quality for the icon. Otherwise, any quality other than Strong or
        // Medium shows the weak icon.
        val connectionState = if (state == DeviceActivityState.Sleeping) {
            R.drawable.swui_ic_connection_sleep
        } else {
            when (quality) {
                SignalQuality.Strong -> R.drawable.swui_ic_connection_strong
                SignalQuality.Medium -> R.drawable.swui_ic_connection_medium
                else -> R.drawable.swui_ic_connection_weak
            }
        }
        val connectionText = when (state) {
            DeviceActivityState.Disconnected -> ""
            DeviceActivityState.Sending -> {
                // While Sending, the message depends on AldanexDevice's check of the numeric
                // value, not on the quality category.
                if (AldanexDevice.isSendableQuality(qualityValue)) {
                    context.getString(R.string.swui_sendable_connection)
                } else {
                    context.getString(R.string
                            .swui_unsendable_connection)
                }
            }
            DeviceActivityState.Listening -> context.getString(R
                    .string.swui_checking_for_messages)
            DeviceActivityState.Sleeping -> {
                context.getString(R.string.swui_sleeping, wakeDateText)
            }
        }
        showState(connectionText, connectionState)

        // Stored after drawing, so the merged values become the fallbacks for the next partial
        // update.
        this.quality = quality
        this.qualityValue = qualityValue
        this.activityState = state
    }

    private fun showState(connectionText: String, connectionIconId: Int) {
        connectionStrengthText.text = connectionText
        connectionStrengthIcon.setImageResource(connectionIconId)
        // The hotspot name is rewritten on every state refresh as well as in setDeviceName.
        hotspotNameText.text = deviceName
    }

    private fun setWakeDateText(wakeDateText: String) {
        this.wakeDateText = wakeDateText
        reloadQualityAndConnectionState()
    }


    private fun setQuality(signalQuality: SignalQuality, value: Int) {
        reloadQualityAndConnectionState(signalQuality = signalQuality, qualityValue =
        value)
    }

    private fun setDeviceName(name: DeviceName) {
        // Serial values are shown as given. A Name "Alpha" becomes "Alpha'S HOTSPOT", and an empty
        // Name gives the fixed fallback.
        this.deviceName = when (name) {
            is DeviceName.Serial -> name.value
            is DeviceName.Name -> if (name.value.isEmpty()) {
                "ALDANEX HOTSPOT"
            } else {
                "${name.value}'S HOTSPOT"
            }
        }
        hotspotNameText.text = this.deviceName
    }

    private fun setBatteryLevel(level: Int) {
        // Zero or negative readings hide both battery views and reset them to 0. INVISIBLE keeps
        // their space, so the layout does not shift. For example, 57 shows the formatted text and
        // a fill level of 5700.
        if (level > 0) {
            batteryLevelText.visibility = View.VISIBLE
            batteryLevelIcon.visibility = View.VISIBLE
            batteryLevelText.text = context.getString(R.string
                    .swui_battery_level, level)
            batteryLevelIcon.setBatteryLevel(level)
        } else {
            batteryLevelText.visibility = View.INVISIBLE
            batteryLevelIcon.visibility = View.INVISIBLE
            batteryLevelText.text = context.getString(R.string
                    .swui_battery_level, 0)
            batteryLevelIcon.setBatteryLevel(0)
        }
    }

    private fun setIsTracking(isTracking: Boolean) {
        // INVISIBLE keeps the icon's space in the layout.
        trackingStatusIcon.visibility = if (isTracking) {
            View
                    .VISIBLE
        } else {
            View
                    .INVISIBLE
        }
    }
}
