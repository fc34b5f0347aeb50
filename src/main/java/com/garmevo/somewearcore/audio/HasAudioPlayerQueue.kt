package com.garmevo.somewearcore.audio

interface HasAudioPlayerQueue {
    /**
     * Implementers get the queue from AudioPlayerQueue.instance unless they override this.
     */
    val audioPlayerQueue: AudioPlayerQueue?
        get() = AudioPlayerQueue.instance
}
