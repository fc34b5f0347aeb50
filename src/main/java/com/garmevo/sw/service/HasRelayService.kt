/*
 * Gives implementers the relay service singleton through a default getter.
 */
package com.garmevo.sw.service

interface HasRelayService {
    val relayService: RelayService get() {
        return RelayService.instance
    }
}
