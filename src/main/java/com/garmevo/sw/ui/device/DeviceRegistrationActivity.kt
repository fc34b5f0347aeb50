/*
 * Runs the device registration screen, forwarding the connect and skip clicks to the view model
 * and redrawing from its state stream. After the layout is set, both click handlers are bound and
 * the state subscription is opened. Each emitted state switches the connect button, blink overlay
 * and progress bar between idle and registering, and starts or stops the blink animation. The
 * subscription is held in a composite disposable that is cleared in onDestroy.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.viewmodels.device.DeviceRegistrationState
import com.garmevo.sw.viewmodels.device.DeviceRegistrationViewModel
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setInvisibleIf
import com.garmevo.uicomponent.extension.setVisibleElseGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class DeviceRegistrationActivity : BaseActivity() {

    /**
     * Built on first access through the factory, so the provider returns the same instance across
     * configuration changes instead of calling the lambda again.
     */
    val viewModel: DeviceRegistrationViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory({ DeviceRegistrationViewModel() }))
            .get(DeviceRegistrationViewModel::class.java)
    }
    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * These lookups resolve on first use, so they only work after setContentView in onCreate has
     * inflated the layout.
     */
    private val connectHotspotButton : View by findViewByIdLazily(R.id.connectHotspotButton)
    private val connectButtonBlinkView : View by findViewByIdLazily(R.id.connectButtonBlinkView)
    private val progressBar : View by findViewByIdLazily(R.id.progressBar)
    private val skipConnectingHotspot : View by findViewByIdLazily(R.id.skipConnectingHotspot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_registration)

        connectHotspotButton.onClick {
            viewModel.onConnectHotspotClick()
        }

        skipConnectingHotspot.onClick{
            viewModel.onSkipConnectingHotspotClick()
        }

        // Views may only be touched on the main thread, so emissions are moved there before onNext
        // updates them.
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { state: DeviceRegistrationState ->
                    connectHotspotButton.setInvisibleIf(state.isRegistering)
                    connectButtonBlinkView.setInvisibleIf(state.isRegistering)
                    progressBar.setVisibleElseGone(state.isRegistering)

                    if(state.isBlinking) {
                        // Every state with isBlinking set loads and starts a new animation,
                        // replacing any blink already running on the overlay.
                        startBlinkAnimation()
                    } else {
                        stopBlinkAnimation()
                    }
                }
            )
            .addTo(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the state subscription so no emission reaches views of a destroyed activity.
        disposable.clear()
    }

    private fun startBlinkAnimation() {
        val blink: Animation =
            AnimationUtils.loadAnimation(this, R.anim.anim_blink) ?: return
        connectButtonBlinkView.startAnimation(blink)
    }

    private fun stopBlinkAnimation() {
        connectButtonBlinkView.clearAnimation()
    }
}
