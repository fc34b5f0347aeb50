package com.garmevo.somewearshared.core.api

import kotlinx.datetime.Instant

/**
 * Use this class to communicate mesh network status events between the device and the server
 * application. These events occur when the device has accepted a connection request from a remote
 * device or the remote device has ended the connection.
 */
data class DeviceMeshNetworkUpdate(

    /**
     * The unique account identifier of the remote device on the end of this link that is being
     * tracked. This information can be combined with [nextHopUserAccountId] to build the network
     * path through connected peers to the reporting device.
     */
    val userAccountId: Int,

    /**
     * Only exists if this peer is connected in multi-hop situation. This represents this
     * `devicePeerId`'s next hop closer to the 'reporting' device.
     */
    val nextHopUserAccountId: Int?,

    /**
     * Zero hops away at distance zero means that this device is directly connected to the
     * 'reporting' device.
     *
     * One hop away at distance one means that at least one other device is between this device and
     * the 'reporting' device.
     */
    val numberOfHopsAway: Int,

    /**
     * The signal strength of the received radio signal in dBm.
     */
    val signalRssi: Int,

    /**
     * Time stamp when the mesh network status was determined.
     */
    val timestamp: Instant,

    /**
     * If true, this device can backhaul data to the internet based on whether this
     * 'reporting' device is connected to our server application.
     */
    val canBackhaulData: Boolean,
)
