package com.garmevo.sw

import android.graphics.Paint
import android.graphics.RectF
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPaint

/**
 * The host's text measure under Robolectric's legacy graphics, which measures one pixel a character
 * but gives every offset within a styled run the whole run's advance, so that a tap on words within
 * a sentence (a link) lands on the run's end, and finds no cursor position between characters. Here
 * the advance up to an offset is one pixel a character too, and each character is a cursor position.
 * Registered in robolectric.properties.
 */
@Implements(Paint::class)
class TextRunShadow : ShadowPaint() {
    @Implementation
    fun getRunAdvance(text: CharArray, start: Int, end: Int, contextStart: Int, contextEnd: Int, isRtl: Boolean, offset: Int): Float =
        (offset - start).toFloat()

    @Implementation
    fun getRunCharacterAdvance(
        text: CharArray, start: Int, end: Int, contextStart: Int, contextEnd: Int, isRtl: Boolean, offset: Int,
        advances: FloatArray?, advancesIndex: Int, drawBounds: RectF?, runInfo: Paint.RunInfo?,
    ): Float {
        advances?.fill(1f, advancesIndex, advancesIndex + end - start)
        return (offset - start).toFloat()
    }

    @Implementation
    fun nGetTextRunCursor(paint: Long, text: CharArray, contextStart: Int, contextLength: Int, dir: Int, offset: Int, option: Int): Int =
        cursor(contextStart, contextStart + contextLength, offset, option)

    @Implementation
    fun nGetTextRunCursor(paint: Long, text: String, contextStart: Int, contextEnd: Int, dir: Int, offset: Int, option: Int): Int =
        cursor(contextStart, contextEnd, offset, option)

    private fun cursor(start: Int, end: Int, offset: Int, option: Int): Int = when (option) {
        Paint.CURSOR_AFTER -> minOf(offset + 1, end)
        Paint.CURSOR_BEFORE -> maxOf(offset - 1, start)
        else -> offset
    }
}
