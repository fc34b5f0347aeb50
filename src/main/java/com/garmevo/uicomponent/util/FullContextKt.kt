package com.garmevo.uicomponent.util

import android.content.Context

/**
 * Uses one context both to show toasts and to load resources.
 */
fun Context.toFullContext(): FullContext = FullContext(this, this)
