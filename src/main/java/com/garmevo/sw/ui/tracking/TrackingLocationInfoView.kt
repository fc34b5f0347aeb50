package com.garmevo.sw.ui.tracking

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

private fun TextView.setMultiColorText(fullText: String, substrToColor: String, colorId: Int) {
    val spannable = SpannableString(fullText)
    // substrToColor must occur in fullText, or indexOf gives -1 and setSpan rejects the range.
    val start = fullText.indexOf(substrToColor)
    spannable.setSpan(ForegroundColorSpan(colorId), start, start + substrToColor.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
