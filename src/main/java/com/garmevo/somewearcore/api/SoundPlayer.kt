package com.garmevo.somewearcore.api

import android.content.Context
import com.garmevo.somewearcore.util.Singleton

/**
 * Use only after setup has set instanceProvider; reading an unset lateinit throws.
 */
interface SoundPlayer {
    companion object : Singleton<SoundPlayer>() {
        override lateinit var instanceProvider: () -> SoundPlayer

        /**
         * The provider keeps this context so it can build a SoundPlayerImpl when one is requested.
         */
        fun setup(context: Context) {
            instanceProvider = { SoundPlayerImpl(context) }
        }
    }

    /**
     * Play a sound via the data of a resource ID (i.e. R.raw.notification) asynchronously.
     */
    fun playAsync(resId: Int)

    /**
     * Play a sound via the data of a resource ID (i.e. R.raw.notification) asynchronously that loops infinitely
     * until another sound is played or released.
     */
    fun playLoopingAsync(resId: Int)

    /**
     * Release player resources to not leak these; after this, this player should not be reused.
     */
    fun release()
}
