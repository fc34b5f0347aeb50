/*
 * Registers a TextWatcher that passes the whole current text as a String to the callback on each
 * change; each call adds another watcher.
 */
package com.garmevo.sw.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onTextChanged(onChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(token: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(token: CharSequence, start: Int, before: Int, count: Int) {
            onChanged(token.toString())
        }
    })
}
