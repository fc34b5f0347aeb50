/*
 * States a recording can report, either in progress, idle, or one specific failure reason.
 */
package com.garmevo.somewearcore.bluetoothheadset

enum class RecordingEvent {
    InProgress,
    NotRecording,
    RecordingErrorTimedOut,
    RecordingErrorPermissionRequired,
    RecordingErrorMicrophoneStolen,
    RecordingBlockedByIncomingAudio,
    RecordingErrorOther
}
