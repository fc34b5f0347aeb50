/*
 * ZigZag mapping for signed varints, which keeps small negative numbers short when encoded.
 */
package com.garmevo.somewearshared.ext

// ZigZag encoding helpers for signed varints

internal object ProtoHelpers {
  fun Int.decodeZigZag32(): Int {
    return this.ushr(1) xor -(this and 1)
  }

  fun Long.decodeZigZag64(): Long {
    return this.ushr(1) xor -(this and 1L)
  }

  fun Int.encodeZigZag32(): Int {
    // Example: -1 maps to 1 and 1 maps to 2; the decode functions reverse this.
    return this shl 1 xor (this shr 31)
  }

  fun Long.encodeZigZag64(): Long {
    return this shl 1 xor (this shr 63)
  }
}
