package com.garmevo.somewearshared.util

import com.garmevo.somewearshared.auth.AuthUtil
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.datetime.Instant

/**
 * Persistent store bound to the currently logged in user.
 */
open class IdentityStore<V>(
    name: String,
    mapper: SettingsMapper<V>,
    val authUtil: AuthUtil = AuthUtil.instance,
) : GlobalStore<V>(name, mapper) {

    /**
     * Override namePrefix to use the current authenticated user's UID.
     */
    override fun namePrefix(): String {
        val uid = authUtil.authState.value.signedInUser()?.uid

        // A null and an empty uid both map to "default.", so they share values; uid "abc" gives
        // "abc.".
        return (if (uid.isNullOrEmpty()) "default" else uid) + "."
    }

    companion object
}

/**
 * Identity stores for different types
 */
fun IdentityStore.Companion.withBoolean(name: String, authUtil: AuthUtil = AuthUtil.instance) =
    IdentityStore(name, BooleanSettingsMapper(), authUtil)

/**
 * Every store built here takes AuthUtil.instance unless another authUtil is passed in.
 */
fun IdentityStore.Companion.withString(name: String, authUtil: AuthUtil = AuthUtil.instance) =
    IdentityStore(name, StringSettingsMapper(), authUtil)

/**
 * Long values are read and written through LongSettingsMapper under the given name.
 */
fun IdentityStore.Companion.withLong(name: String, authUtil: AuthUtil = AuthUtil.instance) =
    IdentityStore(name, LongSettingsMapper(), authUtil)

/**
 * Int values are read and written through IntSettingsMapper under the given name.
 */
fun IdentityStore.Companion.withInt(name: String, authUtil: AuthUtil = AuthUtil.instance) =
    IdentityStore(name, IntSettingsMapper(), authUtil)

/**
 * Specific creators for [Message]
 */
inline fun <reified P : Message<P, *>> IdentityStore.Companion.withProto(
    name: String,
    adapter: ProtoAdapter<P>,
    authUtil: AuthUtil = AuthUtil.instance
) = IdentityStore(name, WireSettingsMapper { adapter.decode(it) }, authUtil)

/**
 * Specific creator for enums stored as strings
 */
fun <E : Enum<E>> IdentityStore.Companion.withEnum(
    name: String,
    mapper: (String) -> E,
    authUtil: AuthUtil = AuthUtil.instance
) = IdentityStore(name, EnumStringMapper(mapper), authUtil)

/**
 * Identity store for [Instant] values.
 */
fun IdentityStore.Companion.withInstant(name: String) =
    IdentityStore(name, InstantSettingsMapper())
