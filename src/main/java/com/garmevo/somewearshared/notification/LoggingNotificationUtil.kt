/*
 * Handles the workspace-removal notifications only by writing an info log line with the workspace
 * name, and writes nothing when info logging is off.
 */
package com.garmevo.somewearshared.notification

import com.garmevo.somewearshared.util.LoggerModule

class LoggingNotificationUtil : SharedNotificationUtil {
  override fun notifyRemovedFromWorkspace(workspaceName: String) {
    // The logger is looked up on every call.
    val logger = LoggerModule
      .provider(LoggingNotificationUtil::class.simpleName.orEmpty())
    // Checking isInfoEnabled first means the interpolated message is never built when info logging
    // is disabled.
    if (logger.isInfoEnabled) {
      logger.info("notifyRemovedFromWorkspace: did trigger; workspaceName=$workspaceName")
    }
  }

  override fun notifyRemovedFromActiveWorkspace(workspaceName: String) {
    val logger = LoggerModule
      .provider(LoggingNotificationUtil::class.simpleName.orEmpty())
    if (logger.isInfoEnabled) {
      logger.info("notifyRemovedFromActiveWorkspace: did trigger; workspaceName=$workspaceName")
    }
  }
}
