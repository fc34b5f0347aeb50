/*
 * Holds a shipped payload as either a single router payload or a group payload sent with its
 * member payloads.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.SharedRouterPayload

internal sealed class ShippedPayload {
  class Single(
    val routerPayload: SharedRouterPayload,
  ) : ShippedPayload()

  class Group(
    val groupPayload: SharedRouterPayload,
    val members: List<SharedRouterPayload>,
  ) : ShippedPayload()
}
