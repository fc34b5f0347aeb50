/*
 * Pairs each feature attribute with the kebab-case string held in value. Route keys share a route-
 * prefix, and StyleIcon's route-style-icon has it too. The location, health, direction and status
 * keys do not.
 */
package com.garmevo.sw.ui.map

enum class FeatureAttributeKey(val value: String) {
  RouteType(value = "route-type"),
  RouteOwnerIdentityType(value = "route-owner-identity-type"),
  RouteId(value = "route-id"),
  RouteHasActiveSos(value = "route-has-active-sos"),
  RouteRecency(value = "route-recency"),
  RouteIsMuted(value = "route-is-muted"),
  RouteIsInFocus(value = "route-is-in-focus"),
  LocationId(value = "location-id"),
  LocationIsSelected(value = "location-is-selected"),
  HealthDataRange(value = "health-data-range"),
  StyleIcon(value = "route-style-icon"),
  Direction(value = "direction"),
  LocationStatus(value = "location-status")
  ;
}
