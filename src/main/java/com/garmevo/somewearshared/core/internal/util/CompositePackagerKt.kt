@file:JvmName("CompositePackagerKt")

package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package
import com.garmevo.somewearshared.core.extension.getEncodedSize
import kotlin.math.ceil

/**
 * Rounds up. With a 300-byte limit, 601 encoded bytes gives ceil(2.003) = 3.
 */
fun Package.outboundTransmissionCount(): Int {
    return ceil(getEncodedSize() / CompositePackager.MaxOutboundByteCountDouble).toInt()
}
