/*
 * Shows the device pill for the host app and links it to the shared device through a coordinator
 * that lives only while the view is attached. The presenter and optional delegate are stored in
 * fields, so the host may set them before or after attachment. Each attach builds a fresh view
 * model and coordinator and copies the stored values in. Detach resets the coordinator and drops
 * it.
 */
package com.garmevo.somewearui.api

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearui.internal.ui.device.MiniDevicePillView
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.uicomponent.ui.device.DeviceStatusBarCoordinator
import com.garmevo.uicomponent.ui.device.DeviceStatusBarDelegate
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.GlobalScope

/**
 * This is the UI class which will be used by the host-app to render the MiniDevicePillView
 */
class AldanexPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : MiniDevicePillView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null while detached, so the setters below only store their values then, and the next attach
     * applies them.
     */
    private var coordinator: DeviceStatusBarCoordinator? = null
    private var viewPresenter: ViewPresenter? = null
    private var statusBarDelegate: DeviceStatusBarDelegate? = null

    /**
     * Passing no delegate clears any earlier one, while the Fragment and FragmentActivity
     * overloads leave the stored delegate unchanged.
     */
    fun setPresenter(presenter: ViewPresenter, statusBarDelegate: DeviceStatusBarDelegate? = null) {
        this.viewPresenter = presenter
        coordinator?.presenter = presenter

        this.statusBarDelegate = statusBarDelegate
        coordinator?.statusBarDelegate = statusBarDelegate
    }

    fun setPresenter(presenter: Fragment) {
        val viewPresenter = presenter.toViewPresenter()
        this.viewPresenter = viewPresenter
        coordinator?.presenter = viewPresenter
    }

    fun setPresenter(presenter: FragmentActivity) {
        val viewPresenter = presenter.toViewPresenter()
        this.viewPresenter = viewPresenter
        coordinator?.presenter = viewPresenter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setup View-Model and Coordinator when added to window
        val viewModel = DeviceStatusBarViewModelImpl()
        updateViewModel(viewModel)
        // The coordinator is configured with the same view model just handed to the view, so both
        // work on one instance.
        coordinator = DeviceStatusBarCoordinator(AldanexDevice.instance).apply { configure(viewModel, GlobalScope) }
        coordinator?.presenter = viewPresenter
        coordinator?.statusBarDelegate = statusBarDelegate
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tear down Coordinator when removed from window
        coordinator?.reset()
        // Cleared so setters called while detached do not reach the coordinator that was just
        // reset.
        coordinator = null
    }
}
