package com.garmevo.sw.ui.map

/**
 * Protocol that allows the [MapOwnerFragment]'s [MapSceneCoordinator] instances to push sub-scenes.
 */
interface MapSceneNavigator {

	/**
	 * Pushes a [MapSceneCoordinator], presenting it above the map's owner.
	 *
	 * @param[sceneCoordinator] the scene instance to be pushed.
	 */
	fun pushActiveSceneCoordinator(sceneCoordinator: MapSceneCoordinator)

	/**
	 * Pops an active [MapSceneCoordinator], passing back an optional result value.
	 *
	 * @param[sceneCoordinator] the scene to remove from the active stack.
	 * @param[withResult] the optional result to pass to any presentation handlers of the now previously active scene.
	 */
	fun popActiveSceneCoordinator(sceneCoordinator: MapSceneCoordinator, withResult: Any? = null)

	/**
	 * Pops the current [MapSceneCoordinator] without providing a concrete reference check or a result to be forwarded.
	 */
	fun popActiveSceneCoordinator()

	/**
	 * Attempts to navigate to the given [MapSceneDestination].
	 */
	fun tryDeeplink(toDestination: MapSceneDestination)
}
