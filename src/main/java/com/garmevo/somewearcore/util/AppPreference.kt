/*
 * Wraps one named stored setting of type V. It converts the value with a PreferenceMapper and
 * reads or writes it through PreferenceStore, using the SharedPreferences from
 * AppPreferenceModule. Without SharedPreferences, value falls back to an in-memory copy seeded
 * from the default provider. Keys are built from an optional call prefix, then namePrefix, then
 * name. toBehaviorSubject and toFlow mirror the value into reactive streams that write back each
 * later change, and the companion extensions pick a mapper for each value type.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.config.AppPreferenceModule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.protobuf.MessageLite
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

open class AppPreference<V>(
    val name: String,
    private val preferenceMapper: PreferenceMapper<V>
) {
    /**
     * In-memory copy that every set updates, but it is read back only when SharedPreferences is
     * null.
     */
    private var _value: V? = null
    internal var defaultValueProvider: (() -> V)? = null

    /**
     * Resolved once on first use; a null result is cached too, so this instance then keeps working
     * from memory.
     */
    private val sharedPreferences: SharedPreferences? by lazy {
        AppPreferenceModule.sharedPreferences
    }

    var value: V?
        get() {
            // Without storage, a null cached value is replaced by the default, if one is set, and
            // that becomes the result.
            sharedPreferences ?: return with(_value) {
                if (this == null)
                    _value = defaultValueProvider?.invoke()
                _value
            }
            // With storage, reads the unprefixed key and passes the default provider on to
            // PreferenceStore.
            return getValue(null)
        }
        set(value) {
            _value = value
            putValue(null, value)
        }

    fun getValue(prefix: String?): V? {
        val sharedPreferences = sharedPreferences ?: return null

        val key = key(prefix)
        return PreferenceStore.getValue(sharedPreferences, preferenceMapper, key, defaultValueProvider)
    }

    fun putValue(prefix: String?, value: V?) {
        val sharedPreferences = sharedPreferences ?: return

        val key = key(prefix)
        PreferenceStore.putValue(sharedPreferences, preferenceMapper, value, key)
    }

    /**
     * No separators are inserted: prefix "u1_", namePrefix null and name "token" give the key
     * "u1_token".
     */
    private fun key(prefix: String?) = buildString {
        prefix?.let {
            append(it)
        }

        namePrefix?.let {
            append(it)
        }

        append(name)
    }

    open fun toBehaviorSubject(value: V): PreparedSubject<V> {
        // Seeds the subject with the stored value, or with the given value when the stored one is
        // null.
        val subject = BehaviorSubject.createDefault(this.value ?: value)
        val preparedSubject = PreparedSubject(subject)
        // Skip the initial value so only later changes are persisted
        subject.skip(1).subscribe { this.value = it }.addTo(preparedSubject.compositeDisposable)
        return preparedSubject
    }

    open fun toFlow(value: V, scope: CoroutineScope, disposable: CompositeDisposable): MutableStateFlow<V> {
        val flow = MutableStateFlow(this.value ?: value)
        // drop(1) skips the seed value so only later emissions are written back; collection lasts
        // as long as scope.
        flow.drop(1).onEach { this.value = it }.launchIn(scope)
        return flow
    }

    open val namePrefix: String? = null

    companion object : Log()
}

/**
 * Sets the provider on this same instance and returns it, so it chains after a with… factory.
 */
fun <V, T : AppPreference<V>> T.defaultValue(
    provider: () -> V
): T = this.also {
    it.defaultValueProvider = provider
}

fun AppPreference.Companion.withBoolean(name: String) =
    AppPreference(name, BooleanPreferenceMapper())

fun AppPreference.Companion.withString(name: String) =
    AppPreference(name, StringPreferenceMapper())

fun AppPreference.Companion.withLong(name: String) =
    AppPreference(name, LongPreferenceMapper())

fun AppPreference.Companion.withInt(name: String) =
    AppPreference(name, IntPreferenceMapper())

fun <T : MessageLite> AppPreference.Companion.withProto(
    name: String,
    builder: (ByteArray) -> T
) = AppPreference(name, ProtoPreferenceMapper(builder))

fun <T : MessageLite> AppPreference.Companion.withProtoList(
    name: String,
    builder: (ByteArray) -> T
) = AppPreference(name, ProtoListPreferenceMapper(builder))

/**
 * Looks up the serializer for T in the default Json serializers module.
 */
inline fun <reified T> AppPreference.Companion.withObject(name: String) =
    AppPreference(name, SerializablePreferenceMapper(Json.serializersModule.serializer<T>()))

/**
 * Hands the enum mapper the reified Java class through its clazz property.
 */
inline fun <reified V : Enum<V>> AppPreference.Companion.withEnum(name: String) =
    AppPreference(name, EnumPreferenceMapper<V>().apply { clazz = V::class.java })

fun AppPreference.Companion.withStringList(name: String) =
    AppPreference(name, StringListPreferenceMapper())
