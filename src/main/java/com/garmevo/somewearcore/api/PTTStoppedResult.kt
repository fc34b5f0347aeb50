/*
 * Outcomes returned by the suspending push-to-talk start calls: Success or a failure reason.
 */
package com.garmevo.somewearcore.api

enum class PTTStoppedResult {
    Success,
    MissingTargetDestination,
    PermissionRequired,
    BlockedByAudioPlaying,
    MicrophoneStolenByAnotherApp,
    SessionError
}
