/*
 * Turns headset buttons into push-to-talk (PTT) control for workspace audio, and plays a sound
 * when the external device connects or disconnects while a wired headset is plugged in.
 * registerListeners sets everything up. It registers the headset-plug receiver and starts flow
 * collectors, whose jobs go into collectorJobs. When the button preference is set, it also hooks
 * up the play and volume listeners and then opens a MediaSessionCompat on the main thread that
 * sends play/pause and volume keys to them. The chosen `button` decides which listener may drive
 * PTT, and the session's playback state follows that choice. release tears down the session, the
 * receiver and the collectors.
 */
package com.garmevo.sw.audio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.garmevo.somewearcore.api.HasMediaSource
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.PTTStoppedResult
import com.garmevo.somewearcore.api.SoundPlayerImpl
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.audio.WiredHeadsetListener
import com.garmevo.somewearcore.bluetoothheadset.HasTwoWayAudioChannel
import com.garmevo.somewearcore.util.EnumPreferenceMapper
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.HasApplicationUtil
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.sources.UserSourceConfig
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.sw.utils.extensions.drawable
import com.garmevo.sw.utils.extensions.toBitmapDrawable
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Has* interfaces supply aldanexDevice, applicationUtil, authUtil, userRecords,
 * twoWayAudioChannel, mediaSource and twoWayAudioChannel's stream flow used below.
 */
class HeadsetImpl(private val context: Context) :
    Headset,
    HasApplicationUtil,
    HasAuthUtil,
    HasUserRecords,
    HasAldanexDevice,
    HasTwoWayAudioChannel,
    HasMediaSource {

    /**
     * Lazy, so the system service is first fetched when isWiredHeadsetConnected runs.
     */
    private val audioManager
            by lazy {
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }

    private val volumeButtonListener = VolumeButtonListener()
    private val playButtonListener = PlayButtonListener()
    /**
     * Gets ACTION_HEADSET_PLUG broadcasts only while registered, and its connection callback
     * reapplies the PTT button.
     */
    private var wiredHeadsetListener = WiredHeadsetListener()
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Ensures release unregisters the receiver only after a registration, and only once for each
     * registration.
     */
    private var isWiredHeadsetReceiverRegistered = false
    /**
     * Holds the job of every flow collection started here, so release can cancel all of them.
     */
    private val collectorJobs = mutableListOf<Job>()

    /**
     * A null value means the feature is off. In that case registerPresenter and registerListeners
     * return before any PTT wiring is done.
     */
    override val mediaPttButtonOverride by lazy {
        UserIdentityPreference<MediaPttButton>(
            "Headset.pttButton",
            EnumPreferenceMapper<MediaPttButton>().apply {
                clazz = MediaPttButton::class.java
            },
        )
    }

    /**
     * Seeded at construction, so the first emitted state is compared with the state at that moment
     * rather than with nothing.
     */
    private var lastHotspotConnectionState = aldanexDevice.connectionStateFlow.value
    private var soundPlayer: SoundPlayerImpl = SoundPlayerImpl(context)

    private var mediaSession: MediaSessionCompat? = null

    /**
     * The newest presenter sits at index 0, and changePTTState asks that first entry for audio
     * permissions.
     */
    private val registeredActivityStack = mutableListOf<ViewPresenter>()

    /**
     * Stays PlayButtonTap until configureNewPttButton reads the preference.
     */
    private var button: MediaPttButton = MediaPttButton.PlayButtonTap

    /**
     * A getter, so each access builds a fresh state: only play/pause is advertised, at position 0
     * and speed 1.
     */
    private val pausedPlaybackState
        get() = PlaybackStateCompat
            .Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
            .setState(PlaybackStateCompat.STATE_PAUSED, 0, 1f)
            .build()

    private val playingPlaybackState
        get() = PlaybackStateCompat
            .Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE)
            .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f)
            .build()

    override fun registerPresenter(viewPresenter: ViewPresenter) {
        // Bail early if this preference is disabled. We don't care what the override is.
        if (mediaPttButtonOverride.value == null) {
            return
        }
        viewPresenter
            .lifecycleObserver
            .subscribe { event ->
                when (event) {
                    LifecycleEvent.OnCreate -> {
                        // Inserted at the front so that the most recently created presenter is the
                        // one asked for permissions.
                        registeredActivityStack.add(0, viewPresenter)
                    }
                    LifecycleEvent.OnDestroy -> {
                        // Removal goes by equality. A presenter that was never added leaves the
                        // list unchanged.
                        registeredActivityStack.firstOrNull { it == viewPresenter }
                            ?.let { registeredActivityStack.remove(it) }
                    }
                    else -> {
                        // NO OP
                    }
                }
            }
    }

    override suspend fun registerListeners() {
        // Registered before the preference check, so plug tracking and the connect sounds also
        // work when the PTT override is off.
        context.registerReceiver(
            wiredHeadsetListener,
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        )
        isWiredHeadsetReceiverRegistered = true

        playSoundOnDeviceConnect()

        // Bail early if this preference is disabled. We don't care what the override is.
        if (mediaPttButtonOverride.value == null) {
            return
        }

        log.debug("registerListeners: start")

        // A looping one-minute silence clip plays in Background and a two-second clip plays in
        // Active. Any other state leaves playback as it is.
        applicationUtil
            .state
            .onEach { state ->
                when (state) {
                    ApplicationState.Background -> {
                        soundPlayer.playLoopingAsync(R.raw.silence_one_minute)
                    }
                    ApplicationState.Active -> {
                        soundPlayer.playAsync(R.raw.silence_two_seconds)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            .launchIn(Scopes.serial())
            .also { collectorJobs.add(it) }
        // When incoming audio starts playing, any active PTT ends and both listeners reset. In
        // play-button mode the session is shown as paused, so the next tap starts PTT again.
        twoWayAudioChannel
            .isStreamPlaying
            .onEach { isPlaying ->
                if (isPlaying) {
                    // END the ptt.
                    changePTTState(toIsEnabled = false)
                    volumeButtonListener.reset()
                    playButtonListener.reset()
                    if (button == MediaPttButton.PlayButtonTap) {
                        mediaSession?.setPlaybackState(pausedPlaybackState)
                    }
                }
            }
            .launchIn(Scopes.serial())
            .also { collectorJobs.add(it) }
        // Play/pause toggles act only in PlayButtonTap mode. The session state mirrors the toggle,
        // so the headset's next press flips it back.
        playButtonListener
            .didToggleOn { isOn ->
                if (button != MediaPttButton.PlayButtonTap) {
                    return@didToggleOn
                }
                Scopes.serial().launch {
                    log.debug("didToggleHeadsetPlayButton: isOn=$isOn; pttButton=$button")
                    val toPlaybackState = if (isOn) {
                        playingPlaybackState
                    } else {
                        pausedPlaybackState
                    }
                    mediaSession?.setPlaybackState(toPlaybackState)
                    changePTTState(isOn)
                }
            }
            .didCancelTap {
                if (button != MediaPttButton.PlayButtonTap) {
                    return@didCancelTap
                }
                mediaSession?.setPlaybackState(pausedPlaybackState)
                changePTTState(false)
            }
        // Volume toggles act only in VolumeDownLongPress mode, and they never touch the session's
        // playback state.
        volumeButtonListener
            .didToggleOn { isOn ->
                if (button != MediaPttButton.VolumeDownLongPress) {
                    return@didToggleOn
                }
                Scopes.serial().launch {
                    log.debug("didToggleVolumeDownButton: isOn=$isOn; pttButton=$button")
                    changePTTState(isOn)
                }
            }
        // Applies the preference once now and again on every plug change. On this first call
        // mediaSession is still null, so startOngoingMediaSession sets the initial state instead.
        configureNewPttButton(isWiredHeadsetConnected())
        wiredHeadsetListener
            .onConnectionStateChanged { isWiredHeadsetConnected ->
                configureNewPttButton(isWiredHeadsetConnected)
            }

        // Created last, so the session only exists once the listeners it forwards to are
        // configured.
        startOngoingMediaSession()
    }

    /**
     * Runs on Main. It uses the same mapping as configureNewPttButton: the volume-down mode starts
     * as "playing" and every other mode starts as paused.
     */
    private suspend fun startOngoingMediaSession() = withContext(Dispatchers.Main) {
        val playbackState = when (button) {
            MediaPttButton.VolumeDownLongPress -> {
                playingPlaybackState
            }
            else -> {
                pausedPlaybackState
            }
        }
        val mediaSession = MediaSessionCompat(context, "aldanex.headset").apply {
            setPlaybackState(playbackState)
            setCallback(playButtonListener)
            // Sends volume key events to volumeButtonListener as a remote volume provider, so they
            // do not change the local stream volume.
            setPlaybackToRemote(volumeButtonListener)
            isActive = true
        }
        val bitmapDrawable = context
            .drawable(R.drawable.aldanex_logo)
            .toBitmapDrawable(context.resources)
        mediaSession.setMetadata(
            MediaMetadataCompat
                .Builder()
                .putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    bitmapDrawable.bitmap,
                )
                .putText(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    context.getString(R.string.aldanex),
                )
                .build()
        )
        // Stored in the field only after callbacks, state and metadata are all set.
        this@HeadsetImpl.mediaSession = mediaSession
    }

    /**
     * The sound plays only with a wired headset and an auth state of SignedIn or Disconnected.
     * Scanning→Connected plays the connected sound, and Connected→Scanning or Disconnected plays
     * the disconnected sound.
     */
    private fun playSoundOnDeviceConnect() {
        aldanexDevice
            .connectionStateFlow
            .onEach { connectionState ->
                if (!isWiredHeadsetConnected()) return@onEach

                val state = authUtil.authState.value
                if (state !is AuthProvider.State.SignedIn &&
                    state !is AuthProvider.State.Disconnected) return@onEach

                val last = lastHotspotConnectionState
                if (last == DeviceConnectionState.Scanning &&
                    connectionState == DeviceConnectionState.Connected) {
                    soundPlayer.playAsync(R.raw.connected_sound)
                } else if (last == DeviceConnectionState.Connected &&
                    (connectionState == DeviceConnectionState.Scanning ||
                        connectionState == DeviceConnectionState.Disconnected)) {
                    soundPlayer.playAsync(R.raw.disconnected_sound)
                }

                // Updated only when both gates pass. For example, with last=Connected, a Scanning
                // emission while unplugged is skipped. A later Connected then compares Connected
                // to Connected and plays nothing.
                lastHotspotConnectionState = connectionState
            }
            .launchIn(Scopes.serial())
            .also { collectorJobs.add(it) }
    }

    /**
     * Disabling stops PTT at once. Enabling runs asynchronously: the record cue plays first, and
     * the PTT start then depends on the active workspace and the result.
     */
    private fun changePTTState(toIsEnabled: Boolean) {
        if (!toIsEnabled) {
            mediaSource.stopPTT()
            return
        }

        Scopes.serial().launch{
            soundPlayer.playAsync(R.raw.record_sound)
            // The lambda runs immediately. It yields null when there is no active workspace or
            // when that workspace is personal, and the record cue has already played by then.
            val workspaceIdArg = {
                UserSourceConfig
                    .userSource
                    .activeWorkspace
                    ?.takeIf { !it.isPersonal() }
                    ?.id
            }()
            if (workspaceIdArg == null) {
                log.debug("recording event detected but user is in personal workspace - skipping.")
                return@launch
            }
            val result = mediaSource.startWorkspacePTT(
                workspaceId = workspaceIdArg,
                codec = userRecords.audioCodec,
            )
            // On any result other than Success, an error sound plays and both listeners reset, so
            // the button state does not stay "on".
            if (result != PTTStoppedResult.Success) {
                soundPlayer.playAsync(R.raw.error_sound)
                volumeButtonListener.reset()
                playButtonListener.reset()
            }
            // Only PermissionRequired goes on to the permission request.
            if (result != PTTStoppedResult.PermissionRequired) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                // With no registered presenter nothing is requested. A grant is only logged and
                // PTT is not restarted, so the user must press again.
                val presenter = registeredActivityStack.firstOrNull()
                if (presenter == null) {
                    return@withContext
                }
                log.debug("messagesActivityDidStartRecording: will request audio permissions")
                val permissions = AudioRecorderUtil.requiredPermissions()
                val permissionResult = presenter.requestPermissions(
                    permissions = permissions,
                )
                if (permissionResult.didGrantPermissions(permissions)) {
                    log.debug("messagesActivityDidStartRecording: user did grant audio permissions")
                } else {
                    log.debug("messagesActivityDidStartRecording: user did reject audio permissions")
                }
            }
        }
    }

    /**
     * A null preference falls back to PlayButtonTap. hasWiredHeadset is only used in the log line.
     */
    private fun configureNewPttButton(hasWiredHeadset: Boolean) {
        val buttonOverride = mediaPttButtonOverride.value
        this.button = when (buttonOverride) {
            null -> MediaPttButton.PlayButtonTap
            else -> buttonOverride
        }
        log.debug("configureNewPttButton: pttButton=${this.button}; hasWiredHeadset=$hasWiredHeadset")
        when (button) {
            MediaPttButton.VolumeDownLongPress -> {
                mediaSession?.setPlaybackState(playingPlaybackState)
            }
            else -> {
                mediaSession?.setPlaybackState(pausedPlaybackState)
            }
        }
    }

    /**
     * Checks every input and output device and returns true on the first wired headphones or wired
     * headset. Other device types do not count.
     */
    override fun isWiredHeadsetConnected(): Boolean {
        val audioDevices =
            audioManager.getDevices(AudioManager.GET_DEVICES_ALL)
        for (device in audioDevices) {
            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                log.debug("isWiredHeadsetConnected: type=${device.type}")
                return true
            }
        }
        return false
    }

    override fun release() {
        // The session is deactivated before being released. The mediaSession field keeps its
        // reference afterwards.
        mediaSession?.isActive = false
        mediaSession?.release()
        if (isWiredHeadsetReceiverRegistered) {
            context.unregisterReceiver(wiredHeadsetListener)
            isWiredHeadsetReceiverRegistered = false
        }
        // Cancelling and clearing means a repeated call finds no jobs left to cancel.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
    }

    /**
     * The companion extends Log, which supplies the `log` used throughout.
     */
    companion object : Log()
}
