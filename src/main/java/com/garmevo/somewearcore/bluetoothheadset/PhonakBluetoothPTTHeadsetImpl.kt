/*
 * Connects to a paired Bluetooth headset over two separate links at once: a socket thread that
 * carries push-to-talk button events, and the headset profile's SCO audio link driven through
 * AudioManager. startConnection publishes Connecting, tears down any earlier controller and audio
 * link, then starts both again. The controller's status stream and the SCO broadcast receiver both
 * call updateStatus, which merges the two states into the single status subject. Button events
 * from the controller are forwarded unchanged to pttControllerEvents.
 */
package com.garmevo.somewearcore.bluetoothheadset

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class PhonakBluetoothPTTHeadsetImpl(val context: Context) :
    PhonakBluetoothPTTHeadset {

    companion object : Log()

    /**
     * Logs at debug level through a logger tagged with the simple name of the reified type
     * argument.
     */
    private inline fun <reified T : Any> d(message: String) = LoggerModule.provider(T::class.simpleName ?: "").debug(message)

    /**
     * Set by startConnection to the bonded device being connected; updateStatus attaches it to
     * every status it publishes.
     */
    override var lastConnectionAttempt: BluetoothDeviceInfo? = null

    /**
     * Starts as Disconnected with no device, so subscribers get a value at once and updateStatus
     * can read value with !!.
     */
    override val status: BehaviorSubject<Status> = BehaviorSubject.createDefault(Status.Disconnected(null))
    override val pttControllerEvents: PublishSubject<PushToTalkControllerEvent> = PublishSubject.create()
    override val isBluetoothEnabled: Boolean get() {
        return bluetoothAdapter?.isEnabled ?: false
    }

    /**
     * Rebuilt from the bonded set on every read, so it follows pairing changes; a null device name
     * becomes an empty string.
     */
    override val pairedDevices: List<BluetoothDeviceInfo> get() {
        if (bluetoothAdapter == null) return emptyList()
        // Aldanex's own devices are not offered as headsets
        return bluetoothAdapter.bondedDevices
            .filter { !(it.name ?: "").lowercase(Locale.getDefault()).contains("aldanex") }
            .map { BluetoothDeviceInfo(it.name ?: "", it.address) }
    }

    override fun startConnection(deviceAddress: String, context: Context) {
        if (bluetoothAdapter == null) return
        d<PhonakBluetoothPTTHeadsetImpl>("startConnection: deviceAddress=$deviceAddress")

        // On Android 12 and later, without BLUETOOTH_SCAN granted, this returns before anything
        // else, so status is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // A running discovery slows new connections, so it is stopped before connecting.
        bluetoothAdapter.cancelDiscovery()

        // Only bonded devices are searched; an unknown address returns early without publishing
        // any status.
        val deviceToPTTControllerConnectTo =
            bluetoothAdapter.bondedDevices.firstOrNull { it.address == deviceAddress }
        if (deviceToPTTControllerConnectTo == null) {
            d<PhonakBluetoothPTTHeadsetImpl>("startConnection: could not connect to device because it is no longer in the list of paired devices; deviceAddress=$deviceAddress")
            return
        }
        lastConnectionAttempt = BluetoothDeviceInfo(
            deviceToPTTControllerConnectTo.name ?: "",
            deviceToPTTControllerConnectTo.address
        )
        // Connecting goes out before the old controller is cancelled, because the updateStatus
        // inside cancelPttControllerConnection only keeps Connecting when the previous status
        // already is Connecting.
        status.onNext(
            Status.Connecting(
                lastConnectionAttempt
            )
        )

        // Clearing the old thread's subscriptions before starting the new one stops stale status
        // events from reaching updateStatus.
        cancelPttControllerConnection()
        startPTTControllerConnection(deviceToPTTControllerConnectTo)

        // The old SCO link and profile proxy are released before a new proxy is requested.
        resetAudioConnection(bluetoothAdapter)
        startAudioDeviceScan(context, bluetoothAdapter)
    }

    @Suppress("unused")
    fun cancelConnection() {
        if (bluetoothAdapter == null) {
            return
        }
        cancelPttControllerConnection()
        resetAudioConnection(bluetoothAdapter)
    }

    /**
     * Both subscriptions go into pttControllerDisposable, so one clear() in
     * cancelPttControllerConnection drops them together.
     */
    private fun startPTTControllerConnection(deviceToPTTControllerConnectTo: BluetoothDevice) {
        d<PhonakBluetoothPTTHeadsetImpl>("startPTTControllerConnection: start. deviceAddress=${deviceToPTTControllerConnectTo.address}")

        val newPTTController = PTTControllerSocketThread(deviceToPTTControllerConnectTo)
        newPTTController
            .events
            .subscribeBy(
                onNext = { ev ->
                    d<PhonakBluetoothPTTHeadsetImpl>("headsetControllerConnection: new event=$ev")
                    pttControllerEvents.onNext(ev)
                }
            )
            .addTo(pttControllerDisposable)
        newPTTController
            .status
            .subscribeBy(onNext = { updateStatus() })
            .addTo(pttControllerDisposable)
        newPTTController.start()

        this.pttController = newPTTController
    }

    /**
     * clear() rather than dispose() keeps the container usable for the next controller;
     * pttController itself is not reset, so updateStatus still reads the cancelled thread's last
     * status.
     */
    private fun cancelPttControllerConnection() {
        d<PhonakBluetoothPTTHeadsetImpl>("cancelPttControllerConnection: start.")
        this.pttController?.cancel()
        this.pttController?.interrupt()
        pttControllerDisposable.clear()
        updateStatus()
    }

    /**
     * getProfileProxy answers asynchronously: once the headset service binds, the proxy is kept
     * for closing later and SCO is started, and the resulting audio states arrive through
     * audioConnectionReceiver.
     */
    private fun startAudioDeviceScan(context: Context, bluetoothAdapter: BluetoothAdapter) {
        bluetoothAdapter.getProfileProxy(
            context,
            BluetoothHeadsetProfileListener(
                didConnect = { profile ->
                    this.profile = profile

                    d<PhonakBluetoothPTTHeadsetImpl>("startAudioDeviceScan: starting bluetooth audio sco scan")
                    audioManager.isBluetoothScoOn = true
                    audioManager.startBluetoothSco()
                },
                didDisconnect = {
                    d<PhonakBluetoothPTTHeadsetImpl>("startAudioDeviceScan: profile proxy service disconnected.")
                }
            ),
            BluetoothProfile.HEADSET
        )
    }

    private fun resetAudioConnection(bluetoothAdapter: BluetoothAdapter) {
        d<PhonakBluetoothPTTHeadsetImpl>("resetAudioConnection: start.")

        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = true
        audioManager.stopBluetoothSco()
        // profile may still be null if no proxy has connected yet.
        bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, profile)
    }

    /**
     * Merges both links: audio Connected with controller Connected gives Connected; both terminal
     * but either not connected gives Disconnected; audio Connected with controller still
     * connecting republishes Connecting only if status already was Connecting.
     */
    private fun updateStatus() {
        if (bluetoothAdapter == null) return

        val prevStatus = this.status.value!!
        val audioStatus = this.audioConnectionReceiver.status.value!!
        val pttControllerStatus = this.pttController?.status?.value

        d<PhonakBluetoothPTTHeadsetImpl>(
            "updateStatus: audioStatus=${audioStatus::class.simpleName}, pttControllerStatus=$pttControllerStatus"
        )

        // With no controller this side counts as non-terminal, so neither Connected nor
        // Disconnected can be published.
        val pttControllerIsInTerminalState = pttControllerStatus?.isTerminal() ?: false
        val audioIsInTerminalState = audioStatus.isTerminal()

        val shouldBeConnecting = !audioIsInTerminalState || !pttControllerIsInTerminalState
        // From Connected or Disconnected, a non-terminal side leaves status unchanged rather than
        // moving back to Connecting.
        if (prevStatus is Status.Connecting && shouldBeConnecting) {
            this.status.onNext(Status.Connecting(deviceInfo = this.lastConnectionAttempt))
        }

        if (audioIsInTerminalState && pttControllerIsInTerminalState) {
            if (audioStatus is AudioConnectionStatus.Connected && pttControllerStatus == PTTControllerStatus.Connected) {
                this.status.onNext(Status.Connected(deviceInfo = this.lastConnectionAttempt))
            } else {
                this.status.onNext(Status.Disconnected(deviceInfo = this.lastConnectionAttempt))
            }
        }
    }

    /**
     * Null on devices without Bluetooth; the members above check it and return early or fall back
     * to false or an empty list.
     */
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private var profile: BluetoothHeadset? = null

    private var pttController: PTTControllerSocketThread? = null
    /**
     * Holds only the current controller's subscriptions, while disposable holds the audio receiver
     * subscription for the object's whole life.
     */
    private val pttControllerDisposable = CompositeDisposable()

    private val disposable = CompositeDisposable()

    sealed class Status {
        data class Disconnected(val deviceInfo: BluetoothDeviceInfo?) : Status()
        data class Connecting(val deviceInfo: BluetoothDeviceInfo?) : Status()
        data class Connected(val deviceInfo: BluetoothDeviceInfo?): Status()
    }

    private val audioManager: AudioManager
    private val audioConnectionReceiver: AudioConnectionReceiver

    /**
     * Runs after the field initializers above, so the adapter and controller fields are already
     * set when the receiver subscription first calls updateStatus.
     */
    init {
        d<PhonakBluetoothPTTHeadsetImpl>("registering audio connection receiver.")

        this.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.audioConnectionReceiver = AudioConnectionReceiver(this.audioManager)
        context.registerReceiver(audioConnectionReceiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
        this.audioConnectionReceiver.status.subscribeBy(
            onNext = { audioStatus ->
                updateStatus()
            }
        ).addTo(disposable)
    }
}
