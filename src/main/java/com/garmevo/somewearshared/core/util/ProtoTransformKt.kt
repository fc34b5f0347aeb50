@file:JvmName("ProtoTransformKt")

package com.garmevo.somewearshared.core.util

public fun <T> protoTransform(block: ProtoTransform<T>.() -> T): T {
    return block(ProtoTransform(block))
}

public suspend fun <T> protoTransformSuspending(
    block: suspend ProtoTransformSuspending<T>.() -> T,
): T {
    // Only supplies asProtoId by delegation; its own block never runs here.
    val transformMethods = ProtoTransform<Unit> {}
    return block(ProtoTransformSuspending(block, transformMethods))
}
