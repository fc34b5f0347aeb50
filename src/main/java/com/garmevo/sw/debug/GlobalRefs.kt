package com.garmevo.sw.debug

/**
 * Process-wide mutable holders. Both stay null until some code assigns them.
 */
object GlobalRefs {
    // Delegate for sending messages
    var messsageDelegate: MessageDelegate? = null

    // The address of the LAN Bridge Ip
    var swLanBridgeIp: String? = null
}
