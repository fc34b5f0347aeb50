/*
 * Keys context entries by qualified class name, so put and get match only when the value's runtime
 * class equals the reified type.
 */
@file:JvmName("CoordinatorContextImplKt")

package com.garmevo.sw.multiplatform

import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearshared.util.CoordinatorContextDisposable

fun <T: Any> CoordinatorContext.put(value: T): CoordinatorContextDisposable {
    return put(value::class.qualifiedName!!, value)
}

inline fun <reified T: Any> CoordinatorContext.get(): T? {
    return get(T::class.qualifiedName!!)
}
