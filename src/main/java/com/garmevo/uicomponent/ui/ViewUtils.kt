/*
 * Shorthand extensions that set a View's visibility to visible, gone or invisible.
 */
package com.garmevo.uicomponent.ui

import android.view.View

fun View.visibile() { visibility = View.VISIBLE }

fun View.gone() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }
