/*
 * Turns strings into styled text, a one-key JSON string and a derived number string. Both span
 * helpers find the first occurrence of the target text and wrap a copy of the string in one span
 * over it, or return the string untouched when the target is absent.
 */
package com.garmevo.sw.utils.extensions

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.garmevo.uicomponent.extension.Typefaces
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.Locale

fun String.toHtmlStyledText(): Spanned = Html.fromHtml(this, 0)

/**
 * For example "x".toJsonObject("k") yields {"k":"x"}.
 */
fun String.toJsonObject(key: String) = JsonObject(hashMapOf(key to JsonPrimitive(this))).toString()

fun String.capitalize(locale: Locale = Locale.getDefault()): String {
    // Only the first character changes, and only when it is lowercase; an empty string comes back
    // as is.
    return replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}

val String.obfuscate: String
    get() {
        // Adds the char codes of the first and last characters, using 0 for each missing one: "ab"
        // gives 97 + 98 = "195", "a" gives "194" and "" gives "0".
        return ((firstOrNull()?.code ?: 0) + (lastOrNull()?.code ?: 0)).toString()
    }

fun String.setFontMedium(textToStyle: String = this): CharSequence {
    // Only the first match is styled; with the default argument the whole string is covered.
    val start = indexOf(textToStyle)
    if (start >= 0) {
        val typefaceSpan =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TypefaceSpan(Typefaces.medium)
            } else {
                StyleSpan(Typeface.BOLD)
            }
        val spannable = SpannableString(this)
        spannable.setSpan(
                typefaceSpan,
                start,
                start + textToStyle.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
    // Text isn't found in string, return the original string.
    return this
}

fun String.setFontNormal(textToStyle: String = this): CharSequence {
    val start = indexOf(textToStyle)
    if (start >= 0) {
        val typefaceSpan = StyleSpan(Typeface.NORMAL)
        val spannable = SpannableString(this)
        spannable.setSpan(
                typefaceSpan,
                start,
                start + textToStyle.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
    // Text isn't found in string, return the original string.
    return this
}
