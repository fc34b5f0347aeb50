/*
 * Supplies the coroutine dispatchers and scopes that work runs on, split by concern: payloads,
 * network, serial, device connection, main, default and atomic variables. Implementations choose
 * the threads behind each one.
 */
package com.garmevo.somewearshared.core.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface ScopeProvider {

    val payloadDispatcher: CoroutineDispatcher
    val deviceConnectionContext: CoroutineDispatcher
    val atomicVariableContext: CoroutineDispatcher
    val serialThreadContext: CoroutineDispatcher

    fun payload(): CoroutineScope
    fun network(): CoroutineScope
    fun serial(): CoroutineScope
    fun deviceConnection(): CoroutineScope
    fun mainImmediate(): CoroutineScope
    fun main(): CoroutineScope
    fun default(): CoroutineScope
    fun atomicVariable(): CoroutineScope
}
