package com.garmevo.somewearcore.util

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Int32Value
import com.google.protobuf.UInt32Value
import com.garmevo.somewearcore.api.Log
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/*
Utility for varint decoding that tracks the bytes that are read from the input stream, as well
as converting between values and their varint encoded byte arrays.
 */
object ProtoUtil : Log() {

    private const val msbMask = 0x80 // 10000000
    private const val MAX_PROTO_READ_LENGTH = 2048

    fun getVarIntBytes(inputStream: DataInputStream): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(outputStream)

        // Keeps reading while the high bit is set, including the final byte. For example, 300
        // gives 0xAC 0x02.
        var byte = inputStream.readUnsignedByte()
        dataOutputStream.writeByte(byte)
        if (byte and msbMask != 0) {
            do {
                byte = inputStream.readUnsignedByte()
                dataOutputStream.writeByte(byte)
            } while (byte and msbMask != 0)
        }

        dataOutputStream.close()

        return outputStream.toByteArray()
    }

    fun getFixed32Bytes(inputStream: DataInputStream): ByteArray {
        val byteArr = ByteArray(4)
        inputStream.readFully(byteArr, 0, 4)
        return byteArr
    }

    /**
     * Encode an unsigned Varint.
     * NOTE: Converts value to an unsigned integer
     */
    fun encodeUnsigned(n: Int): ByteArray {
        // A zero value is omitted by the wrapper message, so encode it directly
        if (n == 0) return byteArrayOf(0)
        // For 300 the wrapper bytes are 0x08 0xAC 0x02, so 0xAC 0x02 is returned. A negative n
        // takes five bytes.
        val data = UInt32Value.of(n).toByteArray()
        // The first byte is the field tag; keep only the varint payload
        return data.sliceArray(1..data.lastIndex)
    }

    /**
     * Encode a signed Varint.
     */
    fun encodeSigned(k: Int): ByteArray {
        // Zig zag encoding
        if (k == 0) return byteArrayOf(0)
        // Zig zag maps -1 to 1, 1 to 2 and -2 to 3, so small magnitudes stay short.
        val data = Int32Value.of((k shr 31) xor (k shl 1)).toByteArray()
        // The first byte is the field tag; keep only the varint payload
        return data.sliceArray(1..data.lastIndex)
    }

    fun writeFixed32(value: Int, out: DataOutputStream) {
        writeRawProtoValue({ writeFixed32(0, value) }, out)
    }

    fun writeSVarint(value: Int, out: DataOutputStream) {
        writeRawProtoValue( { writeSInt32(0, value) }, out)
    }

    fun writeVarint64(value: Long, out: DataOutputStream) {
        writeRawProtoValue( { writeUInt64(0, value) }, out)
    }

    fun writeRawProtoValue(writeMethod: CodedOutputStream.() -> Unit, out: DataOutputStream) {
        // One tag byte plus at most ten varint bytes.
        val arr = ByteArray(11)
        val stream = CodedOutputStream.newInstance(arr)
        writeMethod(stream)
        // Drops the field-0 tag byte, so only the raw value is written.
        out.write(arr.slice(1..<stream.totalBytesWritten).toByteArray())
    }

    fun readFixed32(inputStream: DataInputStream): Int {
        return readRawProtoValue( { readFixed32() }, inputStream)
    }

    fun readSVarint(inputStream: DataInputStream): Int {
        return readRawProtoValue( { readSInt32() }, inputStream)
    }

    fun readVarint64(inputStream: DataInputStream): Long {
        return readRawProtoValue( { readUInt64() }, inputStream)
    }

    // Reads a raw value, then rewinds the input stream and skips exactly the bytes the reader consumed.
    fun <T> readRawProtoValue(readMethod: CodedInputStream.() -> T, inputStream: DataInputStream): T {
        val stream = CodedInputStream.newInstance(inputStream)
        // CodedInputStream may buffer past the value, so its position is restored from
        // totalBytesRead. This depends on the underlying stream supporting mark.
        inputStream.mark(MAX_PROTO_READ_LENGTH)
        val result = readMethod(stream)
        inputStream.reset()
        inputStream.skipBytes(stream.totalBytesRead)
        return result
    }
}
