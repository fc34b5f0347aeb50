/*
 * Persists a list of protobuf messages as a single preference value. Each element's serialized
 * bytes go into one Util.ByteArrayList message, which ProtoPreferenceMapper stores as base64.
 * Reading reverses these steps and parses each element with the supplied builder.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import com.google.protobuf.MessageLite
import com.aldanex.gen.Util
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.common.toByteString
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

class ProtoListPreferenceMapper<T : MessageLite>(
        val builder: (byteArray: ByteArray) -> T) : PreferenceMapper<List<T>> {
    companion object : Log()

    /**
     * The wrapper mapper handles the base64 encoding; this class only packs and unpacks elements.
     */
    private val protoMapper = ProtoPreferenceMapper<Util.ByteArrayList>(
            builder = {
                Util.ByteArrayList.parseFrom(it)
            })

    override fun putValue(editor: SharedPreferences.Editor, key: String, value: List<T>) {
        protoMapper.putValue(
                editor = editor,
                key = key,
                value = Util.ByteArrayList
                        .newBuilder()
                        .addAllData(value.map {
                            it.toByteArray().toByteString()
                        }).build())
    }

    override fun getValue(pref: SharedPreferences, key: String): List<T>? {
        // A failure while parsing the wrapper itself is not caught here and propagates to the
        // caller.
        return protoMapper.getValue(pref, key)
                ?.dataList
                ?.mapNotNull { byteString ->
                    val byteArray = byteString.toByteArray()
                    // An element that fails to parse is logged and dropped: three stored entries
                    // with one corrupt yield a two-element list.
                    try {
                        builder(byteArray)
                    } catch (ex: Exception) {
                        val logger: Logger = LoggerModule.provider.invoke(ProtoListPreferenceMapper::class.simpleName.orEmpty())
                        logger.error("unable to parse feature info; byteArray=${byteArray.contentToString()}")
                        null
                    }
                }
    }
}
