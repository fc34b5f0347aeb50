package com.garmevo.somewearshared.core.util

/**
 * Holds a suspending block and forwards asProtoId to the ProtoTransform it wraps.
 */
public class ProtoTransformSuspending<T>(
    public val block: suspend ProtoTransformSuspending<T>.() -> T,
    protoTransform: ProtoTransform<Unit>,
) : ProtoTransformInterface by protoTransform {
}
