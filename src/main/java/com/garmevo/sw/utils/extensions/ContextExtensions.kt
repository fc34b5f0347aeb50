/*
 * Helpers for Android Context, Activity and Fragment: buildIntent turns the reified activity type
 * into an explicit Intent, and every startActivity overload launches that intent, optionally
 * adding flags first. Resource helpers read through ContextCompat, dp conversions multiply by the
 * size of the R.dimen.one resource, and presentWebBrowser opens a URL with ACTION_VIEW only when
 * something can handle it.
 */
package com.garmevo.sw.utils.extensions

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garmevo.sw.R

inline fun <reified T : Activity> Context.buildIntent(): Intent = Intent(this, T::class.java)

inline fun <reified T : Activity> FragmentActivity.buildIntent(): Intent = Intent(this, T::class.java)

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
inline fun <reified T : Activity> Fragment.buildIntent(): Intent = Intent(requireActivity(), T::class.java)

inline fun <reified T : Activity> Context.startActivity() {
    startActivity(buildIntent<T>())
}

inline fun <reified T : Activity> Context.startActivity(flags: Int) {
    startActivity(buildIntent<T>().addFlags(flags))
}

inline fun <reified T : Activity> FragmentActivity.startActivity() {
    startActivity(buildIntent<T>())
}

inline fun <reified T : Activity> FragmentActivity.startActivity(flags: Int) {
    startActivity(buildIntent<T>().addFlags(flags))
}

inline fun <reified T : Activity> Fragment.startActivity() {
    startActivity(buildIntent<T>())
}

inline fun <reified T : Activity> Fragment.startActivity(flags: Int) {
    startActivity(buildIntent<T>().addFlags(flags))
}

fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Throws NullPointerException if the resource yields no drawable.
 */
fun Context.drawable(@DrawableRes drawableRes: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!

/**
 * The per-unit pixel size is rounded before multiplying, so the error grows with the count: if one
 * unit were 2.625 px, 10 gives 30 here but 26.25 from the Float overload.
 */
fun Resources.pixelsFromDp(displayPixels: Int): Int =
    this.getDimensionPixelSize(R.dimen.one) * displayPixels

fun Resources.pixelsFromDp(displayPixels: Float): Float =
    this.getDimension(R.dimen.one) * displayPixels

fun Resources.pixelsFromDp(displayPixels: Double): Double =
    this.getDimension(R.dimen.one) * displayPixels

fun Context.pixelsFromDp(displayPixels: Int): Int = resources.pixelsFromDp(displayPixels)

fun Context.pixelsFromDp(displayPixels: Float): Float = resources.pixelsFromDp(displayPixels)

fun Context.pixelsFromDp(displayPixels: Double): Double = resources.pixelsFromDp(displayPixels)

fun Context.layoutInflator(): LayoutInflater = LayoutInflater.from(this)

fun Context.clipboardManager(): ClipboardManager =
    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

fun Fragment.presentWebBrowser(url: String) {
    // Does nothing while the fragment has no activity.
    activity?.presentWebBrowser(url)
}

fun Context.presentWebBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val manager: PackageManager? = packageManager
    // With no package manager the intent is started unchecked; otherwise, when no activity
    // resolves the URL, the call silently does nothing.
    if (manager == null || intent.resolveActivity(manager) != null) {
        this.startActivity(intent)
    }
}
