package com.garmevo.somewearcore.audio

import android.content.Context
import android.net.Uri
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.Log
import com.google.protobuf.ByteString
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * A voice clip on disk: one MediaDto holding the encoded audio and its codec.
 */
data class AudioFile(val path: String) {
    /**
     * A new file of the user [uid] under the app's files folder.
     */
    constructor(context: Context, uid: String) :
        this(File(context.filesDir, "audio/${uid}_${UUID.randomUUID()}").path)

    private val file get() = File(path)

    val uri: Uri get() = Uri.fromFile(file)

    /**
     * Returns the written file, or null when it could not be written.
     */
    fun write(content: ByteArray, codec: MediaProto.AudioCodec): File? = try {
        file.parentFile?.mkdirs()
        val mediaDto = MediaProto.MediaDto.newBuilder()
            .setType(MediaProto.MediaType.MediaTypeAudio)
            .setContent(ByteString.copyFrom(content))
            .setAudioCodec(codec)
            .build()
        file.apply { writeBytes(mediaDto.toByteArray()) }
    } catch (e: IOException) {
        log.warn("write: failed; path=$path", e)
        null
    }

    /**
     * Null when the file is missing or holds no MediaDto.
     */
    fun read(): MediaProto.MediaDto? = try {
        MediaProto.MediaDto.parseFrom(file.readBytes())
    } catch (e: IOException) {
        log.warn("read: failed; path=$path", e)
        null
    }

    companion object : Log()
}
