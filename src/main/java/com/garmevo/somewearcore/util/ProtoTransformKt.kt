@file:JvmName("ProtoTransformKt")

package com.garmevo.somewearcore.util

/**
 * This function allows one to use a clean syntax for conversion to a protobuffer object,
 * nicely encapsulating any complex operations within a DSL.
 */
internal fun <T> protoTransform(block: ProtoTransform<T>.() -> T): T = block(ProtoTransform(block))

/**
 * This function works the same way as the non-suspending extension protoTransform function, but
 * allows coroutine functions to be called within the block
 */
internal suspend fun <T> protoTransformSuspending(block: suspend ProtoTransformSuspending<T>.() -> T): T {
    // This block is never run; the instance only supplies asProtoId to the suspending receiver.
    val transformMethods = ProtoTransform<Unit> {}
    return block(ProtoTransformSuspending(block, transformMethods))
}
