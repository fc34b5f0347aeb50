/*
 * Lists message kinds; only Text and Location report support for cancel and resend.
 */
package com.garmevo.sw.model.entities.message

enum class MessageType {
    Audio,
    Location,
    Mesh,
    Sos,
    File,
    Text;

    fun supportsCancel(): Boolean = cancellableTypes.contains(this)

    fun supportsResend(): Boolean = resendTypes.contains(this)

    companion object {
        private val cancellableTypes = setOf(Text, Location)
        private val resendTypes = setOf(Text, Location)
    }
}
