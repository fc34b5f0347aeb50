/*
 * Collection helpers that key, group, search and remove elements, skipping null keys or elements
 * and returning null where the standard calls return -1 or throw. The add and remove helpers
 * change the receiver in place, and the remove helpers report what they took out; the others build
 * new lists or maps.
 */
package com.garmevo.somewearshared.core.extension

fun <T, K : Any> Iterable<T>.groupedBy(keySelector: (T) -> K?): Map<K, T> {
    // associateBy keeps the last element for each key, so elements a1 and a2 that both map to "a"
    // give {a: a2}; entries whose key is null are dropped afterwards.
    return associateBy { keySelector(it) }.mapNotNull { (key, value) ->
        key?.let { it to value }
    }.toMap()
}

fun <T, K : Any> Iterable<T>.groupByNotNull(keySelector: (T) -> K?): Map<K, List<T>> {
    val map = mutableMapOf<K, MutableList<T>>()
    for (element in this) {
        // Elements with a null key are skipped, and each list keeps the order in which elements
        // were met.
        val key = keySelector(element) ?: continue
        val list = map.getOrPut(key) { mutableListOf() }
        list.add(element)
    }
    return map
}

fun <T> MutableCollection<in T>.addNotNull(element: T?): Boolean {
    return if (element == null) false else add(element)
}

fun <T> MutableCollection<T>.removeFirst(): T? {
    if (isEmpty()) return null
    // A null first element also returns null here, and nothing is removed.
    val element = firstOrNull() ?: return null
    return if (remove(element)) element else null
}

fun <T> MutableCollection<T>.removeFirst(predicate: (T) -> Boolean): T? {
    if (isEmpty()) return null
    forEach {
        if (predicate(it)) {
            // Returning straight after remove means the loop never steps on after the collection
            // has changed.
            remove(it)
            return it
        }
    }
    return null
}

fun <T> MutableList<T>.removingAll(predicate: (T) -> Boolean): List<T> {
    val removed = mutableListOf<T>()
    // Walk from the end so the original indices stay valid while removing
    withIndex().reversed().forEach { (i, element) ->
        if (predicate(element)) {
            removeAt(i)
            // Matches are collected from the end, so [1, 2, 3, 4] with an even test leaves [1, 3]
            // and returns [4, 2].
            removed.add(element)
        }
    }
    return removed
}

fun <T> MutableCollection<in T>.removeNotNull(element: T?): Boolean {
    return if (element == null) false else remove(element)
}

fun <T> IntArray.mapNotNull(transform: (Int) -> T?): List<T> {
    val result = ArrayList<T>()
    for (value in this) {
        val mapped = transform(value)
        if (mapped != null) {
            result.add(mapped)
        }
    }
    return result
}

fun <T> Iterable<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    // indexOfFirst signals no match with -1, which becomes null.
    return indexOfFirst(predicate).let { idx -> if (idx == -1) null else idx }
}

fun <T> Array<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    for (index in indices) {
        if (predicate(this[index])) {
            return index
        }
    }
    return null
}

fun <T> MutableCollection<in T>.removeAll(elements: Array<out T>): Boolean {
    // An empty array returns false at once without building a set.
    return elements.isNotEmpty() && removeAll(elements.toHashSet())
}

fun <T> Collection<T>.replaceAll(predicate: (T) -> Boolean, withElement: T): List<T> {
    return map { if (predicate(it)) withElement else it }
}

fun <T> T.isIn(collection: Collection<T>): Boolean {
    return this in collection
}
