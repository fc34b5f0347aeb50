/*
 * Keeps Source objects and calls start or destroy on each in the order they were added.
 */
package com.garmevo.somewearshared.config

import kotlin.reflect.KClass

class AppContainer(
    val sourceMap: HashMap<KClass<out Source>, Source> = HashMap(),
    val sources: ArrayList<Source> = ArrayList(),
) {
    fun add(source: Source) {
        // A second source of the same class replaces the map entry, but both stay in the list.
        sourceMap[source::class] = source
        sources.add(source)
    }

    fun start() {
        sources.forEach { it.start() }
    }

    fun stop() {
        sources.forEach { it.destroy() }
    }

    /**
     * The !! throws if that exact class was never added, and the cast to T is unchecked.
     */
    fun <T> getSource(kClass: KClass<*>): T {
        @Suppress("UNCHECKED_CAST")
        return sourceMap[kClass]!! as T
    }
}
