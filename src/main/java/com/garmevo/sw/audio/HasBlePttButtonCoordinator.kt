/*
 * Gives implementers default access to the shared BlePttButtonCoordinator instance.
 */
package com.garmevo.sw.audio

interface HasBlePttButtonCoordinator {

    val blePttButtonCoordinator: BlePttButtonCoordinator
        get() = BlePttButtonCoordinator.instance
}
