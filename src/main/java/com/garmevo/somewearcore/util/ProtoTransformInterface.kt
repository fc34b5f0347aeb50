package com.garmevo.somewearcore.util

/**
 * This interface exists to provide the minimum amount of functionality to define
 * a default shared function as part of a computation block residing in a suspending function.  The
 * only function is asProtoId.
 */
internal interface ProtoTransformInterface {
    /**
     * Null and unparsable ids both map to the proto unset value 0.
     */
    fun String?.asProtoId(): Long
}
