/*
 * Gives any object its runtime simple class name, with fixed fallback text when that name is null.
 */
package com.garmevo.somewearcore.util

val Any.className: String
    get() = this::class.simpleName ?: "Missing class name"
