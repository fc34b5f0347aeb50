package com.garmevo.sw.utils

import com.mapbox.mapboxsdk.style.expressions.Expression
import com.garmevo.sw.ui.map.FeatureAttributeKey

/**
 * Convenience store for Mapbox expressions used across the app.
 *
 * These are expressions for filtering or styling Mapbox features.
 *
 * Each value represents a single expression and should be documented for its uses.
 */
object MapboxExpression {
    /**
     * Use for identifying whether a route has an active SOS.
     */
    val routeHasActiveSos = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteHasActiveSos.value
        ),
        Expression.literal(true)
    )

    /**
     * Use for identifying whether a route has health data markers for 'Danger' health data ranges.
     */
    val routeHasHealthDanger = Expression.eq(
        Expression.get(
            FeatureAttributeKey.HealthDataRange.value
        ),
        "Danger"
    )

    /**
     * Use for identifying whether a route has health data markers for 'Warning' health data ranges.
     */
    val routeHasHealthWarning = Expression.eq(
        Expression.get(
            FeatureAttributeKey.HealthDataRange.value
        ),
        "Warning"
    )

    /**
     * Use for identifying whether a route should be considered 'Active' based on specific criteria.
     * (The criteria should be moved to this object when feasible.)
     */
    val routeRecencyIsActive = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteRecency.value
        ),
        "Active"
    )

    /**
     * Use for identifying whether a route should be considered 'Stale' based on specific criteria.
     * (The criteria should be moved to this object when feasible.)
     */
    val routeRecencyIsStale = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteRecency.value
        ),
        "Stale"
    )

    /**
     * Use for identifying whether a route should be considered 'Old' based on specific criteria.
     * (The criteria should be moved to this object when feasible.)
     */
    val routeRecencyIsOld = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteRecency.value
        ),
        "Old"
    )

    /**
     * Use for identifying whether a route should be considered 'Static' based on specific criteria.
     * (The criteria should be moved to this object when feasible.)
     */
    val routeRecencyIsStatic = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteRecency.value
        ),
        "Static"
    )

    /**
     * Use for identifying whether a route Owner's Identity is User.
     * (The criteria should be moved to this object when feasible.)
     */
    val routeOwnerIdentityIsUser = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteOwnerIdentityType.value
        ),
        "User"
    )

    /**
     * Use for identifying whether a route Owner's Identity is Resource.
     * (The criteria should be moved to this object when feasible.)
     */
    val routeOwnerIdentityIsResource = Expression.eq(
        Expression.get(
            FeatureAttributeKey.RouteOwnerIdentityType.value
        ),
        "Resource"
    )

    /**
     * Matches features whose style icon attribute is exactly "IconGroundAutomobile". The
     * comparison is exact and case-sensitive, so the value stored on the feature must use this
     * spelling. A feature without the attribute does not match.
     */
    val routeHasStyleIconCar = Expression.eq(
        Expression.get(
            FeatureAttributeKey.StyleIcon.value
        ),
        "IconGroundAutomobile"
    )
    /**
     * Matches features whose style icon attribute is exactly "IconAirFixedWing". Like the other
     * icon expressions, it is an exact string match on the same attribute.
     */
    val routeHasStyleIconPlane = Expression.eq(
        Expression.get(
            FeatureAttributeKey.StyleIcon.value
        ),
        "IconAirFixedWing"
    )
    /**
     * Matches features whose style icon attribute is exactly "IconAirRotaryWing". Any other
     * spelling or letter case fails to match.
     */
    val routeHasStyleIconHeli = Expression.eq(
        Expression.get(
            FeatureAttributeKey.StyleIcon.value
        ),
        "IconAirRotaryWing"
    )
    /**
     * Matches features whose style icon attribute is exactly "IconSeaVessel". A feature matches at
     * most one of these four icon expressions, since each compares the same attribute to a
     * different value.
     */
    val routeHasStyleIconBoat = Expression.eq(
        Expression.get(
            FeatureAttributeKey.StyleIcon.value
        ),
        "IconSeaVessel"
    )
}
