/*
 * Checks that a single-device firmware update for PC02 hardware with base firmware ends with
 * FirmwareUpdateResult.Error when no image for that pair exists, rather than never finishing.
 * Robolectric supplies the application context that the image manager is set up with before the
 * updater is built.
 */
package com.garmevo.somewearcore.internal.util

import android.app.Application
import com.aldanex.gen.CommandPublicProto.FirmwareFlavor
import com.aldanex.gen.CommandPublicProto.HardwareFlavor
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.util.FirmwareImageManager
import com.garmevo.somewearui.service.DfuService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** One device's firmware update in a batch update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleDeviceFirmwareUpdaterImplTest {

    @Test
    fun withNoFirmwareImageForTheTargetFlavorsTheUpdateEndsInError() = runBlocking {
        // LogModule gets an app ID, and the image manager gets the context, before any updater is
        // constructed in this test.
        LogModule.appID = "test"
        val context = RuntimeEnvironment.getApplication()
        FirmwareImageManager.setup(context)
        // No image is bundled or downloaded for PC02 hardware.
        val updater = SingleDeviceFirmwareUpdaterImpl(
            DfuService::class.java, "C0:11:22:33:44:55", false, 1, HardwareFlavor.HardwareFlavorPC02, FirmwareFlavor.FirmwareFlavorBase, context
        )

        // The update runs on Dispatchers.Default, off the runBlocking thread, so the timeout below
        // can still fire if the update never returns.
        val result = CoroutineScope(Dispatchers.Default).async { updater.update() }
        // withTimeoutOrNull returns null after 5 s, so an update that hangs fails the assertion as
        // null instead of blocking the test run.
        assertEquals(FirmwareUpdateResult.Error, withTimeoutOrNull(5_000) { result.await() })
    }
}
