package com.garmevo.somewearshared.common

/**
 * Gives this type the same randomUUID() call as java.util.UUID.
 */
fun UUID.Companion.randomUUID() = UUID()
