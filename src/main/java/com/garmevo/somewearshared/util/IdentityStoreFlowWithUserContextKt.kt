@file:JvmName("IdentityStoreFlowWithUserContextKt")

package com.garmevo.somewearshared.util

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter

/**
 * These four return a plain IdentityStore keyed by the AuthUtil user, not a user-context flow.
 */
fun IdentityStoreFlowWithUserContext.Companion.withBoolean(name: String): IdentityStore<Boolean> =
    IdentityStore(name, BooleanSettingsMapper())

fun IdentityStoreFlowWithUserContext.Companion.withString(name: String): IdentityStore<String> =
    IdentityStore(name, StringSettingsMapper())

fun IdentityStoreFlowWithUserContext.Companion.withLong(name: String): IdentityStore<Long> =
    IdentityStore(name, LongSettingsMapper())

fun IdentityStoreFlowWithUserContext.Companion.withInt(name: String): IdentityStore<Int> =
    IdentityStore(name, IntSettingsMapper())

/**
 * defaultValue is the initial element and the fallback when nothing is stored.
 */
inline fun <reified P : Message<P, *>> IdentityStoreFlowWithUserContext.Companion.withProto(
    name: String,
    adapter: ProtoAdapter<P>,
    defaultValue: P,
): IdentityStoreFlowWithUserContext<P> =
    IdentityStoreFlowWithUserContext.build(name, WireSettingsMapper(adapter::decode), defaultValue)
