/*
 * Suspends three seconds, then calls onTimeout; cancelling during the delay skips the callback.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.delay

public suspend fun successPairingTimeout(onTimeout: () -> Unit) {
  delay(3000)
  onTimeout()
}
