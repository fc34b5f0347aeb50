/*
 * Covers two parts of the device emulator. The first test swaps in fake user and auth sources and
 * builds a CommandParser that queues every command it parses. It then wires the emulated device's
 * output into that parser, so each reply is read exactly as the app reads it. It writes settings,
 * asks for registration, and checks the replies in order. The second test feeds the same module
 * text to Iridium twice and expects two non-null events from its eventFlow.
 */
package com.garmevo.somewearshared.core.internal.util.emulator

import android.app.Application
import com.aldanex.wire.CommandType
import com.aldanex.wire.Package
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.CommandParserDelegateImpl
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.Iridium
import com.garmevo.somewearshared.util.CommonStateFlow
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The emulated device answers what the app writes to it, in the device's own wire format. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceControllerTest {

    @Test
    fun registrationRequestIsAnsweredForTheSignedInUserWithStateAndTheSettingsTheAppWrote() {
        // The ids go in as strings "901" and "17" and are asserted later as 901L and 17L, so the
        // registration reply carries them as numbers.
        val user = UserContext(workspace = WorkspaceResponse(user_account_id = "901", identity_id = "17"))
        // The proxy answers only getUserContext; any other call on it throws "… is not answered",
        // so an extra lookup by the emulator fails the test.
        UserContextUtil.instanceProvider = { answering("getUserContext" to CommonStateFlow(user)) }
        AuthUtil.instanceProvider = { answering("getAuthState" to CommonStateFlow<AuthProvider.State>(AuthProvider.State.Unknown())) }
        // A blocking queue, because the test reads replies with poll and a timeout rather than
        // assuming they arrive before parseData returns.
        val answers = LinkedBlockingQueue<SharedCommand>()
        val app = CommandParser.build(
            object : CommandParserDelegateImpl.Delegate {
                override fun commandParserDidParseCommand(parser: CommandParser, command: SharedCommand) { answers.add(command) }
                // A bad length or a parser error throws inside the callback, so a malformed reply
                // fails the test instead of being skipped.
                override fun commandParserDidParseInvalidDataLength(parser: CommandParser, invalidDataLength: Int) = error("bad length")
                override fun commandParserDidError(parser: CommandParser, exception: Exception) = throw exception
            },
            syncBytes = false,
        ).apply { enable() }
        // Two fresh channels; the lambda passes each byte array the device emits straight into the
        // app-side parser, which closes the loop.
        val device = DeviceController(Iridium.DataChannels(Channel(), Channel())) { app.parseData(it) }

        // prepareForWrite gives the bytes the app would write for these settings (tracking 600,
        // GPS 120).
        device.parseData(SettingsCommand(trackingInterval = 600, gpsInterval = 120).prepareForWrite())
        // Settings are kept, not echoed.
        assertEquals(null, answers.poll(300, TimeUnit.MILLISECONDS))
        // A raw request: the command type as one byte, followed by two zero bytes.
        device.parseData(byteArrayOf(CommandType.CommandTypeGetRegistration.value.toByte(), 0, 0))

        // Each cast pins the order Registration, Quality, Battery, Info, Settings; a missing reply
        // makes poll return null and the cast throw.
        val registration = answers.poll(5, TimeUnit.SECONDS) as SharedCommand.Registration
        assertEquals(901L, registration.data.user_account_id)
        assertEquals(17L, registration.data.identity_id)
        answers.poll(5, TimeUnit.SECONDS) as SharedCommand.Quality
        assertEquals(100, (answers.poll(5, TimeUnit.SECONDS) as SharedCommand.Battery).data.percentage)
        val info = (answers.poll(5, TimeUnit.SECONDS) as SharedCommand.Info).data
        assertEquals("3.999.0", info.firmwareVersion)
        assertEquals(false, info.trackingOn)
        // 600 and 120 come back from the earlier write, which shows the device stored them.
        val settings = (answers.poll(5, TimeUnit.SECONDS) as SharedCommand.Settings).data
        assertEquals(600 to 120, settings.trackingInterval to settings.gpsInterval)
    }

    @Test
    fun eachRingAlertOfTheModuleIsHandedOnAsAnEvent() = runBlocking {
        val iridium = Iridium(object : Iridium.Delegate { override fun onPayloadReceived(pack: Package) = Unit }, Iridium.DataChannels(Channel(), Channel()))
        // On Dispatchers.Unconfined, collection starts at once on this thread, so the collector is
        // in place before parseData runs; take(2) ends after two non-null events.
        val events = CoroutineScope(Dispatchers.Unconfined).async { iridium.eventFlow.filterNotNull().take(2).toList() }

        repeat(2) { iridium.parseData("126\r".encodeToByteArray()) }
        // After 5 s withTimeoutOrNull yields null, so the assert fails rather than the test
        // hanging.
        assertEquals(2, withTimeoutOrNull(5_000) { events.await() }?.size)
    }

    /** An interface that answers the named getters and nothing else. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: error("${method.name} is not answered")
        } as T
}
