/*
 * Wraps a text file as a device payload of the File package type. The text is compressed with the
 * chosen CompressionType and packed, together with the compression kind and file type, into a
 * FileProto.File message. parse reverses this by decompressing the bytes back to text. build is
 * the shorthand that leaves timeout, collapse key and retry at their DevicePayload defaults.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.FileProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.common.toByteString
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.util.CompressionType
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.PayloadInfo

open class FilePayload(
    val decompressedFileText: String,
    val fileType: FileProto.File.FileType,
    val compressionType: CompressionType,
    priority: Int,
    timeout: Int? = null,
    collapseKey: Int? = null,
    retry: DevicePayloadRetry? = null,
    info: PayloadInfo
) : DevicePayload(
    info, PackageProto.Package.PackageType.File, timeout ?: DevicePayload.DefaultTimeout, collapseKey ?: DevicePayload.CollapseKeyNone,
    priority, retry ?: DevicePayload.defaultRetry
) {

    /**
     * Computed eagerly during construction, so compression runs when the payload is created rather
     * than on first access.
     */
    override val serializedData: ByteArray = buildFileProto()

    private fun buildFileProto(): ByteArray =
        compressionType.compress(decompressedFileText).let { compressedFile ->
            FileProto.File.newBuilder()
                .setCompressionType(compressionType.toProto())
                .setCompressedFile(compressedFile.toByteString())
                .setType(fileType)
                .build()
                .toByteArray()
        }

    companion object : Log() {
        fun build(
            decompressedFile: String,
            fileType: FileProto.File.FileType,
            compressionType: CompressionType,
            priority: Int,
            info: PayloadInfo
        ) = FilePayload(
            decompressedFile, fileType, compressionType, priority,
            info = info
        )

        /**
         * Returns null only when the bytes do not parse as a File message. Otherwise the payload
         * is rebuilt through build, so it always gets priority 11 and the default timeout,
         * collapse key and retry, whatever the sender used. Because serializedData is computed in
         * the constructor, the decompressed text is compressed again during that rebuild.
         */
        fun parse(packageData: ByteArray, info: PayloadInfo): FilePayload? {
            return tryOrNull { FileProto.File.parseFrom(packageData) }
                ?.let { file ->
                    val type = file.type
                    CompressionType.fromProto(file.compressionType)
                        .let { compressionType ->
                            file.compressedFile.toByteArray().let { compressedFile ->
                                compressionType.decompress(compressedFile)
                            }.let { decompressedFile ->
                                build(
                                    decompressedFile, type, compressionType,
                                    11, info
                                )
                            }
                        }
                }
        }
    }

}
