package com.garmevo.somewearcore.cot

import kotlin.reflect.KProperty1

/**
 * Walks a dotted path such as "point.lat" one property at a time. A null midway returns null, but
 * a null or unknown last segment yields the string "null".
 */
fun <R : Any> readInstanceProperty(
    instance: Any,
    propertyPath: String,
): R? {
    // slice the path by '.'
    val chain = propertyPath.split(".")
    // property navigation
    var receiver: Any? = instance
    for (nextProperty in chain) {
        if (receiver == null) {
            return null
        }
        val property = receiver::class
            .members
            .firstOrNull { p -> p.name == nextProperty } as KProperty1<Any, *>?

        receiver = property?.get(receiver)
    }
    // the reached value in its string form
    return "$receiver" as R?
}
