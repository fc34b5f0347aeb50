/*
 * Lists integration kinds with their proto3 numbers and maps numbers back to constants for the
 * wire adapter.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class IntegrationType(
    override val value: Int
) : WireEnum {
    IntegrationTypeNone(0),

    IntegrationTypeGeos(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IntegrationType> = object : EnumAdapter<IntegrationType>(
            IntegrationType::class,
            Syntax.PROTO_3,
            IntegrationTypeNone
        ) {
            override fun fromValue(value: Int): IntegrationType? = IntegrationType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): IntegrationType? = when (value) {
            0 -> IntegrationTypeNone
            1 -> IntegrationTypeGeos
            else -> null
        }
    }
}
