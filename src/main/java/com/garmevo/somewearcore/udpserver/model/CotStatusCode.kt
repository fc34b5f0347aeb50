package com.garmevo.somewearcore.udpserver.model

/**
 * Represents a status code for a message.
 *
 * @property SUCCESS A code indicating success.
 * @property PENDING A code indicating that the message is pending.
 * @property ERROR A code indicating an error.
 */
object CotStatusCode {
    /**
     * Compile-time constants are inlined into callers, so changing one requires recompiling them.
     */
    const val SUCCESS = 200
    const val PENDING = 300
    const val ERROR = 400
}
