package com.garmevo.somewearcore.audio

/**
 * Closes a recording's channel when reading the microphone fails.
 */
class AudioRecorderException(override val message: String) : Exception(message)
