package com.garmevo.somewearshared.core.api

/**
 * Constant names are the strings build accepts, so renaming a constant breaks callers that pass
 * the old name.
 */
enum class DevicePayloadChannel {
    /**
     * Do not send this [DevicePayloadData] transmission.
     */
    None,

    /**
     * Send this [DevicePayloadData] over a satellite network for establishing a connection.
     */
    Satellite,

    /**
     * Send this [DevicePayloadData] over a radio network for establishing a connection.
     */
    Radio,

    /**
     * Send this [DevicePayloadData] over a cellular network for establishing a connection.
     */
    Cellular,

    /**
     * Send this [DevicePayloadData] over a mesh network if available or any other alternate
     * network if mesh is not available.
     */
    Mesh,

    /**
     * Send this [DevicePayloadData] over the best available network for establishing a connection.
     */
    Auto,

    /**
     * Send this [DevicePayloadData] over a radio network as a broadcast.
     */
    Broadcast,

    /**
     * Send this [DevicePayloadData] over the end-user's device for establishing a connection.
     */
    EndUserDevice;

    companion object {
        /**
         * Parses by exact constant name, e.g. "Mesh"; unknown names throw IllegalArgumentException
         * rather than mapping to None.
         */
        fun build(value: String): DevicePayloadChannel = valueOf(value)
    }
}
