/*
 * Exception type that requires a non-null message and exposes it as message.
 */
package com.garmevo.somewearcore.audio

class MicrophoneStolenException(override val message: String) : Exception(message)
