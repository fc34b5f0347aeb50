/*
 * Sans-serif typefaces are created once, when the object is first used, and the TextView style
 * helpers share them.
 */
package com.garmevo.uicomponent.extension

import android.graphics.Typeface

object Typefaces {
    val bold: Typeface = Typeface.create("sans-serif", Typeface.BOLD)!!

    val normal: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)!!

    val medium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)!!
}
