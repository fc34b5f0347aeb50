/*
 * Declares media streaming, push-to-talk and file-recording controls. The two PTT start calls
 * suspend and return a PTTStoppedResult, and setup binds a Context and AldanexRouter into the
 * provider that creates MediaSourceImpl.
 */
package com.garmevo.somewearcore.api

import android.content.Context
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.util.Singleton

interface MediaSource {
    fun start()
    fun stop()
    suspend fun startPTT(targetUserId: String?, targetWorkspaceId: String?, codec: MediaProto.AudioCodec): PTTStoppedResult
    fun stopPTT()
    fun startRecordingToFile()
    fun stopRecordingToFile()
    suspend fun startWorkspacePTT(workspaceId: String, codec: MediaProto.AudioCodec): PTTStoppedResult

    companion object : Singleton<MediaSource>() {
        /**
         * This property is lateinit, so it stays unset, and throws when read, until setup runs.
         */
        override lateinit var instanceProvider: () -> MediaSource

        fun setup(context: Context, router: AldanexRouter) {
            instanceProvider = { MediaSourceImpl(context, router) }
        }
    }
}
