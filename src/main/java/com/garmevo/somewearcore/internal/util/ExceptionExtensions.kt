/*
 * tryOrNull turns any Throwable from its block into a logged error and null; rootCause follows
 * cause links to the deepest throwable.
 */
package com.garmevo.somewearcore.internal.util

internal fun <T> tryOrNull(block: () -> T): T? {
  return try {
    block()
  } catch (e: Throwable) {
    GlobalFunctions.logger.error("tryOrNull: block threw exception ", e)
    null
  }
}

internal tailrec fun Throwable.rootCause(): Throwable {
  return if (cause != null) {
    cause!!.rootCause()
  } else {
    this
  }
}
