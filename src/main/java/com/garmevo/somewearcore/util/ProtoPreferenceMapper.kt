/*
 * Stores a protobuf message as a base64 string of its serialized bytes and rebuilds it with the
 * supplied builder, which may return null.
 */
package com.garmevo.somewearcore.util

import android.content.SharedPreferences
import com.google.protobuf.MessageLite
import com.garmevo.somewearcore.extension.base64Decode
import com.garmevo.somewearcore.extension.base64Encode

class ProtoPreferenceMapper<T : MessageLite>(val builder: (byteArray: ByteArray) -> T?) : PreferenceMapper<T> {
    override fun putValue(editor: SharedPreferences.Editor, key: String, value: T) {
        val toByteArray = value.toByteArray()
        editor.putString(key, toByteArray.base64Encode())
    }

    override fun getValue(pref: SharedPreferences, key: String): T? {
        // Null is returned here only when getString yields null. Through PreferenceStore, this
        // code runs only after a contains check.
        val base64String = pref.getString(key, "") ?: return null
        val byteArray = base64String.base64Decode()
        return builder(byteArray)
    }
}
