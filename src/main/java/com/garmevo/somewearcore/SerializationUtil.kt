package com.garmevo.somewearcore

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream

import java.io.ByteArrayOutputStream
import java.io.DataInputStream

/**
 * Class Containing utility functions for working with the Protobuf format.
 */
object SerializationUtil {

   // Upper bound of bytes a single raw value read may consume before the stream is rewound
   private const val MAX_PROTO_READ_LENGTH = 2048

   /**
    * Each writer encodes one value as field number 0 and returns only the value bytes, with no
    * tag. For example, writeUVarint32(300) writes tag 0x00 and then AC 02, and returns [0xAC,
    * 0x02].
    */
   fun writeFixedInt32(value: Int): ByteArray = writeRawProtoValue { it.writeFixed32(0, value) }
   fun writeUVarint32(value: Int): ByteArray = writeRawProtoValue { it.writeUInt32(0, value) }
   fun writeSVarint32(value: Int): ByteArray = writeRawProtoValue { it.writeSInt32(0, value) }
   fun writeUVarint64(value: Long): ByteArray = writeRawProtoValue { it.writeUInt64(0, value) }
   fun writeSVarint64(value: Long): ByteArray = writeRawProtoValue { it.writeSInt64(0, value) }
   fun writeString(value: String): ByteArray = writeRawProtoValue { it.writeString(0, value) }
   fun writeFloat(value: Float): ByteArray = writeRawProtoValue { it.writeFloat(0, value) }

   private fun writeRawProtoValue(writeMethod: (out: CodedOutputStream) -> Unit): ByteArray {
      val bs = ByteArrayOutputStream()
      val out = CodedOutputStream.newInstance(bs)
      writeMethod(out)
      // The flush pushes the buffered bytes into bs, which must happen before toByteArray is
      // called.
      out.flush()
      // Slicing from index 1 to writtenBytes - 1 drops exactly one leading byte. This works
      // because a field-0 tag is (0 << 3) | wireType, which is at most 5 and so fits in a single
      // varint byte.
      val writtenBytes = out.totalBytesWritten
      // Drop the first byte, which is the field tag
      return bs.toByteArray().slice(IntRange(1, writtenBytes - 1)).toByteArray()
   }

   /**
    * Only this overload takes a DataInputStream. It goes through readRawProtoValue so the caller's
    * stream ends up just past the value. The other readers work on a CodedInputStream that tracks
    * its own position.
    */
   fun readFixedInt32(inputStream: DataInputStream): Int = readRawProtoValue({ it.readFixed32() }, inputStream)
   fun readFixedInt32(inputStream: CodedInputStream): Int = inputStream.readFixed32()
   fun readUVarint32(inputStream: CodedInputStream): Int = inputStream.readUInt32()
   fun readSVarint32(inputStream: CodedInputStream): Int = inputStream.readSInt32()
   fun readUVarint64(inputStream: CodedInputStream): Long = inputStream.readUInt64()
   fun readSVarint64(inputStream: CodedInputStream): Long = inputStream.readSInt64()
   fun readFloat(inputStream: CodedInputStream): Float = inputStream.readFloat()
   fun readString(inputStream: CodedInputStream): String = inputStream.readString()

   private fun <T> readRawProtoValue(readMethod: (input: CodedInputStream) -> T, inputStream: DataInputStream): T {
      val input = CodedInputStream.newInstance(inputStream, MAX_PROTO_READ_LENGTH)

      // CodedInputStream reads ahead, so rewind and skip only the bytes it actually consumed
      inputStream.mark(MAX_PROTO_READ_LENGTH)
      // The mark comes before the read so that reset can return to the value's start, even after
      // the CodedInputStream has buffered bytes ahead of it.
      val value = readMethod(input)
      inputStream.reset()
      // For example, readFixed32 may pull up to 2048 bytes into the buffer but consumes only 4, so
      // totalBytesRead is 4 and exactly 4 bytes are skipped after the reset.
      inputStream.skipBytes(input.totalBytesRead)

      return value
   }
}
