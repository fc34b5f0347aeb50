/*
 * Gives suspending blocks asProtoId by delegating it to a ProtoTransform.
 */
package com.garmevo.somewearcore.util

internal class ProtoTransformSuspending<T>(
    val block: suspend ProtoTransformSuspending<T>.() -> T,
    protoTransform: ProtoTransform<Unit>
) : ProtoTransformInterface by protoTransform
