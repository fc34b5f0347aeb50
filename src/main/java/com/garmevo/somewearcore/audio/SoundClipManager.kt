package com.garmevo.somewearcore.audio

import android.content.Context
import com.aldanex.gen.MediaProto
import com.aldanex.wire.Package
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.chunked
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.CommandParserDelegateImpl
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.util.Scopes
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch

/**
 * The sound clip of the messages screen: a recording written to a file, played back and sent as
 * push-to-talk parts; and device data lines taken from a log (one base64 block a line, in the
 * files folder's [LogFileLinesName]) replayed through the command parser, playing the voice
 * parts they hold.
 */
class SoundClipManager(
    private val context: Context,
    private val router: AldanexRouter,
) : CommandParserDelegateImpl.Delegate {
    private val recordedBytes = ByteArrayOutputStream()
    private val clip = AudioFile(File(context.cacheDir, "sound_clip").path)
    private val commandParser: CommandParser by lazy(CommandParserLambda(this))
    private val logMediaParts = mutableListOf<MediaProto.MediaPartDto>()

    fun writeRecordedBytes(bytes: ByteArray) {
        recordedBytes.write(bytes)
    }

    /**
     * Stores what was recorded since the last call as the clip; its chunks came from the Opus
     * recorder of MediaSource.startRecordingToFile.
     */
    fun finishedWrite() {
        val bytes = recordedBytes.toByteArray()
        recordedBytes.reset()
        Scopes.serial().launch {
            clip.write(bytes, MediaProto.AudioCodec.AudioCodecOpus)
        }
    }

    fun playRecordedAudio() {
        AudioPlayerUtil(clip).startPlaying {}
    }

    /**
     * Sends the clip to the user in chunks of 100 bytes over the radio, as a push-to-talk session
     * does.
     */
    fun sendSoundClip(userId: Long, workspaceId: Long) {
        val media = clip.read() ?: return
        media.content.toByteArray().chunked(100).forEachIndexed { index, bytes ->
            val part = AudioRecordPart(bytes, media.audioCodec, index).toMediaPayloadPart(userId, workspaceId)
            router.send(part, SendOptions(setOf(DevicePayloadChannel.Radio), false))
        }
    }

    fun playLogFileLines() {
        val lines = File(context.filesDir, LogFileLinesName).takeIf { it.exists() }?.readLines() ?: return
        logMediaParts.clear()
        commandParser.enable()
        lines.filter { it.isNotBlank() }
            .map { DeviceDataDecoder(it.trim()) }
            .forEach { commandParser.parseData(it()) }

        // The parts of all lines are played as one clip, in index order.
        val parts = logMediaParts.sortedBy { it.index }
        val codec = parts.firstOrNull()?.audioCodec ?: return
        val content = parts.fold(ByteArray(0)) { bytes, part -> bytes + part.content.toByteArray() }
        val logClip = AudioFile(File(context.cacheDir, LogFileLinesName).path)
        logClip.write(content, codec) ?: return
        AudioPlayerUtil(logClip).startPlaying {}
    }

    override fun commandParserDidParseCommand(parser: CommandParser, command: SharedCommand) {
        val pkg = (command as? SharedCommand.Parcel)?.data?.package_ ?: return
        if (pkg.type != Package.PackageType.MediaPart) return
        tryOrNull { MediaProto.MediaPartDto.parseFrom(pkg.data_.toByteArray()) }?.let { logMediaParts.add(it) }
    }

    override fun commandParserDidParseInvalidDataLength(parser: CommandParser, invalidDataLength: Int) {
        log.warn("playLogFileLines: invalid data length $invalidDataLength")
    }

    override fun commandParserDidError(parser: CommandParser, exception: Exception) {
        log.warn("playLogFileLines: parse failed", exception)
    }

    companion object : Log() {
        const val LogFileLinesName = "log_file_lines.txt"
    }
}
