/*
 * Defines the headset contract: a preference override choosing the media PTT button, presenter
 * registration, suspending listener registration, release, and wired-headset detection. The
 * companion singleton builds a HeadsetImpl through instanceProvider.
 */
package com.garmevo.sw.audio

import android.content.Context

import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.uicomponent.util.ViewPresenter

interface Headset {

    val mediaPttButtonOverride: UserIdentityPreference<MediaPttButton>

    fun registerPresenter(viewPresenter: ViewPresenter)

    suspend fun registerListeners()

    fun release()

    fun isWiredHeadsetConnected(): Boolean

    companion object : Singleton<Headset>() {

        override lateinit var instanceProvider: () -> Headset

        /**
         * This must run before instanceProvider is read, because reading a lateinit property
         * before it is assigned throws UninitializedPropertyAccessException.
         */
        fun setup(context: Context) {
            instanceProvider = { HeadsetImpl(context) }
        }
    }
}
