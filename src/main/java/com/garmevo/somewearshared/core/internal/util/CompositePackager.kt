package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.extension.chunked
import com.garmevo.somewearshared.core.extension.getEncodedSize
import com.garmevo.somewearshared.core.extension.payloadTraceId
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.somewearshared.util.LoggerModule
import okio.ByteString.Companion.toByteString
import kotlin.math.ceil

@Suppress("DEPRECATION")
class CompositePackager(
    private val partIdProvider: IdProvider,
) {
    /**
     * Splits a large payload ([bigPackage]) into multiple package parts such that each part
     * fits in [MaxOutboundByteCount].
     *
     * @param compositePackageId The [HotspotMailContent.packageId] of all of the [HotspotMailContent] objects
     *     returned by this function.  Consequently, within a request, the value for
     *     [HotspotMailContent.packageId] is not the actual external user-facing packageId associated with
     *     the request; the caller maps between this composite packageId and the user-facing packageIds.
     *
     *  @return A list of package parts on which [combine] can be called to reconstitute the [bigPackage].
     */
    fun split(bigPackage: Package, compositePackageId: Int): List<HotspotMailContent> {
        // Part metadata carries the composite ID in 16 bits, so it must be 0..65535.
        require(compositePackageId in 0..MaxPackageId)
        // Only packages that need more than one transmission may be split; a package that fits in
        // one transmission is rejected.
        require(bigPackage.outboundTransmissionCount() > 1)
        // Each chunk leaves room for the 8-byte part header, so header plus chunk stays within
        // MaxOutboundByteCount.
        val chunks = bigPackage
            .encode()
            .chunked(MaxOutboundByteCount - PackagePartHeaderSize)

        // The part metadata can only encode indices up to MaxChunkCount, so larger payloads are
        // refused rather than truncated.
        require(chunks.size <= MaxChunkCount) { "Payload is too large" }

        val lastIndex = chunks.lastIndex

        // Indices run 0..lastIndex in byte order, and only the final part is flagged as last,
        // which is how combine learns the total count.
        return chunks.withIndex().map { (index, chunk) ->
            val isLastPart = index == lastIndex
            // Each part gets its own ID, and its trace ID is suffixed with the index, e.g.
            // "abc_0", "abc_1".
            HotspotMailContent(
                parcelId = partIdProvider.nextId(),
                type = Package.PackageType.Part,
                data = chunk,
                compositePackageId = compositePackageId,
                compositeChildIndex = index,
                compositeChildIsLastIndex = isLastPart,
                packageId = 0,
                sourceUserId = bigPackage.source_user_id,
                workspaceId = bigPackage.workspace_id,
                targetUserId = bigPackage.target_user_id,
                targetIdentityId = bigPackage.target_identity_id,
                sentByBackhaul = bigPackage.sent_by_backhaul,
                imei = bigPackage.imei,
                encrypted = bigPackage.encrypted,
                timestampSeconds = 0,
                traceId = "${bigPackage.payloadTraceId()}_$index"
            )
        }
    }

    /**
     * Attempts to reconstitute the package [split] into [packages].
     *
     * @return the reconstituted [Package] if we have all of the parts in [packages], else null.
     */
    @Suppress("SpellCheckingInspection")
    fun combine(packages: List<HotspotMailContent>): Package? {
        // A repeated index keeps only its first occurrence. A part with a null index throws here.
        val uniqueIndices = mutableSetOf<Int>()
        val uniquePackageParts = packages
            .filterNot {
                val part = it.compositeChildIndex!!
                uniqueIndices.add(part).not()
            }.sortedBy {
                it.compositeChildIndex!!
            }

        val TAG = CompositePackager::class.simpleName ?: ""

        // Empty input, or no parts at all, means nothing can be combined yet.
        if (uniquePackageParts.isEmpty()) {
            LoggerModule.provider(TAG).debug("combine: not ready to combine yet; we parsed zero parts; givenPackages.size=${packages.size}; packageParts.size=${uniquePackageParts.size}")
            return null
        }

        val lastPart = uniquePackageParts.last()
        // If the highest index present is not flagged as last, later parts are still outstanding.
        if (!lastPart.compositeChildIsLastIndex!!) {
            LoggerModule.provider(TAG).debug("combine: not ready to combine yet; missing last part")
            return null
        }

        // The part indices are unique, so all parts are present only if there are more parts
        // than the last part's index.
        if (uniquePackageParts.size <= lastPart.compositeChildIndex!!) {
            // Example: last index 4 with 3 unique parts gives (4 - 3) + 1 = 2 missing.
            val numberOfMissingParts = (lastPart.compositeChildIndex!! - uniquePackageParts.size) + 1
            LoggerModule.provider(TAG).debug("combine: not ready to combine yet; missing $numberOfMissingParts parts; packageParts.size=${uniquePackageParts.size}; lastPart.index=${lastPart.compositeChildIndex}")
            return null
        }

        // The list is non-empty here, so reduce cannot throw on an empty collection.
        val data = uniquePackageParts
            .map { it.data }
            .reduce { acc, bytes -> acc + bytes }

        return Package.ADAPTER.decode(data)
    }

    /*
     * Computes the transmission count of [content] with the same byte-count calculation
     * that split() relies on.
     */
    fun approximateTransmissionCount(content: HotspotMailContent): Int {
        // This rebuilds a Package from the stored fields so its count comes from the same
        // encodedSize math as outboundTransmissionCount.
        return Package(
            type = content.type,
            data_ = content.data.toByteString(),
            encrypted = content.encrypted,
            source_user_id = content.sourceUserId,
            target_user_id = content.targetUserId,
            id = content.packageId,
            workspace_id = content.workspaceId,
            target_identity_id = content.targetIdentityId,
            sent_by_backhaul = content.sentByBackhaul,
            timestamp = content.timestampSeconds.toInt(),
            imei = content.imei
        ).outboundTransmissionCount()
    }

    companion object {
        // 340 is the max bytes in a short burst data packet.
        private const val shortBurstDataTotalBytes = 340
        /**
         * The header overhead is measured at class load, so a change to Package's fields shifts
         * MaxOutboundByteCount with it.
         */
        private val reservedBytes = run {
            // Constructing a new Package with all of these values set is the only way to find out the
            // header size; use max value for the ints to make sure we overestimate; use max bytestring
            // length to make sure we also overestimate.
            Package(
                data_ = ByteArray(42) { (-1).toByte() }.toByteString(),
                encrypted = true,
                source_user_id = Integer.MAX_VALUE.toLong(),
                target_user_id = Integer.MAX_VALUE.toLong(),
                id = Integer.MAX_VALUE.toLong(),
                workspace_id = Integer.MAX_VALUE.toLong(),
                sent_by_backhaul = true,
                timestamp = Integer.MAX_VALUE
            ).getEncodedSize() - 32
        }

        /**
         * The maximum number of encoded bytes per outbound transmission.
         *
         * Use [Package.outboundTransmissionCount] to determine if a package needs to be subdivided to send.
         */
        @Suppress("unused")
        val MaxOutboundByteCount = shortBurstDataTotalBytes - reservedBytes

        /**
         * Kept as a Double so the division before ceil is not integer division.
         */
        val MaxOutboundByteCountDouble = MaxOutboundByteCount.toDouble()

        /** Size of the metadata added to every package part to aid re-assembly by the recipient. */
        private const val PackagePartHeaderSize = 8

        /**
         * The maximum ID value for a package (or, package collection).
         *
         * So, this value is 2^16 - 1.
         */
        const val MaxPackageId = (1 shl 16) - 1

        /** Maximum supported "last child index", aka maximum allowable chunks per [split] operation. */
        private val MaxChunkCount = CompositeMetadata.indexMask
    }
}

/**
 * Rounds up. With a 300-byte limit, 601 encoded bytes gives ceil(2.003) = 3.
 */
fun Package.outboundTransmissionCount(): Int {
    return ceil(getEncodedSize() / CompositePackager.MaxOutboundByteCountDouble).toInt()
}
