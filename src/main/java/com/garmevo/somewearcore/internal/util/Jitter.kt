/*
 * Declares a source of Double values, plus a NO_OP lambda returning 1.
 */
package com.garmevo.somewearcore.internal.util

interface Jitter {
    fun get(): Double

    companion object {
        val NO_OP = { 1 }
    }
}
