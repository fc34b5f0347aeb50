/*
 * Maps each cluster count property to its string key, which the value field holds as literal text.
 */
package com.garmevo.sw.ui.map

enum class ClusterPropertyKey(val value: String) {
  OldRoutesCount("oldRoutesCount"),
  ActiveRoutesCount("activeRoutesCount"),
  StaleRoutesCount("staleRoutesCount"),
  SosRoutesCount("sosRoutesCount"),
  HealthDangerCount("healthDangerCount"),
  HealthWarningCount("healthWarningCount"),
}
