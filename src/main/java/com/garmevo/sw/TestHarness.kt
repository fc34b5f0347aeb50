/*
 * Three initialize overloads, each only writing a debug log line and ignoring its argument.
 */
package com.garmevo.sw

import android.content.Context
import com.garmevo.somewearcore.api.Log

object TestHarness : Log() {

  fun initialize(args: Any) {
    log.debug("TestHarness: initialize prod stub")
  }

  fun initialize(deviceId: String) {
    log.debug("TestHarness: initialize prod stub")
  }

  fun initialize(context: Context) {
    log.debug("TestHarness: initializing prod stub")
  }
}
