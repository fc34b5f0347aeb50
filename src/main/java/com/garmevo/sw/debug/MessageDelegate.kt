/*
 * Contract for sending a text message with given send options.
 */
package com.garmevo.sw.debug

import com.garmevo.somewearshared.core.api.SendOptions

interface MessageDelegate {
    fun sendMessage(message: String, options: SendOptions)
}
