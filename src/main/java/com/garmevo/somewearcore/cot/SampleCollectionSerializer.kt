/*
 * Encodes a list of sample collections into one byte array under a numbered schema, and decodes
 * them back. Each record holds a presence bitmap over the schema's field manifest, then a
 * timestamp, then the present field values. Each value is written against a running base
 * collection, which both encoder and decoder rebuild the same way after every record. Because
 * newBaseRepresentation keeps the earliest value seen for each key, the base holds the first
 * payload's timestamp and each field's first value. Decoding reads the schema id and resolves it
 * through findSchemaById, so the encoding schema must be one that lookup knows.
 */
package com.garmevo.somewearcore.cot

import com.google.protobuf.CodedInputStream
import com.garmevo.somewearcore.SerializationUtil
import java.io.ByteArrayOutputStream
import java.time.Instant

/**
 * Holds no state; each call builds its own base collection.
 */
class SampleCollectionSerializer(
) {
    /**
     * A field's position in the fieldManifest list is its bit index in the presence bitmap;
     * required fields may be left out of a record when unchanged from the base.
     */
    data class SampleFieldManifest(
        val key: String,
        val type: SampleType,
        val required: Boolean = false,
    ) {
        enum class SampleType {
            INT32,
            FLOAT,
            STRING,
        }
    }

    /**
     * collapseKey is neither written by serializeSampleCollection nor set by
     * deserializeSampleCollection, so it does not survive a round trip.
     */
    data class SampleCollection(
        val timestamp: SerializableInstant,
        val intSamples: Map<String, SerializableInt32>,
        val floatSamples: Map<String, SerializableFloat>,
        val stringSamples: Map<String, SerializableString>,
        val collapseKey: Int? = null,
    )

    /**
     * Manifest order fixes both the bitmap bit order and the order in which values are written and
     * read, so reordering entries breaks decoding of bytes already produced.
     */
    interface Schema {
        val schemaId: Int
        val fieldManifest: List<SampleFieldManifest>
    }

    object PresentFields {
        /**
         * Packs flags eight per byte, least significant bit first: [true, false, true] gives 0b101
         * = 5, and nine flags give two bytes, with the second holding only bit 0. An empty list
         * gives an empty array.
         */
        fun toBytes(
            presentFields: List<Boolean>,
        ): ByteArray {
            return presentFields.chunked(8).map {
                var out = 0
                it.forEachIndexed { i, isPresent ->
                    out = out or ((if (isPresent) 1 else 0) shl i)
                }
                out.toByte()
            }.toByteArray()
        }

        /**
         * Expands every byte to eight flags, so the result is padded with false up to a multiple
         * of eight and callers index only up to the manifest size. Infix and binds tighter than
         * !=, so the test is (byte and mask) != 0.
         */
        fun fromBytes(
            byteArray: ByteArray,
        ): List<Boolean> {
            return byteArray.map { byte ->
                (0..7).map { t ->
                    val mask = 1 shl t
                    byte.toInt() and mask != 0
                }
            }.flatMap { it }
        }
    }

    fun serializeSampleCollection(
        schema: Schema,
        payloads: List<SampleCollection>,
    ): ByteArray {
        // Because an empty list is rejected, the output always carries at least one record after
        // the schema id.
        if (payloads.isEmpty()) {
            throw IllegalArgumentException("Samples cannot be empty")
        }
        return ByteArrayOutputStream().apply {
            // The schema id comes first so the decoder can find the manifest before reading any
            // bitmap.
            write(SerializationUtil.writeUVarint32(schema.schemaId))

            // base is null for the first payload, so that payload's values are serialized with no
            // base value.
            var base: SampleCollection? = null
            payloads.forEachIndexed { i, payload ->
                val presentFields = schema.fieldManifest.map { schemaField ->
                    schemaField to when (schemaField.type) {
                        SampleFieldManifest.SampleType.INT32 -> {
                            val payloadValue = payload.intSamples[schemaField.key]
                            val baseValue = base?.intSamples?.get(schemaField.key)
                            serializeSample(payloadValue, schemaField, baseValue, i)
                        }

                        SampleFieldManifest.SampleType.FLOAT -> {
                            val payloadValue = payload.floatSamples[schemaField.key]
                            val baseValue = base?.floatSamples?.get(schemaField.key)
                            serializeSample(payloadValue, schemaField, baseValue, i)
                        }

                        SampleFieldManifest.SampleType.STRING -> {
                            val payloadValue = payload.stringSamples[schemaField.key]
                            val baseValue = base?.stringSamples?.get(schemaField.key)
                            serializeSample(payloadValue, schemaField, baseValue, i)
                        }
                    }
                }.mapNotNull { it.second?.let { b -> it.first.key to b } }.toMap()

                // Bitmap of which schema fields follow, then the timestamp, then the field values
                write(PresentFields.toBytes(schema.fieldManifest.map { presentFields[it.key] != null }))
                write(payload.timestamp.serialize(base?.timestamp?.value))
                // presentFields was built in manifest order and toMap keeps insertion order, so
                // values come out in bitmap order, which the decoder relies on.
                presentFields.values.forEach {
                    write(it)
                }

                // Rebuilt after writing, exactly as the decoder does after reading, so both sides
                // use the same base for the next record.
                base = newBaseRepresentation(base, payload)
            }
        }.toByteArray()
    }

    /**
     * Returns null, which clears the field's bitmap bit, when the field is optional and absent, or
     * required and equal to the base value. Otherwise returns the payload value encoded with the
     * base value.
     */
    private fun <T> serializeSample(
        payloadValue: SerializableValue<T>?,
        field: SampleFieldManifest,
        baseValue: SerializableValue<T>?,
        payloadIndex: Int,
    ): ByteArray? {
        if (field.required && payloadValue == null) {
            throw IllegalArgumentException("Field ${field.key} is required but not present at payload index $payloadIndex")
        } else if (field.required && payloadValue == baseValue) {
            return null
        }

        return payloadValue?.serialize(baseValue?.value)
    }

    /**
     * Map keys missing from the manifest are ignored and manifest keys missing from the map are
     * skipped. toInt and toFloat throw NumberFormatException for text that does not parse, such as
     * "1.5" for an INT32 field.
     */
    fun fromMap(
        schema: Schema,
        map: Map<String, String>,
        timestamp: Instant,
    ): SampleCollection {
        val intSamples = mutableMapOf<String, SerializableInt32>()
        val floatSamples = mutableMapOf<String, SerializableFloat>()
        val stringSamples = mutableMapOf<String, SerializableString>()

        schema.fieldManifest.forEach { s ->
            val rawValue = map[s.key] ?: return@forEach
            when (s.type) {
                SampleFieldManifest.SampleType.INT32 -> intSamples[s.key] = SerializableInt32(
                    rawValue.toInt()
                )

                SampleFieldManifest.SampleType.FLOAT -> floatSamples[s.key] = SerializableFloat(
                    rawValue.toFloat()
                )

                SampleFieldManifest.SampleType.STRING -> stringSamples[s.key] = SerializableString(
                    rawValue
                )
            }
        }
        return SampleCollection(
            timestamp = SerializableInstant(timestamp),
            intSamples = intSamples,
            floatSamples = floatSamples,
            stringSamples = stringSamples
        )
    }

    fun deserializeSampleCollection(
        bytes: ByteArray,
    ): List<SampleCollection> {
        val codedInputStream = CodedInputStream.newInstance(bytes)
        val schemaId = SerializationUtil.readUVarint32(codedInputStream)
        val schema = findSchemaById(schemaId)
        // The bitmap length is rounded up to whole bytes: 9 fields need 2 bytes and 8 need 1,
        // which matches the size toBytes writes for the same manifest.
        val numBytesInPresentFields = (schema.fieldManifest.size + 7) / 8
        val out = mutableListOf<SampleCollection>()
        var base: SampleCollection? = null
        // Records are read until the stream ends, so bytes holding only a schema id give an empty
        // list.
        while (!codedInputStream.isAtEnd) {
            val isPresent = PresentFields.fromBytes(
                codedInputStream.readRawBytes(numBytesInPresentFields)
            )
            // The timestamp is read against the base timestamp, which after the first record stays
            // fixed at the first record's timestamp.
            val timestamp = SerializableInstant.deserialize(
                base?.timestamp?.value, codedInputStream
            )

            val intSamples = mutableMapOf<String, SerializableInt32>()
            val floatSamples = mutableMapOf<String, SerializableFloat>()
            val stringSamples = mutableMapOf<String, SerializableString>()
            // Present values are read in manifest order, matching the order in which
            // serializeSampleCollection wrote them.
            schema.fieldManifest.forEachIndexed { i, manifest ->
                if (isPresent[i]) {
                    when (manifest.type) {
                        SampleFieldManifest.SampleType.INT32 -> {
                            intSamples[manifest.key] = SerializableInt32.deserialize(
                                base?.intSamples?.get(manifest.key)?.value,
                                codedInputStream,
                            )
                        }

                        SampleFieldManifest.SampleType.FLOAT -> {
                            floatSamples[manifest.key] = SerializableFloat.deserialize(
                                base?.floatSamples?.get(manifest.key)?.value,
                                codedInputStream,
                            )
                        }

                        SampleFieldManifest.SampleType.STRING -> {
                            stringSamples[manifest.key] = SerializableString.deserialize(
                                base?.stringSamples?.get(manifest.key)?.value,
                                codedInputStream,
                            )
                        }

                    }
                } else if (manifest.required) {
                    // Required fields left out of the stream are unchanged from the base
                    when (manifest.type) {
                        SampleFieldManifest.SampleType.INT32 -> {
                            // This depends on the encoder rule: a required field is omitted only
                            // when it equals a base value, so the base holds this key.
                            intSamples[manifest.key] = base?.intSamples?.get(manifest.key)!!
                        }

                        SampleFieldManifest.SampleType.FLOAT -> {
                            floatSamples[manifest.key] = base?.floatSamples?.get(manifest.key)!!
                        }

                        SampleFieldManifest.SampleType.STRING -> {
                            stringSamples[manifest.key] = base?.stringSamples?.get(manifest.key)!!
                        }
                    }
                }
            }
            val sc = SampleCollection(
                timestamp = timestamp,
                intSamples = intSamples,
                floatSamples = floatSamples,
                stringSamples = stringSamples,
            )
            out.add(sc)
            // Uses the same base update as the encoder, which keeps the delta bases in step.
            base = newBaseRepresentation(base, sc)
        }
        return out
    }

    // Values already in the existing base take precedence; the current collection only adds new keys
    private fun newBaseRepresentation(
        existingBase: SampleCollection?,
        currentCollection: SampleCollection,
    ): SampleCollection {
        // Example: existing base {a=1} and current {a=2, b=3} give {a=1, b=3}, because the right
        // operand of + wins on duplicate keys.
        return SampleCollection(
            timestamp = existingBase?.timestamp ?: currentCollection.timestamp,
            intSamples = currentCollection.intSamples + (existingBase?.intSamples ?: emptyMap()),
            floatSamples = currentCollection.floatSamples + (existingBase?.floatSamples ?: emptyMap()),
            stringSamples = currentCollection.stringSamples + (existingBase?.stringSamples ?: emptyMap()),
        )
    }

    /**
     * Only CotPayloadSchema is recognized. Any other id throws, even the id of a schema that
     * serializeSampleCollection accepted.
     */
    private fun findSchemaById(
        id: Int,
    ): Schema = when (id) {
        CotPayloadSchema.schemaId -> {
            CotPayloadSchema
        }

        else -> {
            throw IllegalArgumentException("Unknown schema id: $id")
        }
    }
}
