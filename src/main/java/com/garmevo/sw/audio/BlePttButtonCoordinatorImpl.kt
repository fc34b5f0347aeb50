package com.garmevo.sw.audio

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.garmevo.somewearcore.api.HasMediaSource
import com.garmevo.somewearcore.api.HasSoundPlayer
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.PTTStoppedResult
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.HasApplicationUtil
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.sources.UserSourceConfig
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Facilitates BLE PTT button events to initiate PTT recording and playback events. This includes user facing events
 * such as displaying alert dialogs.
 */
@Suppress("TooManyFunctions")
class BlePttButtonCoordinatorImpl(
    val context: Context
) : BlePttButtonCoordinator,
    HasApplicationUtil,
    HasFeatureFlags,
    HasSharedConnectivityUtil,
    HasAldanexDevice,
    HasUserRecords,
    HasSoundPlayer,
    HasMediaSource {

    companion object : Log()

    override val button: BlePttButtonImpl = BlePttButtonImpl(context)
    /**
     * Index 0 holds the most recently created presenter, which is the one used for dialogs and
     * permission requests.
     */
    internal val presenterStack = mutableListOf<ViewPresenter>()
    private var buttonScope: CoroutineScope = Scopes.deviceConnection()
    /**
     * Kept apart from buttonScope so that cancelling the button subscriptions does not stop the
     * flag and lifecycle collectors.
     */
    private val coordinatorScope: CoroutineScope = Scopes.deviceConnection()
    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val disposable = CompositeDisposable()

    init {
        // Monitor the PTT button availability (enabled state) per the 'hasMesh' feature flag.
        featureFlags.hasMesh.onEach { hasMesh ->
            // Cancelling tears down the press and disconnect collectors from any earlier emission,
            // so a flag change never leaves two subscriptions alive. When hasMesh is false the
            // scope stays cancelled and button events are ignored.
            buttonScope.cancel()
            when {
                hasMesh -> subscribeToButtonEvents()
            }
        }.launchIn(coordinatorScope)
    }

    /**
     * Monitor the app lifecycle to request audio focus each time the app enters the foreground state.
     */
    private fun requestAudioFocusWhenAppActive() {
        applicationUtil.state.onEach {
            when (it) {
                ApplicationState.Active -> requestAudioFocus()
                else -> {}
            }
        }.launchIn(coordinatorScope)
    }

    /**
     * Requests audio focus.
     */
    private fun requestAudioFocus() {
        // The id ties this request's log line to later focus-change log lines from its listener.
        val id = RandomIdProvider.nextId()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()

        // AUDIOFOCUS_GAIN asks for focus of unknown duration rather than a transient hold.
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setOnAudioFocusChangeListener { focusChange ->
                log.debug("requestAudioFocus: detected change; id=$id; value=${focusChange}")
            }
            .build()

        log.debug("requestAudioFocus: id=$id")
        audioManager.requestAudioFocus(request)
    }

    /**
     * subscribe to various PTT related events and either initiate a recording event or present a UI.
     */
    private fun subscribeToButtonEvents() {
        // A cancelled scope cannot launch again, so a fresh scope replaces the one cancelled above
        // before collecting.
        buttonScope = Scopes.deviceConnection()
        button.didPress.onEach { isPressed  ->
            buttonScope.launch {
                when {
                    isPressed -> startPtt()
                    else -> {
                        mediaSource.stopPTT()
                        soundPlayer.playAsync(R.raw.sent2)
                    }
                }
            }
        }.launchIn(buttonScope)

        // Monitor for unexpected disconnect events and inform the user via a popup dialog.
        button.onUnexpectedDisconnect
            .onEach {
                withContext(Dispatchers.Main) {
                    // If no presenter is registered, the disconnect goes unreported.
                    presenterStack.firstOrNull()?.also { presenter ->
                        Dialogs.presentBlePttButtonUnexpectedlyDisconnected(presenter.context)
                    }
                }
            }
            .launchIn(buttonScope)
    }

    override suspend fun initiateFirstConnect() {
        // Reconnecting is skipped entirely unless the mesh flag is on.
        if (!featureFlags.hasMesh.value) return
        val address = button.lastConnectedDeviceAddress.value ?: return
        val bluetoothAdapterUtil = BluetoothAdapterUtil()
        // Addresses are compared without regard to case. If the device is no longer bonded,
        // nothing is attempted.
        val device = bluetoothAdapterUtil.getBondedDevices().firstOrNull {
            it.address.lowercase() == address.lowercase()
        } ?: return
        log.debug("initiateFirstConnect: connecting to last known PTT button: address=$address")
        // Passing true means a failed reconnect at startup shows no dialog.
        connectInternal(device, true)
    }

    /**
     * Attempt to initiate a PTT event. This is skipped when there is no radio connection or when the user is in a
     * personal workspace.
     */
    internal suspend fun startPtt() {
        when {
            // Without a radio node, only an error tone plays and no recording is attempted.
            !aldanexDevice.isNode -> {
                log.error("startPtt: skip - no radio connection")
                soundPlayer.playAsync(R.raw.error_sound)
                return
            }
        }
        soundPlayer.playAsync(R.raw.record2)
        // A personal workspace is treated the same as having no active workspace. The record tone
        // above has already played by this point.
        val workspace = UserSourceConfig.userSource.activeWorkspace?.takeUnless { it.isPersonal() }
        val destinationId = workspace?.id ?: run {
            log.debug("recording event detected but user is in personal workspace - skipping.")
            return
        }
        val result = mediaSource.startWorkspacePTT(destinationId, userRecords.audioCodec)
        when (result) {
            PTTStoppedResult.Success -> return
            else -> {}
        }
        // Otherwise, ensure that a presenter is available to communicate error conditions.
        soundPlayer.playAsync(R.raw.error_sound)
        // The error tone plays even when no presenter is registered, but no dialog is shown then.
        val presenter = presenterStack.firstOrNull() ?: return
        when (result) {
            PTTStoppedResult.MissingTargetDestination,
            PTTStoppedResult.SessionError -> {
                withContext(Dispatchers.Main) {
                    Dialogs.presentRecordingError(presenter.context)
                }
            }
            PTTStoppedResult.MicrophoneStolenByAnotherApp -> {
                withContext(Dispatchers.Main) {
                    Dialogs.presentMicrophoneStolenError(presenter.context)
                }
            }
            PTTStoppedResult.PermissionRequired -> {
                withContext(Dispatchers.Main) {
                    log.debug("startPtt: will request audio permissions; presenter=${presenter::class.simpleName}")
                    val permissions = AudioRecorderUtil.requiredPermissions()
                    // The outcome is only logged. The PTT attempt is not retried, so the user must
                    // press again.
                    val permissionResult = presenter.requestPermissions(permissions)
                    when {
                        permissionResult.didGrantPermissions(permissions) -> {
                            log.debug("startPtt: user granted audio permissions")
                        }
                        else -> {
                            log.debug("startPtt: user rejected audio permissions")
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * update the presenter stack. This basically tracks when the UI which allows the user to interact with the PTT
     * button is presented and dismissed.
     */
    override fun registerPresenter(viewPresenter: ViewPresenter) {
        viewPresenter.lifecycleObserver.subscribe { event ->
            when (event) {
                LifecycleEvent.OnCreate -> {
                    // Inserting at the front makes firstOrNull return the newest live presenter.
                    presenterStack.add(0, viewPresenter)
                }
                LifecycleEvent.OnDestroy -> {
                    presenterStack.remove(viewPresenter)
                }
                else -> {}
            }
        }
    }

    /**
     * Attempt to connect to the BLE PTT button located at the address of the given device.
     */
    override suspend fun connect(device: BluetoothDevice): BlePttButtonConnectResult {
        return connectInternal(device, false)
    }

    private suspend fun connectInternal(
        device: BluetoothDevice,
        shouldSuppressUI: Boolean
    ): BlePttButtonConnectResult {
        val result = button.connect(device)
        when {
            result == BlePttButtonConnectResult.Success -> return result
            else -> {
                // Failure to connect to the PTT button. Notify the user of the issue unless the UI is suppressed.
                val presenter = presenterStack.firstOrNull() ?: return result
                when {
                    // Suppression wins over every result. Failure results other than the two below
                    // also show no dialog.
                    shouldSuppressUI -> {}
                    result == BlePttButtonConnectResult.BluetoothDisabled -> {
                        Dialogs.presentGeneralBluetoothPermissionsMissing(presenter.context)
                    }
                    result == BlePttButtonConnectResult.Error -> {
                        Dialogs.presentBlePttButtonConnectError(presenter.context)
                    }
                }
                return result
            }
        }
    }

    /**
     * Disconnect the PTT button.
     */
    override suspend fun disconnect(): Boolean {
        return button.disconnect()
    }
}
