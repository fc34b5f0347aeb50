package com.garmevo.somewearshared.ext

// Removes and returns the first element matching the predicate, or null if none matches
fun <T> MutableCollection<T>.removeFirst(predicate: (T) -> Boolean): T? {
  forEach {
    if (predicate(it)) {
      remove(it)
      // Return right after removing so iteration never continues over the modified collection,
      // which could throw.
      return it
    }
  }
  return null
}
