/*
 * Helpers for protobuf-lite messages and enums: building a message through a configuring block,
 * treating default messages and zero or unrecognized enums as null, and reading enum numbers
 * without throwing.
 */
package com.garmevo.somewearcore.extension

import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.Internal
import com.google.protobuf.MessageLite
import com.aldanex.gen.CommandProto
import com.aldanex.gen.CommandPublicProto

/**
 * Runs the block on this builder, then builds; Parcel.with applies it to a toBuilder copy to
 * change only the status.
 */
fun <M: GeneratedMessageLite<M, B>, B: GeneratedMessageLite.Builder<M, B>> B.with(
    block: B.() -> Unit
): M {
    block(this)
    return build()
}

fun CommandPublicProto.Parcel.with(status: CommandPublicProto.ParcelStatus): CommandPublicProto.Parcel =
    toBuilder().with { this.status = status }

fun <M: MessageLite> M.protoAsNullable(): M? =
    if (isDefault()) null else this

fun <M: MessageLite> M.isDefault(): Boolean =
    this == defaultInstanceForType

/**
 * Reading number on an unrecognized constant throws IllegalArgumentException, which becomes -1
 * here.
 */
fun <T: Internal.EnumLite> T.getNumberOrUnrecognized(): Int =
    try {
        number
    } catch (_: IllegalArgumentException) {
        -1
    }

fun <T: Internal.EnumLite> T.getNumberOrNull(): Int? =
    try {
        number
    } catch (ex: IllegalArgumentException) {
        null
    }

/**
 * Null both when the number is unreadable and when it is 0.
 */
fun <T: Internal.EnumLite> T.protoAsNullableEnum(): T? =
    getNumberOrNull()?.let {
        if(it == 0) null else this
    }

fun CommandProto.OptionalBool.toBoolean(): Boolean? =
    when(this) {
        CommandProto.OptionalBool.OptionalBoolTrue -> true
        CommandProto.OptionalBool.OptionalBoolFalse -> false
        else -> null
    }
