package com.garmevo.somewearcore.api

import com.garmevo.somewearcore.internal.service.AldanexRouterImpl
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.util.BlockingFlow
import com.garmevo.somewearshared.util.Singleton

interface AldanexRouter {
  fun start()
  val isApiEnabled: Boolean

  val payload: BlockingFlow<RouterPayload>

  suspend fun sendAwaitTerminal(
    payload: DevicePayload,
    options: SendOptions,
  ): RouterPayload

  suspend fun sendAwaitTerminal(
    payload: DevicePayload,
  ): RouterPayload

  fun send(payload: DevicePayload)
  fun send(payload: DevicePayload, options: SendOptions)
  fun cancel(parcelId: Int)

  fun destroy()

  companion object : Singleton<AldanexRouter>() {
    // Defaults to a new AldanexRouterImpl; because the provider is a var, it can be reassigned to
    // supply a different implementation.
    override var instanceProvider: () -> AldanexRouter = { AldanexRouterImpl() }
  }
}
