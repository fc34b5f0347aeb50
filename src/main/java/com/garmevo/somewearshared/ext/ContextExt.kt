package com.garmevo.somewearshared.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Get an intent for an activity
 */
inline fun <reified T : Activity> Context.buildIntent(): Intent {
  return Intent(this, T::class.java)
}

/**
 * Get an intent for an activity
 */
inline fun <reified T : Activity> FragmentActivity.buildIntent(): Intent {
  return Intent(this, T::class.java)
}

/**
 * Get an intent for an activity
 */
inline fun <reified T : Activity> Fragment.buildIntent(): Intent {
  // requireActivity throws IllegalStateException if the fragment is not attached.
  return Intent(requireActivity(), T::class.java)
}

/**
 * Start a new Activity
 */
inline fun <reified T : Activity> Context.startActivity() {
  // From a non-Activity context, starting an activity may require FLAG_ACTIVITY_NEW_TASK.
  startActivity(Intent(this, T::class.java))
}

/**
 * The class is not bound to Activity, so a wrong class fails only at runtime.
 */
fun <T> Context.startActivityClass(clazz: Class<T>) {
  startActivity(Intent(this, clazz))
}

/**
 * Start a new Activity with specific flags
 */
inline fun <reified T : Activity> Context.startActivity(flags: Int) {
  // addFlags ORs the value in, so pass all wanted flags combined.
  startActivity(Intent(this, T::class.java).addFlags(flags))
}

/**
 * Start a new Activity
 */
inline fun <reified T : Activity> FragmentActivity.startActivity() {
  startActivity(Intent(this, T::class.java))
}

/**
 * Start a new Activity with specific flags
 */
inline fun <reified T : Activity> FragmentActivity.startActivity(flags: Int) {
  startActivity(Intent(this, T::class.java).addFlags(flags))
}

/**
 * Start a new Activity
 */
inline fun <reified T : Activity> Fragment.startActivity() {
  // Uses the fragment's own startActivity, but the intent is built from its host activity.
  startActivity(Intent(requireActivity(), T::class.java))
}

/**
 * Start a new Activity with specific flags
 */
inline fun <reified T : Activity> Fragment.startActivity(flags: Int) {
  startActivity(Intent(requireActivity(), T::class.java).addFlags(flags))
}
