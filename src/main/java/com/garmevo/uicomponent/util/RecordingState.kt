package com.garmevo.uicomponent.util

/**
 * Current state of recording
 */
enum class RecordingState {
    /**
     * Declaration order fixes the ordinals that compareTo uses.
     */
    Hidden,

    DisabledWithoutRadio,

    BlockedByIncomingAudio,

    Ready,

    Recording
}
