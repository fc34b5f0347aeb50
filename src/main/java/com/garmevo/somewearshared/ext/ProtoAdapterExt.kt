/*
 * Adds ZigZag signed varint reads and writes to Wire's ProtoReader and ProtoWriter, passing the
 * raw varint to Wire and the sign mapping to ProtoHelpers.
 */
package com.garmevo.somewearshared.ext

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException

// Signed varints are read and written with ZigZag encoding

@Throws(IOException::class)
fun ProtoReader.readSignedVarint32(): Int {
  // The labeled this is needed because inside with, a plain this would refer to ProtoHelpers
  // rather than the reader.
  with(ProtoHelpers) {
    return this@readSignedVarint32.readVarint32().decodeZigZag32()
  }
}

@Throws(IOException::class)
fun ProtoReader.readSignedVarint64(): Long {
  with(ProtoHelpers) {
    return this@readSignedVarint64.readVarint64().decodeZigZag64()
  }
}

@Throws(IOException::class)
fun ProtoWriter.writeSignedVarint32(value: Int) {
  with(ProtoHelpers) {
    this@writeSignedVarint32.writeVarint32(value.encodeZigZag32())
  }
}

@Throws(IOException::class)
fun ProtoWriter.writeSignedVarint64(value: Long) {
  with(ProtoHelpers) {
    this@writeSignedVarint64.writeVarint64(value.encodeZigZag64())
  }
}
