/*
 * Gives any object its simple class name, or fallback text when there is none.
 */
package com.garmevo.somewearshared.core.util

val Any.className: String get() = this::class.simpleName ?: "Missing class name"
