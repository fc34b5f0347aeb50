/*
 * A compact device status pill, fed by a DeviceStatusBarViewModel, that shows either a connected
 * or a not-connected layout, plus firmware update progress, a satellite icon, battery text and a
 * backhaul indicator. A view model passed to updateViewModel is only subscribed once the view has
 * been attached to a window: until then a flag defers the work, and onAttachedToWindow does it.
 * Each stream is observed on the main thread and routed to one setter, and connection state and
 * firmware progress share one handler. Detaching disposes the subscriptions and sets the flag
 * again, so the next attach subscribes anew.
 */
package com.garmevo.somewearui.internal.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearui.R
import com.garmevo.uicomponent.extension.drawable
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.SignalQuality
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

open class MiniDevicePillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object : Log()

    private val connectedLayout: View by findViewByIdLazily(R.id.connectedLayout)
    private val notConnectedLayout: View by findViewByIdLazily(R.id.notConnectedLayout)
    private val firmwareUpdateProgress: ProgressBar by findView(R.id.firmwareUpdateProgress)
    private val connectingProgressBar: ProgressBar by findView(R.id.connectingProgressBar)
    private val disconnectedImage: View by findViewByIdLazily(R.id.disconnectedImage)
    private val statusTextView: TextView by findView(R.id.statusTextView)
    private val signalStrength: ImageView by findView(R.id.signalStrength)
    private val batteryLevel: TextView by findView(R.id.batteryLevel)
    private val backhaulIndicator: ImageView by findView(R.id.backhaulIndicator)

    private var viewModel: DeviceStatusBarViewModel? = null
    private var disposable: CompositeDisposable? = null
    /**
     * Set when a view model arrives before attachment, and again on detach, so onAttachedToWindow
     * knows it must subscribe.
     */
    private var waitToSubscribeToVmInOnAttachedToWindow = false
    /**
     * Becomes true on the first attach and is never reset here, so any later updateViewModel call
     * subscribes at once.
     */
    private var didCallOnAttachedToWindow = false

    init {
        // The layout is added as children of this view, because attachToRoot is true.
        LayoutInflater.from(context).inflate(R.layout.swui_device_pill_mini, this, true)

        setOnClickListener {
            viewModel?.didTapDevicePill()
        }

        // Taps and long presses go to the current view model and are ignored while none is set.
        setOnLongClickListener {
            viewModel?.didLongPressOnDevicePill()
            // Returning true consumes the long press, so a plain click is not also delivered.
            true
        }
    }

    /**
     * The view model is stored at once so that clicks reach it, but its streams are only
     * subscribed once the view is attached.
     */
    fun updateViewModel(vm: DeviceStatusBarViewModel) {
        viewModel = vm
        if (!didCallOnAttachedToWindow) {
            waitToSubscribeToVmInOnAttachedToWindow = true
        } else {
            setupViewModelSubscriptions(vm)
        }
    }

    private fun handleConnectionStateChange() {
        val vm = viewModel ?: return
        // Reads both streams' current values instead of the emitted item, so both subscriptions
        // can share this method; each stream must already hold a value or the non-null assertion
        // throws.
        val newState = vm.connectionState.value!!
        val firmwareProgress = vm.firmwareUpdateProgress.value!!

        val isConnected = newState == DeviceConnectionState.Connected
        connectedLayout.setVisibleElseGone(isConnected)
        notConnectedLayout.setVisibleElseGone(!isConnected)

        when (newState) {

            DeviceConnectionState.Connected -> {
                // The bar is shown only when the view model accepts the value; otherwise it is
                // hidden and keeps its last progress.
                val validProgress = DeviceStatusBarViewModel.isValidFirmwareUpdateProgress(firmwareProgress)
                firmwareUpdateProgress.setVisibleElseGone(validProgress)

                if (validProgress) {
                    firmwareUpdateProgress.progress = firmwareProgress
                }
            }

            DeviceConnectionState.Scanning -> {
                disconnectedImage.visibility = GONE
                connectingProgressBar.visibility = VISIBLE
                statusTextView.text = context.getString(R.string.swui_bluetooth_connecting_state)
            }

            DeviceConnectionState.Disconnected -> {
                disconnectedImage.visibility = VISIBLE
                connectingProgressBar.visibility = GONE
                statusTextView.text = context.getString(R.string.swui_hotspot_pill_disconnected)
            }

            else -> {}
        }
    }

    private fun setSignalQuality(value: SignalQuality) {
        // Only Disabled selects the satellite-off icon; every other quality uses the same icon,
        // and both are tinted gray.
        val iconResId = if (value == SignalQuality.Disabled) R.drawable.swui_ic_satellite_off else R.drawable.swui_ic_satellite
        val drawable = ContextCompat.getDrawable(context, iconResId)
        drawable?.setTint(ContextCompat.getColor(context, R.color.swui_gray1))
        signalStrength.setImageDrawable(drawable)
        signalStrength.visibility = View.VISIBLE
    }

    private fun setBattery(value: Int) {
        // Zero counts as a real level: 57 is formatted through the battery string resource, while
        // any negative value, such as -1, shows "--".
        if (value >= 0) {
            batteryLevel.text = context.getString(R.string.swui_battery_level, value)
        } else {
            batteryLevel.text = "--"
        }
        batteryLevel.visibility = View.VISIBLE
    }

    private fun setIsBackhaulEnabled(value: Boolean) {
        backhaulIndicator.setVisibleElseGone(value)
    }

    override fun onAttachedToWindow() {
        // Set before the deferred check, so updateViewModel calls made from now on subscribe
        // immediately.
        didCallOnAttachedToWindow = true
        super.onAttachedToWindow()

        if (waitToSubscribeToVmInOnAttachedToWindow) {
            waitToSubscribeToVmInOnAttachedToWindow = false
            // The flag is already cleared, so a missing view model just leaves nothing subscribed.
            val vm = viewModel ?: return
            setupViewModelSubscriptions(vm)
        }
    }

    private fun setupViewModelSubscriptions(vm: DeviceStatusBarViewModel) {
        // Clearing the old container cancels earlier subscriptions, so a second updateViewModel
        // call does not leave two sets of observers.
        disposable?.clear()

        val disposable = CompositeDisposable()

        this.disposable = disposable

        vm.connectionState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleConnectionStateChange() })
            .addTo(disposable)

        vm.firmwareUpdateProgress
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleConnectionStateChange() })
            .addTo(disposable)

        vm.signalQuality
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setSignalQuality(it) })
            .addTo(disposable)

        vm.batteryLevel
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setBattery(it) })
            .addTo(disposable)

        vm.isBackhaulEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { setIsBackhaulEnabled(it) })
            .addTo(disposable)

        visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing ends every stream, and the flag below makes the next attach subscribe the same
        // view model again with a fresh container.
        disposable?.dispose()
        waitToSubscribeToVmInOnAttachedToWindow = true
    }
}
