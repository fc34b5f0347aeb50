/*
 * Reads single protobuf scalar values through Wire's ProtoReader and moves to the next tag after
 * each read. The companion methods copy encoded bytes into an okio Buffer, wrap it in a reader and
 * scan the message for a given tag number. They return that field's value, or null when the tag is
 * absent.
 */
package com.garmevo.somewearshared.util

import com.squareup.wire.ProtoReader
import java.io.IOException
import okio.BufferedSource
import okio.ByteString

class ProtoReaderUtil(private val reader: ProtoReader) {

    constructor(source: BufferedSource) : this(ProtoReader(source))

    @Throws(IOException::class)
    fun readVarint64(): Long {
        val value = reader.readVarint64()
        // Positions the reader at the following field so the next read starts there; the returned
        // tag number is dropped.
        reader.nextTag()
        return value
    }

    @Throws(IOException::class)
    fun readVarint32(): Int {
        val value = reader.readVarint32()
        reader.nextTag()
        return value
    }

    @Throws(IOException::class)
    fun readFixed64(): Long {
        val value = reader.readFixed64()
        reader.nextTag()
        return value
    }

    @Throws(IOException::class)
    fun readFixed32(): Int {
        val value = reader.readFixed32()
        reader.nextTag()
        return value
    }

    @Throws(IOException::class)
    fun readSignedVarint64(): Long {
        val raw = reader.readVarint64()
        // Zigzag decode
        val value = -(raw and 1L) xor (raw ushr 1)
        reader.nextTag()
        return value
    }

    @Throws(IOException::class)
    fun readSignedVarint32(): Int {
        val raw = reader.readVarint32()
        // Zigzag decode
        val value = -(raw and 1) xor (raw ushr 1)
        reader.nextTag()
        return value
    }

    private fun readVarint64AtTag(tag: Int): Long? {
        // beginMessage has to be called before the first nextTag on this reader.
        reader.beginMessage()
        var currentTag = reader.nextTag()
        while (currentTag != -1) {
            if (currentTag == tag) {
                // Returns at the first matching tag, so any later occurrence of the same field is
                // ignored.
                return readVarint64()
            }
            // Discards the current field's value so that nextTag can read the tag after it.
            reader.skip()
            currentTag = reader.nextTag()
        }

        // nextTag returns -1 at the end of the message, so null means the tag never occurred.
        return null
    }

    private fun readFixed32AtTag(tag: Int): Int? {
        reader.beginMessage()
        var currentTag = reader.nextTag()
        while (currentTag != -1) {
            if (currentTag == tag) {
                return readFixed32()
            }
            reader.skip()
            currentTag = reader.nextTag()
        }

        return null
    }

    companion object {

        fun readVarint64AtTag(data: ByteString, tag: Int): Long? {
            val buffer = okio.Buffer()
            try {
                buffer.write(data)
                return ProtoReaderUtil(ProtoReader(buffer)).readVarint64AtTag(tag)
            }
            finally {
                // Runs even when decoding throws an IOException.
                buffer.close()
            }
        }

        fun readFixed32AtTag(data: ByteString, tag: Int): Int? {
            val buffer = okio.Buffer()
            try {
                buffer.write(data)
                return ProtoReaderUtil(ProtoReader(buffer)).readFixed32AtTag(tag)
            }
            finally {
                buffer.close()
            }
        }
    }
}
