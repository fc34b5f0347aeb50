package com.garmevo.somewearcore.bluetoothheadset

internal  enum class PTTControllerStatus {
    Disconnected,
    Connecting,
    Connected,
    Error;


    /**
     * True for every state except Connecting.
     */
    fun isTerminal(): Boolean = when (this) {
        // Connecting is the only state still waiting on an outcome.
        Connecting -> false
        else -> true

    }
}
