/*
 * Defines connecting and disconnecting a push-to-talk button, and exposes a process-wide instance
 * through a singleton companion.
 */
package com.garmevo.sw.audio

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.uicomponent.util.ViewPresenter
import com.aldanex.gen.UserProto

interface BlePttButtonCoordinator {

    val button: BlePttButton

    suspend fun connect(device: BluetoothDevice): BlePttButtonConnectResult
    suspend fun disconnect(): Boolean
    suspend fun initiateFirstConnect()

    fun registerPresenter(viewPresenter: ViewPresenter)

    companion object: Singleton<BlePttButtonCoordinator>() {
        override lateinit var instanceProvider: () -> BlePttButtonCoordinator

        // Call before instanceProvider is read, because reading the lateinit property while it is
        // unset throws.
        fun setup(context: Context) {
            instanceProvider = { BlePttButtonCoordinatorImpl(context) }
        }
    }
}

/**
 * An empty id marks a personal workspace.
 */
fun UserProto.WorkspaceResponse.isPersonal(): Boolean =
    id.isEmpty()
