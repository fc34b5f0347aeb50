/*
 * Declares the workspace-removal notifications; the companion Singleton's instanceProvider
 * defaults to creating a LoggingNotificationUtil and, being a var, can be reassigned.
 */
package com.garmevo.somewearshared.notification

import com.garmevo.somewearshared.util.Singleton

interface SharedNotificationUtil {
  companion object : Singleton<SharedNotificationUtil>() {
    override var instanceProvider: () -> SharedNotificationUtil = { LoggingNotificationUtil() }
  }

  fun notifyRemovedFromWorkspace(workspaceName: String)
  fun notifyRemovedFromActiveWorkspace(workspaceName: String)
}
