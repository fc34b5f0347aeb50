/*
 * Asks the activity's presenter for the permissions audio recording needs, suspending until a
 * result comes back, then logs whether those permissions were granted.
 */
package com.garmevo.sw.ui.messages

import com.garmevo.somewearcore.audio.AudioRecorderUtil

class RecordingPermissionRequest(
    private val activity: MessagesActivity
) {

    suspend fun request() {
        MessagesActivity.log.debug("messagesActivityDidStartRecording: will request audio permissions")
        val permissions = AudioRecorderUtil.requiredPermissions()
        val result = activity.presenter.requestPermissions(permissions)
        // Only the outcome is logged; recording is not started here in either case.
        if (result.didGrantPermissions(permissions)) {
            MessagesActivity.log.debug("messagesActivityDidStartRecording: user did grant audio permissions")
        } else {
            MessagesActivity.log.debug("messagesActivityDidStartRecording: user did reject audio permissions")
        }
    }

}
