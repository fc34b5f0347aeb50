package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import com.google.protobuf.ByteString
import com.aldanex.gen.Util
import com.garmevo.somewearcore.common.toByteString

/**
 * A [PreferenceMapper] implementation for storing and retrieving a list of strings
 * in [SharedPreferences].
 *
 * This class uses [ProtoPreferenceMapper] to store the list of strings as a serialized
 * [Util.ByteArrayList] message. Each string in the list is converted to a [ByteString].
 *
 * @property protoMapper The underlying [ProtoPreferenceMapper] used for serialization.
 * @property charset The character set used for converting strings to byte arrays (UTF-8).
 */
class StringListPreferenceMapper : PreferenceMapper<List<String>> {
    private val protoMapper = ProtoPreferenceMapper(Util.ByteArrayList::parseFrom)
    private val charset = Charsets.UTF_8

    override fun putValue(editor: SharedPreferences.Editor, key: String, value: List<String>) {
        // Each string is stored as its UTF-8 bytes in one ByteArrayList message; an empty list
        // still writes a message with no entries.
        Util.ByteArrayList.newBuilder()
            .addAllData(value.map { it.toByteArray(charset).toByteString() })
            .build()
            .let { protoMapper.putValue(editor, key, it) }
    }

    /**
     * Null from the proto mapper passes through as null, which differs from an empty list; entries
     * decode with the charset used to write them.
     */
    override fun getValue(pref: SharedPreferences, key: String) =
        protoMapper.getValue(pref, key)
            ?.dataList
            ?.map { String(it.toByteArray(), charset) }
}
