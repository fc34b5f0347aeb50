package com.garmevo.sw.ui.map

/**
 * Abstracted representation for deeplinks within the map owner's scene coordinator stack.
 */
interface MapSceneDestination {

	/**
	 * No format or uniqueness rule is enforced on this value here.
	 */
	val destinationId: String
}
