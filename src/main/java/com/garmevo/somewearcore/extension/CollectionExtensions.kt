package com.garmevo.somewearcore.extension

/**
 * Maps this [List] to a [Map] using the given key selector for the key of the map and ignoring all null keys.
 * @param [keySelector] A function that takes an element of the collection and returns a key.
 * @return A [Map] the values mapped from the collection using a not null key given by the key selector.
 */
inline fun <T, K : Any> Iterable<T>.groupedBy(keySelector: (T) -> K?): Map<K, T> =
    mapNotNull { key -> keySelector(key)?.let { it to key } }.toMap()

/**
 * Groups elements of the original collection by the key returned by the given [keySelector] function applied to each element,
 * ignoring all null keys, and returns a map where each group key is associated with a list of corresponding elements.
 *
 * The returned map preserves the entry iteration order of the keys produced from the original collection.
 */
inline fun <T, K : Any> Iterable<T>.groupByNotNull(keySelector: (T) -> K?): Map<K, List<T>> =
    mapNotNull { key -> keySelector(key)?.let { it to key } }.groupBy({ it.first }, { it.second })

/*** ADD ***/

/**
 * Adds a non-null item to the [Collection].
 * @return Whether the item was added.
 */
inline fun <T : Any> MutableCollection<in T>.addNotNull(element: T?): Boolean =
    if (element == null) false else this.add(element)

/*** REMOVE ***/

/**
 * Removes the first element from the [Collection].
 * @return The first element of the [Collection]. `null` if the list was empty.
 */
inline fun <T> MutableCollection<T>.removeFirst(): T? {
    if (isEmpty()) return null

    // For a nullable T, a null first element also yields null and stays in the collection.
    val item = firstOrNull() ?: return null

    // remove drops an element equal to item; on a set, "first" follows that set's iteration order.
    return if (remove(item)) item else null
}

/**
 * Removes the first element from the [Collection] that matches the predicate from [predicate].
 * @return The first matching element of the [Collection]. `null` if no element was found.
 */
inline fun <T> MutableCollection<T>.removeFirst(predicate: (T) -> Boolean): T? {
    if (isEmpty()) return null

    // Returning right after remove ends the loop, so the iterator never steps over the changed
    // collection.
    for (item in this) {
        if (predicate(item)) {
            remove(item)
            return item
        }
    }

    return null
}

/**
 * Removes all items from the MutableList that fulfill the given condition.
 * @return The items that were removed from the list
 */
inline fun <T> MutableList<T>.removingAll(predicate: (T) -> Boolean) =
    mutableListOf<T>().also { removed ->
        withIndex()
            .reversed()
            .forEach { (index, item) ->
                if (predicate.invoke(item)) {
                    // Indices go from last to first, so each removeAt leaves the lower, unvisited
                    // indices valid; reversed() builds a separate list, so the list is never
                    // iterated while it changes.
                    removeAt(index)
                    // Removed items come out in reverse order: removing a and c from [a, b, c]
                    // gives [c, a].
                    removed.add(item)
                }
            }
    }

/**
 * Removes a non-null item from the [Collection].
 * @return Whether the item was removed.
 */
inline fun <T : Any> MutableCollection<in T>.removeNotNull(element: T?): Boolean =
    element?.let { remove(it) } ?: false

/*** other ***/

/**
 * Evaluates the result of the [transform] function on each element of the array and returns a [List] containing all
 * non-null results.
 *
 * @param transform A function that transforms each element of the array into a value of type [T] or null.
 * @return A list of non-null values of type [T] obtained by applying [transform] to each element of the array.
 */
fun <T> IntArray.mapNotNull(transform: (Int) -> T?): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        // Nulls from transform are dropped, and the result keeps the array's order.
        transform(element)?.let { result.add(it) }
    }
    return result
}

/*** INDEX OF FIRST ***/

/**
 * Returns the index of the first element in the [Collection] that matches the predicate from [predicate].
 * @return Returns the index of the first matching element of the [Collection]. `null` if no element was found.
 */
inline fun <T> Iterable<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it != -1 }

/*** INDEX OF FIRST ***/

/**
 * Returns the index of the first element in the [Array] that matches the predicate from [predicate].
 * @return Returns the index of the first matching element of the [Array]. `null` if no element was found.
 */
inline fun <T> Array<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it != -1 }

/**
 * Removes all items from the [MutableCollection] that are contained within [elements].
 */
inline fun <reified T> MutableCollection<in T>.removeAll(vararg elements: T): Boolean =
    elements.isNotEmpty() && removeAll(elements.toHashSet())

/**
 * Goes through a collection to build a replaced list. Filters all elements through [predicate] and replaces them with [withElement].
 * @return The list with all matching elements replaced.
 */
inline fun <T> Collection<T>.replaceAll(
    predicate: (T) -> Boolean,
    withElement: T,
): List<T> = map { if (predicate(it)) withElement else it }

/**
 * Checks whether this object is contained within [collection].
 * @return Return `true` if this object is contained within collection.
 */
inline fun <T> T.isIn(collection: Collection<T>) = this in collection

/**
 * Checks whether the String is contained within [collection] (case insensitive).
 * @return Return `true` if this String is contained within collection (case insensitive).
 */
fun String.isInCaseInsensitive(collection: Collection<String>): Boolean {
    // lowercase() uses the invariant locale; the set is rebuilt on each call, costing a full pass
    // over collection.
    val collectionLowercase = collection.map { it.lowercase() }.toSet()
    return lowercase() in collectionLowercase
}
