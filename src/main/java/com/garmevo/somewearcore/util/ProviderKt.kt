@file:JvmName("ProviderKt")

package com.garmevo.somewearcore.util

/**
 * Every provider built here is the synchronized implementation.
 */
internal fun <T> provider(initializer: () -> T): Provider<T> {
    return SynchronizedProviderImpl(initializer)
}
