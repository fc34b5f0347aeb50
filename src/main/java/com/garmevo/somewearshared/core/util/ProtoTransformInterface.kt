package com.garmevo.somewearshared.core.util

/**
 * Lets ProtoTransformSuspending share ProtoTransform's asProtoId through delegation.
 */
public interface ProtoTransformInterface {
    public fun String?.asProtoId(): Long
}
