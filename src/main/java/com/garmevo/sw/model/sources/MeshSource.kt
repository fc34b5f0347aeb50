/*
 * Contract for mesh presence: enter and exit events, per-user distance lookup and a mutable member
 * list for the active workspace.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.ui.radio.MeshNetworkMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

interface MeshSource {
    val networkEvent: SharedFlow<MeshNetworkEvent>

    fun start()

    fun clearMeshUpdateData()

    var meshPresenceExitDelaySeconds: Int

    fun getMeshDistance(forUserId: String): MeshDistance?

    val meshUsersForActiveWorkspace: MutableStateFlow<List<MeshNetworkMember>>

    companion object {
        const val selfUserId = "selfUserId"

        // Built on first access and then shared, with no setup call needed.
        val meshSource: MeshSource by lazy { MeshSourceImpl() }
    }
}
