/*
 * A resumed Robolectric activity hosts a MiniDevicePillView and a DeviceStatusBarView, both bound
 * to one DeviceStatusBarViewModelImpl. Each test pushes values into the view model's subjects with
 * onNext, then reads visibility, text or drawable resource ids from the views. Pill checks idle
 * the main looper after each push before reading. Status bar checks read straight after onNext, so
 * they expect its bindings to apply at once.
 */
package com.garmevo.somewearui.internal.ui.device

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearui.R
import com.garmevo.uicomponent.ui.device.DeviceName
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import com.garmevo.uicomponent.ui.device.SignalQuality
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device pill and status bar as their view model drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceStatusBarTest {
    /**
     * setup() takes the activity through create, start and resume, so content views attach to a
     * live window.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val viewModel = DeviceStatusBarViewModelImpl()

    /**
     * The view model is bound before the view is attached. The idle then runs whatever the attach
     * posted, so the first state is drawn before any assertion.
     */
    private fun attachedPill() = MiniDevicePillView(activity).also {
        it.updateViewModel(viewModel)
        activity.setContentView(it)
        idle()
    }

    /**
     * Runs every task due on the main looper; posted view updates only show once this has run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * V is unchecked: a wrong type throws ClassCastException where the result is used, not here.
     */
    private fun <V : View> View.view(id: Int): V = findViewById(id)

    @Test
    fun pillFollowsConnectionAndFirmwareProgress() {
        val pill = attachedPill()
        // Before any push, the pill shows its disconnected state.
        assertEquals(View.GONE, pill.view<View>(R.id.connectedLayout).visibility)
        assertEquals("Disconnected", pill.view<TextView>(R.id.statusTextView).text.toString())

        viewModel.connectionState.onNext(DeviceConnectionState.Scanning)
        idle()
        assertEquals("Connecting…", pill.view<TextView>(R.id.statusTextView).text.toString())
        assertEquals(View.VISIBLE, pill.view<View>(R.id.connectingProgressBar).visibility)

        viewModel.connectionState.onNext(DeviceConnectionState.Connected)
        idle()
        assertEquals(View.VISIBLE, pill.view<View>(R.id.connectedLayout).visibility)
        assertEquals(View.GONE, pill.view<View>(R.id.notConnectedLayout).visibility)
        // -1 is no update: the progress bar stays hidden until a valid percentage arrives.
        assertEquals(View.GONE, pill.view<View>(R.id.firmwareUpdateProgress).visibility)
        // 40 is a valid percentage, so the bar appears and takes it as its progress.
        viewModel.firmwareUpdateProgress.onNext(40)
        idle()
        val progress = pill.view<ProgressBar>(R.id.firmwareUpdateProgress)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
    }

    @Test
    fun pillShowsBatteryAndSatelliteState() {
        val pill = attachedPill()
        viewModel.batteryLevel.onNext(57)
        idle()
        assertEquals("57%", pill.view<TextView>(R.id.batteryLevel).text.toString())
        // -1 battery shows "--" instead of a percentage.
        viewModel.batteryLevel.onNext(-1)
        idle()
        assertEquals("--", pill.view<TextView>(R.id.batteryLevel).text.toString())

        val icon = pill.view<ImageView>(R.id.signalStrength)
        viewModel.signalQuality.onNext(SignalQuality.Strong)
        idle()
        // createdFromResId tells which drawable resource filled the icon, for example satellite
        // for Strong and satellite_off for Disabled.
        assertEquals(R.drawable.swui_ic_satellite, shadowOf(icon.drawable).createdFromResId)
        viewModel.signalQuality.onNext(SignalQuality.Disabled)
        idle()
        assertEquals(R.drawable.swui_ic_satellite_off, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun pillFollowsTheDeviceAgainOnceReattached() {
        val pill = attachedPill()
        // Replacing the content detaches the pill, and setting it back reattaches it. The push
        // after that must still reach it, so binding survives detach.
        activity.setContentView(View(activity))
        activity.setContentView(pill)
        viewModel.batteryLevel.onNext(57)
        idle()
        assertEquals("57%", pill.view<TextView>(R.id.batteryLevel).text.toString())
    }

    @Test
    fun statusBarNamesTheHotspotAndShowsSleepAndBattery() {
        val bar = DeviceStatusBarView(activity).also { it.updateViewModel(viewModel) }
        val name = bar.view<TextView>(R.id.hotspotNameText)
        assertEquals("ALDANEX HOTSPOT", name.text.toString())
        viewModel.deviceName.onNext(DeviceName.Name("Base"))
        // A Name gets "'S HOTSPOT" added after it, with the name's own case kept ("Base'S"). A
        // Serial is shown alone.
        assertEquals("Base'S HOTSPOT", name.text.toString())
        viewModel.deviceName.onNext(DeviceName.Serial("SW-0042"))
        assertEquals("SW-0042", name.text.toString())

        // The wake text is pushed before Sleeping, so the sleeping string is formatted with "5".
        viewModel.wakeDateText.onNext("5")
        viewModel.activityState.onNext(DeviceActivityState.Sleeping)
        assertEquals(activity.getString(R.string.swui_sleeping, "5"), bar.view<TextView>(R.id.connectionStrengthText).text.toString())
        viewModel.activityState.onNext(DeviceActivityState.Disconnected)
        assertEquals("", bar.view<TextView>(R.id.connectionStrengthText).text.toString())
        // While sending, a quality below 2 is reported as not yet sendable.
        viewModel.activityState.onNext(DeviceActivityState.Sending)
        // Quality 1 is below the threshold of 2, so it reads as unsendable; 2 flips it to
        // sendable.
        viewModel.quality.onNext(1)
        assertEquals(activity.getString(R.string.swui_unsendable_connection), bar.view<TextView>(R.id.connectionStrengthText).text.toString())
        viewModel.quality.onNext(2)
        assertEquals(activity.getString(R.string.swui_sendable_connection), bar.view<TextView>(R.id.connectionStrengthText).text.toString())

        val battery = bar.view<TextView>(R.id.batteryLevelText)
        // INVISIBLE, not GONE, until a battery level arrives, so the space it takes in the layout
        // stays reserved.
        assertEquals(View.INVISIBLE, battery.visibility)
        viewModel.batteryLevel.onNext(80)
        assertEquals(View.VISIBLE, battery.visibility)
        assertEquals("80%", battery.text.toString())
    }
}
