/*
 * Renders connection, scanning and firmware update state by toggling child views of its inflated
 * layout from a view model's streams. updateViewModel stores the model and replaces all
 * subscriptions in one CompositeDisposable. Detaching clears the subscriptions, and attaching
 * again re-subscribes the stored model. Taps and long presses on the whole view are forwarded to
 * the model.
 */
package com.garmevo.somewearui.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.garmevo.somewearui.R
import com.garmevo.somewearui.internal.ui.device.DeviceStatusBarView
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Base view renders device connection status and firmware update progress.
 *
 * This can be extended or added to any view that requires showing device status. See [AldanexStatusBarView] for a
 * trivial example.
 */
abstract class DeviceBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val deviceStatusBar by findView<DeviceStatusBarView>(R.id.device_status_bar)
    private val deviceDisconnectedBar by findViewByIdLazily(R.id.device_disconnected_bar)
    private val scanningLayout by findViewByIdLazily(R.id.scanning_layout)
    private val disconnectedLayout by findViewByIdLazily(R.id.disconnected_layout)
    private val firmwareUpdateBar by findViewByIdLazily(R.id.firmware_update_bar)
    private val firmwareProgressBar by findView<ProgressBar>(R.id.firmware_progress_bar)

    private var disposable: CompositeDisposable? = null

    /**
     * Kept after detach so onAttachedToWindow can re-subscribe it; until updateViewModel is first
     * called it is null, and clicks do nothing.
     */
    private var viewModel: DeviceStatusBarViewModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.swui_device_bar, this, true)
        setOnClickListener {
            viewModel?.didTapDevicePill()
        }
        // Returning true consumes the long press, so the click listener does not also fire for the
        // same gesture.
        setOnLongClickListener {
            viewModel?.didLongPressOnDevicePill()
            true
        }
    }

    fun updateViewModel(viewModel: DeviceStatusBarViewModel) {
        this.viewModel = viewModel
        // Clearing the old subscriptions first means only the latest model drives the views, and
        // calling again with the same model does not double its subscriptions.
        disposable?.clear()
        disposable = CompositeDisposable()
        deviceStatusBar.updateViewModel(viewModel)
        // The two bars are mutually exclusive: true shows the status bar and hides the
        // disconnected bar, and false does the reverse.
        viewModel.isConnected
            .subscribeBy(
                onNext = { connected ->
                    deviceStatusBar.setVisibleElseGone(connected)
                    deviceDisconnectedBar.setVisibleElseGone(!connected)
                }
            )
            .addTo(disposable!!)
        viewModel.isScanning
            .subscribeBy(
                onNext = { isScanning ->
                    scanningLayout.setVisibleElseGone(isScanning)
                    disconnectedLayout.setVisibleElseGone(!isScanning)
                }
            )
            .addTo(disposable!!)
        viewModel.firmwareUpdateProgress
            .subscribeBy(
                onNext = { firmwareUpdateProgress ->
                    val isUpdating = DeviceStatusBarViewModel.isValidFirmwareUpdateProgress(firmwareUpdateProgress)
                    firmwareUpdateBar.setVisibleElseGone(isUpdating)
                    if (isUpdating) {
                        // Reached only for valid progress, since invalid progress hides the update
                        // bar. An indeterminate value switches the bar to its indeterminate
                        // animation and leaves the last numeric progress as it was; any other
                        // value is set directly as the progress.
                        val isIndeterminate = DeviceStatusBarViewModel.isUndeterminedFirmwareUpdateProgress(
                            firmwareUpdateProgress
                        )
                        firmwareProgressBar.isIndeterminate = isIndeterminate
                        if (!isIndeterminate) {
                            firmwareProgressBar.progress = firmwareUpdateProgress
                        }
                    }
                }
            )
            .addTo(disposable!!)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // disposable is null only before the first updateViewModel call or after a detach, so this
        // restores subscriptions on reattach without doubling live ones.
        if (disposable == null) {
            viewModel?.let { updateViewModel(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing stops stream callbacks from reaching the views while detached, and nulling lets
        // the next attach re-subscribe.
        disposable?.clear()
        disposable = null
        super.onDetachedFromWindow()
    }
}
