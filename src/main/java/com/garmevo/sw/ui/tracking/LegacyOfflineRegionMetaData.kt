/*
 * Stores an offline region's name and optional tag as JSON encoded in UTF-8. toByteArray writes
 * both fields, and parse reads them back.
 */
package com.garmevo.sw.ui.tracking

import org.json.JSONObject

data class LegacyOfflineRegionMetaData(
    val regionName: String,
    val tag: String?
) {
    companion object {
        private const val JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME"
        private const val JSON_FIELD_TAG = "FIELD_TAG"

        private val charset = Charsets.UTF_8

        fun parse(bytes: ByteArray): LegacyOfflineRegionMetaData {
            val json = JSONObject(bytes.toString(LegacyOfflineRegionMetaData.charset))
            return LegacyOfflineRegionMetaData(
                regionName = json.getString(JSON_FIELD_REGION_NAME) ?: "",
                tag = if (json.has(JSON_FIELD_TAG)) json.getString(JSON_FIELD_TAG) else null
            )
        }
    }

    fun toByteArray(): ByteArray {
        val jsonObject = JSONObject()
            .put(JSON_FIELD_REGION_NAME, regionName)
            .put(JSON_FIELD_TAG, tag)
        return jsonObject.toString().toByteArray(LegacyOfflineRegionMetaData.charset)
    }
}
