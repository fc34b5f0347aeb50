/*
 * Describes a peripheral device by kind, address, name and connection state, with an all-default
 * value that stands for no peripheral.
 */
package com.garmevo.somewearshared.core.util

data class Peripheral(
    val type: Type,
    val address: String,
    val name: String,
    val connectionState: ConnectionState,
) {
    /**
     * True only when every field matches what empty() builds, so a peripheral with any one field
     * set, even just a name, is not empty.
     */
    fun isEmpty(): Boolean =
        type == Type.Unknown
                && address.isEmpty()
                && name.isEmpty()
                && connectionState == ConnectionState.Unknown

    companion object {
        fun empty(): Peripheral =
            Peripheral(
                Type.Unknown,
                "",
                "",
                ConnectionState.Unknown,
            )
    }

    enum class Type {
        Zephyr, Whoop, Polar, Unknown
    }

    enum class ConnectionState {
        Connecting,
        Disconnecting,
        Disconnected,
        Connected,
        Unknown,
    }
}
