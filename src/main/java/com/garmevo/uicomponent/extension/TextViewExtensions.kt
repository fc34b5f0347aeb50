
/*
 * Applies the shared Typefaces instances to a TextView. Italic keeps the view's current typeface
 * and only adds the italic style.
 */
package com.garmevo.uicomponent.extension

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setTextStyleBold() {
    setTypeface(Typefaces.bold)
}

fun TextView.setTextStyleNormal() {
    setTypeface(Typefaces.normal)
}

fun TextView.setTextStyleMedium() {
    setTypeface(Typefaces.medium)
}

fun TextView.setTextStyleItalic() {
    setTypeface(typeface, Typeface.ITALIC)
}
