/*
 * Tests the USB path using ScriptedLink, a fake UsbLink whose far end answers each write through a
 * script. AldanexUsbLink wraps that link. On connect it writes a Start frame, reports success once
 * an Info frame comes back, and then hands received bytes on through its own onDataReceived.
 * UsbBridge is driven directly to check its count of command-parser errors in a row: a success
 * resets it, the third error in a row asks for a disconnect only once, and a new connect starts
 * the count again.
 */
package com.garmevo.somewearcore.internal.util.usb

import android.app.Application
import com.aldanex.gen.CommandPublicProto.CommandType
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import com.garmevo.somewearshared.core.internal.util.DeviceBridge.ConnectResult
import com.garmevo.somewearshared.core.internal.util.DeviceBridge.NotifyCommandParserErrorResult
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The USB path: telling a hotspot from another serial device, and giving up on a garbled stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsbBridgeTest {
    /**
     * The Robolectric application, passed to every link and bridge under test.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** A serial link whose far end is scripted by [answer], called with each write. */
    private class ScriptedLink(private val connects: Boolean, val answer: ScriptedLink.(ByteArray) -> Unit = {}) : UsbLink {
        // A thread-safe list, because writes may come from the device scope while the test thread
        // reads them.
        val writes = CopyOnWriteArrayList<ByteArray>()
        var disconnected = false
        // Holds the handler the wrapper registers; scripts call it to push bytes back as if the
        // device had sent them.
        var receive: (ByteArray) -> Unit = {}
        override fun onDataReceived(handler: (ByteArray) -> Unit): UsbLink = also { receive = handler }
        override fun onUnexpectedDisconnect(handler: (UsbLink.UnexpectedDisconnectReason) -> Unit): UsbLink = this
        override suspend fun connect() = if (connects) ConnectResult.Success else ConnectResult.Error(DeviceBridge.ErrorCode("closed"))
        // Records the bytes and then runs the script, so a reply can arrive before writeSync
        // returns.
        override suspend fun writeSync(byteArray: ByteArray): ByteArray = byteArray.also { writes += it; answer(it) }
        override fun disconnect() { disconnected = true }
    }

    /**
     * A minimal frame: the parser's sync bytes, the command type number as one byte, then two zero
     * bytes. For Info this is syncBytes followed by its number, 0 and 0.
     */
    private fun frame(type: CommandType) = CommandParser.syncBytes + byteArrayOf(type.number.toByte(), 0, 0)

    /** The link's follow-up work runs on the device scope after connect has answered. */
    private fun eventually(condition: () -> Boolean) {
        // Polls up to 200 times at 10 ms, about 2 s in all, then asserts once more so that a
        // condition still false fails the test.
        repeat(200) { if (!condition()) Thread.sleep(10) }
        assertTrue(condition())
    }

    @Before
    fun setUp() {
        LogModule.appID = "test"
    }

    @Test
    fun aHotspotIsConfirmedByItsInfoCommandAndItsBytesAreHandedOn() = runBlocking {
        // Every write, the Start frame included, is answered with an Info frame through the
        // receive handler.
        val link = ScriptedLink(connects = true) { receive(frame(CommandType.CommandTypeInfo)) }
        val hotspot = AldanexUsbLink(context, link)
        val handedOn = CopyOnWriteArrayList<ByteArray>()
        hotspot.onDataReceived = { handedOn += it }

        assertEquals(ConnectResult.Success, hotspot.connect())
        // The first thing connect writes is a Start frame.
        assertArrayEquals(frame(CommandType.CommandTypeStart), link.writes.first())
        // The Info frame reaches the hand-on handler asynchronously, so it is polled for rather
        // than checked at once.
        eventually { handedOn.isNotEmpty() }
        assertArrayEquals(frame(CommandType.CommandTypeInfo), handedOn.first())
    }

    @Test
    fun aStrayFirstSyncByteAheadOfTheAnswerDoesNotHideIt() = runBlocking {
        // The reply is preceded by a lone copy of the first sync byte; connect must still find the
        // full frame after it and succeed.
        val link = ScriptedLink(connects = true) { receive(CommandParser.syncBytes.copyOf(1) + frame(CommandType.CommandTypeInfo)) }
        assertEquals(ConnectResult.Success, AldanexUsbLink(context, link).connect())
    }

    @Test
    fun aSilentDeviceOrAClosedLinkIsRefused() = runBlocking {
        val silent = ScriptedLink(connects = true)
        // With no reply at all, connect fails with IncorrectDeviceDetected, and the link is
        // disconnected afterwards, off the test thread.
        assertEquals(ConnectResult.Error(DeviceBridge.ErrorCode("IncorrectDeviceDetected")), AldanexUsbLink(context, silent).connect())
        eventually { silent.disconnected }

        val closed = ScriptedLink(connects = false)
        assertEquals(ConnectResult.Error(DeviceBridge.ErrorCode("Failed to connect to USB link")), AldanexUsbLink(context, closed).connect())
        // A link that fails to connect is never written to, so no Start frame goes out.
        assertTrue(closed.writes.isEmpty())
    }

    @Test
    fun onlyThreeParseErrorsInARowDropTheLink() {
        val bridge = UsbBridge(context, null)
        // Two errors followed by a success: the success clears the count, so the next two errors
        // are ignored and only the third in a row asks for the disconnect.
        repeat(2) { bridge.notifyCommandParserError() }
        bridge.notifyCommandParserSuccess()
        assertEquals(NotifyCommandParserErrorResult.Ignore, bridge.notifyCommandParserError())
        assertEquals(NotifyCommandParserErrorResult.Ignore, bridge.notifyCommandParserError())
        assertEquals(
            NotifyCommandParserErrorResult.DisconnectWithError(UsbBridgeReason.CommandParsingFailed.toErrorCode()),
            bridge.notifyCommandParserError(),
        )
        // the disconnect is claimed once; later errors wait for it
        assertEquals(NotifyCommandParserErrorResult.Ignore, bridge.notifyCommandParserError())
    }

    @Test
    fun aNewConnectStartsTheParseErrorCountAgain() = runBlocking {
        val bridge = UsbBridge(context, null)
        // Three errors in a row claim the disconnect. A disconnect and a fresh connect attempt,
        // even a failing one, must leave the next error ignored.
        repeat(3) { bridge.notifyCommandParserError() }
        bridge.disconnect()
        bridge.connect(false) // no USB device is attached, so this attempt fails
        assertEquals(NotifyCommandParserErrorResult.Ignore, bridge.notifyCommandParserError())
    }
}
