/*
 * Builds and reads three-part dot-separated UIDs whose first part is aldanex; parse returns null
 * for any other shape.
 */
package com.garmevo.somewearcore.cot

/**
 * Aldanex-specific CoT UID generation and parsing.
 *
 * Format: aldanex.{entity-type}.{entity-id} (dot-separated)
 */
data class AldanexCotUid(
    val entityType: String,
    val entityId: String
) {
    fun toUidString(): String = "aldanex.$entityType.$entityId"

    companion object {
        private const val REQUIRED_UID_PARTS = 3

        fun parse(uid: String): AldanexCotUid? {
            val parts = uid.split('.')
            // Example: aldanex.unit.7 gives three parts, and an empty part still counts toward
            // them.
            if (parts.size != REQUIRED_UID_PARTS) return null
            if (parts[0] != "aldanex") return null
            return AldanexCotUid(parts[1], parts[2])
        }
    }
}
