/*
 * Models a user account entering or leaving the mesh within a realm; being sealed,
 * when-expressions over it stay exhaustive.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.common.RealmId

sealed interface MeshNetworkEvent {
    val userAccountId: String
    val realmId: RealmId

    data class DidEnter(override val realmId: RealmId, override val userAccountId: String) : MeshNetworkEvent

    data class DidExit(override val realmId: RealmId, override val userAccountId: String) : MeshNetworkEvent
}
