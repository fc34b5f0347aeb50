/*
 * Converts style settings into Compose colors: each palette value of the style color enum maps to
 * a fixed color, and any other text is turned into a repeatable color. getColorFromString sends
 * that text through shuffle, then stringToHexCode hashes it into a six-digit hex code, and
 * hexToComposeColor parses it, so equal strings always get equal colors.
 */
package com.garmevo.sw.ui.component

import androidx.compose.ui.graphics.Color
import com.aldanex.gen.StyleProto

/**
 * Colors for style settings.
 */
object StyleColors {
    /** Color for everything default. */
    val default: Color = Color(0xFF4A4A4A)

    /** Aldanex blue. */
    val AldanexBlue: Color = Colors.primaryAccentDark

    /** Creates a color for a [StyleProto.StyleSettings.Color] value. */
    fun fromStyleSettingsColor(code: StyleProto.StyleSettings.Color): Color? {
        // The when is exhaustive over the enum, and ColorNone and UNRECOGNIZED give null, so
        // callers must handle a missing color.
        return when (code) {
            StyleProto.StyleSettings.Color.ColorNone -> null
            StyleProto.StyleSettings.Color.ColorRed -> Color(0xFFC63731)
            StyleProto.StyleSettings.Color.ColorRedOrange -> Color(0xFFED6242)
            StyleProto.StyleSettings.Color.ColorOrange -> Color(0xFFE47B39)
            StyleProto.StyleSettings.Color.ColorYellowOrange -> Color(0xFFF1923C)
            StyleProto.StyleSettings.Color.ColorYellow -> Color(0xFFFBD243)
            StyleProto.StyleSettings.Color.ColorYellowGreen -> Color(0xFFA5BE52)
            StyleProto.StyleSettings.Color.ColorGreen -> Color(0xFF6BA953)
            StyleProto.StyleSettings.Color.ColorGreenBlue -> Color(0xFF459C9D)
            StyleProto.StyleSettings.Color.ColorBlue -> Color(0xFF48A4E1)
            StyleProto.StyleSettings.Color.ColorBlueViolet -> Color(0xFF1D4E97)
            StyleProto.StyleSettings.Color.ColorViolet -> Color(0xFF693083)
            StyleProto.StyleSettings.Color.ColorRedViolet -> Color(0xFFBD2E7A)
            StyleProto.StyleSettings.Color.UNRECOGNIZED -> null
        }
    }

    fun getColorFromString(string: String): Color {
        // "personal" is matched case-insensitively, and both it and empty text get the fixed blue
        // instead of a hashed color.
        if (string.lowercase() == "personal" || string.isEmpty()) {
            return AldanexBlue
        }
        return hexToComposeColor(hexCode = stringToHexCode(string))
    }

    /**
     * Swaps each position i with (seed % (i + 1) + i) % size, so the result depends only on the
     * text and its length; for "abc" with seed 3, only i = 1 swaps (positions 1 and 2), giving
     * "acb".
     */
    private fun shuffle(s: String, seed: Int): String {
        val arr = s.toCharArray().toMutableList()
        val arrSize = arr.size
        for (i in 0 until arrSize) {
            val j = (seed % (i + 1) + i) % arrSize
            val temp = arr[i]
            arr[i] = arr[j]
            arr[j] = temp
        }
        return arr.joinToString("")
    }

    private fun stringToHexCode(str: String): String {
        val shuffled = shuffle(str, str.length)
        var hash = 0
        for (i in 0 until shuffled.length) {
            val character = shuffled[i]
            // Computes hash * 31 + char code in shift-and-subtract form, wrapping silently on Int
            // overflow; for "ab", which shuffle leaves unchanged, this gives 97, then 98 + 97 * 31
            // = 3105.
            hash = character.code + ((hash shl 5) - hash)
        }
        val colour = StringBuilder("#")
        for (i in 0..2) {
            // Takes the low byte first, so the three bytes come out in reverse order: 3105
            // (0x000C21) becomes "#210c00". Masking with 0xFF keeps each part in 0..255 even when
            // hash is negative.
            val value = hash shr i * Byte.SIZE_BITS and 0xFF
            val hex = java.lang.String.format("%02x", value)
            colour.append(hex)
        }
        return colour.toString()
    }

    private fun hexToComposeColor(hexCode: String): Color {
        return Color(android.graphics.Color.parseColor(hexCode))
    }
}
