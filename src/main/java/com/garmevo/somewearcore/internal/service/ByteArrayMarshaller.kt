/*
 * Passes gRPC message bodies through as raw byte arrays, streaming them out unchanged and reading
 * each input stream fully into memory.
 */
package com.garmevo.somewearcore.internal.service

import io.grpc.MethodDescriptor
import java.io.ByteArrayInputStream
import java.io.InputStream

class ByteArrayMarshaller : MethodDescriptor.Marshaller<ByteArray> {
    override fun stream(value: ByteArray): InputStream {
        return ByteArrayInputStream(value)
    }

    override fun parse(stream: InputStream): ByteArray {
        return stream.readBytes()
    }
}
