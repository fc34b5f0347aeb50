/*
 * Routes map deeplink requests to the MapOwnerFragment, holding one request while no fragment is
 * available and delivering it through the subscription set up in init once a fragment arrives.
 */
package com.garmevo.sw.ui.map

import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer

class MapOwnerCoordinator: HasLifecycleContainerRegistry {
    private var unprocessedDestination: MapSceneDestination? = null

    val fragment: LifecycleContainer<MapOwnerFragment> =
        lifecycleContainerRegistry.subscribeNext(MapOwnerFragment::class)

    init {
        // Deliver a destination requested before the fragment was available
        fragment.subscribe { container, _ ->
            unprocessedDestination?.let {
                // Cleared before delivery so the same destination is not delivered again on a
                // later emission.
                unprocessedDestination = null
                container.tryDeeplink(it)
            }
        }
    }

    fun tryDeeplinkToDestination(toDestination: MapSceneDestination) {
        when (val fragmentValue = fragment.value) {
            // Only the latest pending destination is kept; an earlier one is overwritten.
            null -> unprocessedDestination = toDestination
            else -> {
                unprocessedDestination = null
                fragmentValue.tryDeeplink(toDestination)
            }
        }
    }
}
