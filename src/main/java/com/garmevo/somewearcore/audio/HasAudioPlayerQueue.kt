package com.garmevo.somewearcore.audio

interface HasAudioPlayerQueue {
    /**
     * Implementers get the queue from AudioPlayerQueue.getInstance() unless they override this.
     */
    fun getAudioPlayerQueue(): AudioPlayerQueue {
        return AudioPlayerQueue.getInstance()
    }
}
