/*
 * Supplies coroutine scopes: the network, default and main ones run on the library's shared
 * dispatchers, while the others each run on one named thread created once with this object. Every
 * call returns a new scope, and those with a SupervisorJob keep running sibling coroutines when
 * one child fails.
 */
package com.garmevo.somewearshared.util

import android.os.Handler
import android.os.HandlerThread
import com.garmevo.somewearshared.core.api.ScopeProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher as asHandlerCoroutineDispatcher

object Scopes: ScopeProvider {
    override val serialThreadContext = newSingleThreadDispatcher("Serial")
    override val payloadDispatcher = initLooperThreadAsDispatcher("Payload")
    override val atomicVariableContext = newSingleThreadDispatcher("Atomic")
    override val deviceConnectionContext = newSingleThreadDispatcher("Device")

    override fun network() = CoroutineScope(Dispatchers.IO)
    override fun default() = CoroutineScope(Dispatchers.Default)
    override fun main() = MainScope()
    override fun mainImmediate() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    override fun serial() = CoroutineScope(serialThreadContext + SupervisorJob())
    override fun payload() = CoroutineScope(payloadDispatcher + SupervisorJob())
    override fun atomicVariable() = CoroutineScope(atomicVariableContext + SupervisorJob())
    override fun deviceConnection() = CoroutineScope(deviceConnectionContext + SupervisorJob())

    private fun initLooperThreadAsDispatcher(threadName: String): CoroutineDispatcher =
        HandlerThread(threadName).apply {
            // A HandlerThread only has a looper once it runs, so it must be started before the
            // Handler is built.
            if (!isAlive) start()
        }.let {
            Handler(it.looper).asHandlerCoroutineDispatcher()
        }

    private fun newSingleThreadDispatcher(threadName: String): CoroutineDispatcher =
        Executors.newSingleThreadExecutor {
            Thread(it, threadName)
        }.asCoroutineDispatcher()
}
