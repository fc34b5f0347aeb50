@file:JvmName("DebugToolsKt")

package com.garmevo.somewearshared.core.internal.service

// True unless the text contains one of DebugTools.typeFilters.
internal fun String.shouldLog(): Boolean {
    return DebugTools.typeFilters.none { this.contains(it) }
}

fun assert_(value: Boolean) {
    // Unlike a JVM assert, this always runs and throws IllegalStateException when false.
    check(value) { "assertion failed" }
}
