/*
 * Plays raw resources through one shared MediaPlayer, with creation, playback setup and release
 * each run as coroutines on a single-thread dispatcher. The init block creates the player, and
 * each play call launches playInternal, which recreates the player if it is null, loads the
 * resource, prepares it asynchronously and starts it once prepared. The isPlaying flag is shared
 * between that setup and the completion and error paths. release drops the player, and a later
 * play call builds a new one.
 */
package com.garmevo.somewearcore.api

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.util.LoggerModule
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/*****
 * A sound player whose playback is posted to a dedicated single-thread executor coroutine context, so only one
 * sound plays at a time within this player; a newly started sound stops the one currently playing.
 */
class SoundPlayerImpl(val context: Context) : SoundPlayer {
    companion object : Log()

    /**
     * Every launched block runs on this one thread, so the reads and writes of mediaPlayer in
     * init, play and release never run at the same time.
     */
    private val playerThreadContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val scope = CoroutineScope(playerThreadContext + Job())

    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Set on the first play and cleared on completion or failure; a play that finds it already set
     * stops the current sound before loading its own.
     */
    private val isPlaying = AtomicBoolean(false)

    init {
        scope.launch {
            mediaPlayer = createNewMediaPlayer()
        }
    }

    override fun playAsync(resId: Int) {
        scope.launch { playInternal(resId, false) }
    }

    override fun playLoopingAsync(resId: Int) {
        scope.launch { playInternal(resId, true) }
    }

    private suspend fun playInternal(resId: Int, shouldLoop: Boolean): Boolean {
        if (mediaPlayer == null) {
            LoggerModule.provider(SoundPlayerImpl::class.simpleName ?: "").warn("media player missing; creating new one")
            mediaPlayer = createNewMediaPlayer()
        }
        // Suspends until the completion listener resumes with true or a failure resumes with
        // false. While it is suspended the dispatcher thread is free, so a later play call can run
        // and take over the same player.
        return suspendCancellableCoroutine{ continuation ->
            mediaPlayer?.apply {
                try {
                    if (this@SoundPlayerImpl.isPlaying.compareAndSet(false, true)) {
                        LoggerModule.provider(SoundPlayerImpl::class.simpleName ?: "").debug("play: start; shouldLoop=$shouldLoop")
                    } else {
                        LoggerModule.provider(SoundPlayerImpl::class.simpleName ?: "").debug("play: start - terminating currently playing sound for new one")
                        tryOrNull { stop() } // no-throw on already-stopped
                    }
                    // Returns the player to the idle state, which setDataSource requires after a
                    // stop, a completion or a fresh creation.
                    reset()
                    val fileDescriptor = context.resources.openRawResourceFd(resId)
                    setDataSource(fileDescriptor)
                    fileDescriptor.close()
                    prepareAsync()
                    isLooping = shouldLoop
                    setOnPreparedListener {
                        LoggerModule.provider(SoundPlayerImpl::class.simpleName ?: "").debug("play: starting...")
                        start()
                    }
                    // Resetting here clears the finished source before the next play, and resuming
                    // ends this playInternal call with true.
                    setOnCompletionListener {
                        reset()
                        this@SoundPlayerImpl.isPlaying.set(false)
                        continuation.resumeIfActive(true)
                    }
                } catch (e: IllegalStateException) {
                    LoggerModule.provider(SoundPlayerImpl::class.simpleName ?: "").error("play: failed", e)
                    this@SoundPlayerImpl.isPlaying.set(false)
                    continuation.resumeIfActive(false)
                    // The failed player is released and replaced in a separate launch, so the next
                    // play starts from a new instance.
                    scope.launch {
                        mediaPlayer?.release()
                        mediaPlayer = createNewMediaPlayer()
                    }
                }
            }
        }
    }

    private suspend fun createNewMediaPlayer(): MediaPlayer {
        return withContext(playerThreadContext) {
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").debug("createNewMediaPlayer: start")
            MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
                )
            }
        }
    }

    override fun release() {
        LoggerModule.provider(SoundPlayerImpl::class.simpleName ?: "").warn("release: releasing media player")
        // Releasing happens asynchronously; a play launched afterwards sees null and creates a new
        // player.
        scope.launch {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
}
