/*
 * Builds and removes the Mapbox style content that draws tracked routes: a clustered head point
 * source with circle, count and icon layers, plus per-route sources and layers for trail points,
 * end points, waypoints, polylines and bitmap labels. Images must be registered before layers name
 * them. The cluster layer and the all-head-points layer are anchors that other layers are placed
 * around, so addHeadPointLayers and addClusterLayers must run before the per-route adds. Each
 * per-route source shares its id with its layer, which lets removeStyleLayer drop both.
 * LocationViewModel.toFeature writes the properties the data-driven expressions read back, and
 * label image ids are tracked in caller-owned sets so each bitmap is rendered once.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.R
import com.garmevo.sw.databinding.MapHeadPointLabelBinding
import com.garmevo.sw.model.entities.HealthDataRange
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.ui.map.StyleLayerImage.*
import com.garmevo.sw.utils.ExpansionStateCalculator
import com.garmevo.sw.utils.MapboxExpression
import com.garmevo.sw.utils.RouteExpansionState
import com.garmevo.sw.utils.TemperatureUtil
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.drawable
import com.garmevo.sw.utils.extensions.layoutInflator
import com.garmevo.sw.utils.extensions.toPoint
import com.garmevo.uicomponent.extension.toBitmap
import java.util.UUID

/**
 * Creates the empty clustered source that head point features are later written into, with six
 * per-cluster counters. Each counter pairs a map expression, which gives 1 or 0 per feature, with
 * a reduce expression that adds the next value to the accumulated total. A cluster of four routes
 * where two have an active SOS therefore gets SosRoutesCount 2. addClusterLayers tests these
 * counters against 1, so the keys used here and there must stay the same.
 */
fun Style.addHeadPointSource() {
    // Each of these per-feature expressions yields 1 when its route condition holds and 0
    // otherwise; summing them across a cluster counts the matching routes.
    val hasActiveSos = Expression.switchCase(
        Expression.any(MapboxExpression.routeHasActiveSos),
        Expression.literal(1),
        Expression.literal(0)
    )
    val hasHealthDanger = Expression.switchCase(
        Expression.any(MapboxExpression.routeHasHealthDanger),
        Expression.literal(1),
        Expression.literal(0)
    )
    val hasHealthWarning = Expression.switchCase(
        Expression.any(MapboxExpression.routeHasHealthWarning),
        Expression.literal(1),
        Expression.literal(0)
    )
    // Active and static routes both count as active here, which matches the head point icon:
    // static routes also get the active image.
    val hasActiveRoute = Expression.switchCase(
        Expression.any(MapboxExpression.routeRecencyIsActive, MapboxExpression.routeRecencyIsStatic),
        Expression.literal(1),
        Expression.literal(0)
    )
    // Stale and old routes are counted separately because cluster opacity treats them differently.
    // A cluster with any stale route stays fully opaque, while a cluster whose only passive routes
    // are old is drawn very muted.
    val hasStaleRoute = Expression.switchCase(
        MapboxExpression.routeRecencyIsStale,
        Expression.literal(1),
        Expression.literal(0)
    )
    val hasOldRoute = Expression.switchCase(
        MapboxExpression.routeRecencyIsOld,
        Expression.literal(1),
        Expression.literal(0)
    )
    // Points within a 16 pixel radius merge into clusters only up to ClusterZoomCutoff, truncated
    // to an integer; above that zoom every feature is drawn on its own. Trail point layers use the
    // same cutoff as their minimum zoom, so trail points show up as clusters break apart.
    val source = GeoJsonSource(
        StyleLayerId.headPointSourceId,
        FeatureCollection.fromFeatures(emptyList()),
        GeoJsonOptions()
            .withCluster(true)
            .withClusterRadius(16)
            .withClusterMaxZoom(StyleLayerConstant.ClusterZoomCutoff.value.toInt())
            .withClusterProperty(
                ClusterPropertyKey.SosRoutesCount.value,
                Expression.sum(
                    Expression.accumulated(),
                    Expression.get(ClusterPropertyKey.SosRoutesCount.value)
                ),
                hasActiveSos
            )
            .withClusterProperty(
                ClusterPropertyKey.HealthDangerCount.value,
                Expression.sum(
                    Expression.accumulated(),
                    Expression.get(ClusterPropertyKey.HealthDangerCount.value)
                ),
                hasHealthDanger
            )
            .withClusterProperty(
                ClusterPropertyKey.HealthWarningCount.value,
                Expression.sum(
                    Expression.accumulated(),
                    Expression.get(ClusterPropertyKey.HealthWarningCount.value)
                ),
                hasHealthWarning
            )
            .withClusterProperty(
                ClusterPropertyKey.ActiveRoutesCount.value,
                Expression.sum(
                    Expression.accumulated(),
                    Expression.get(ClusterPropertyKey.ActiveRoutesCount.value)
                ),
                hasActiveRoute
            )
            .withClusterProperty(
                ClusterPropertyKey.StaleRoutesCount.value,
                Expression.sum(
                    Expression.accumulated(),
                    Expression.get(ClusterPropertyKey.StaleRoutesCount.value)
                ),
                hasStaleRoute
            )
            .withClusterProperty(
                ClusterPropertyKey.OldRoutesCount.value,
                Expression.sum(
                    Expression.accumulated(),
                    Expression.get(ClusterPropertyKey.OldRoutesCount.value)
                ),
                hasOldRoute
            )
    )
    // Only the source is added here; features are supplied elsewhere. The layers from
    // addHeadPointLayers and addClusterLayers read from it by StyleLayerId.headPointSourceId.
    addSource(source)
}

/**
 * Draws clustered head points as a colored circle with the member count on top. Both layers are
 * filtered to cluster features and inserted below allHeadPointsLayerId, so unclustered head point
 * icons stay above them. The circle color comes from the first counter that is at least 1, checked
 * in this order: SOS, health danger, health warning, active, passive. A cluster with one warning
 * route and three active routes is therefore filled with secondaryAccent, not primaryAccent.
 */
fun Style.addClusterLayers(context: Context) {
    // Only cluster features carry the property named by StyleLayerId.mapboxPointsInCluster, so
    // this filter keeps single head points out of both cluster layers.
    val isCluster = Expression.has(StyleLayerId.mapboxPointsInCluster)
    val clusterSosColor = context.color(R.color.error)
    val clusterDangerColor = context.color(R.color.error)
    val clusterWarningColor = context.color(R.color.secondaryAccent)
    val clusterCircleColor = context.color(R.color.primaryAccent)
    val clusterStrokeColor = context.color(R.color.secondaryGray)

    // toNumber coerces the aggregated value before the comparison. A count of 1 or more marks the
    // cluster as holding at least one route of that kind.
    val clusterSosPropertyExpression = Expression.gte(
        Expression.toNumber(Expression.get(ClusterPropertyKey.SosRoutesCount.value)),
        Expression.literal(1)
    )
    val clusterDangerPropertyExpression = Expression.gte(
        Expression.toNumber(Expression.get(ClusterPropertyKey.HealthDangerCount.value)),
        Expression.literal(1)
    )
    val clusterWarningPropertyExpression = Expression.gte(
        Expression.toNumber(Expression.get(ClusterPropertyKey.HealthWarningCount.value)),
        Expression.literal(1)
    )
    val clusterActivePropertyExpression = Expression.gte(
        Expression.toNumber(Expression.get(ClusterPropertyKey.ActiveRoutesCount.value)),
        Expression.literal(1)
    )
    val clusterStalePropertyExpression = Expression.gte(
        Expression.toNumber(Expression.get(ClusterPropertyKey.StaleRoutesCount.value)),
        Expression.literal(1)
    )
    val clusterOldPropertyExpression = Expression.gte(
        Expression.toNumber(Expression.get(ClusterPropertyKey.OldRoutesCount.value)),
        Expression.literal(1)
    )
    // A cluster counts as passive when it holds at least one stale or old route. Passive is tested
    // after every alert and active counter, so a cluster that mixes active and stale routes still
    // takes the active color.
    val clusterHavePassivePropertyExpression = Expression.any(
        clusterStalePropertyExpression,
        clusterOldPropertyExpression
    )
    // True when the cluster holds an SOS route or an active route; only the count text color uses
    // it.
    val clusterHaveElevenPropertyExpression = Expression.any(
        clusterSosPropertyExpression,
        clusterActivePropertyExpression
    )

    // The circle has radius 18 and a 1-wide secondaryGray stroke. Clusters whose only matching
    // counters are stale or old are filled with the surface color. The final primaryAccent
    // fallback covers clusters where no counter reaches 1. Fill and stroke opacity drop to
    // VeryMutedOpacity only when the old counter is the sole one set. A cluster with both old and
    // stale routes stays fully opaque, because the stale test in the first branch matches first.
    CircleLayer(StyleLayerId.clusterLayerId, StyleLayerId.headPointSourceId)
        .withProperties(
            PropertyFactory.circleRadius(18f),
            PropertyFactory.circleStrokeWidth(1f),
            PropertyFactory.circleColor(
                Expression.switchCase(
                    clusterSosPropertyExpression, Expression.color(clusterSosColor),
                    clusterDangerPropertyExpression, Expression.color(clusterDangerColor),
                    clusterWarningPropertyExpression, Expression.color(clusterWarningColor),
                    clusterActivePropertyExpression, Expression.color(clusterCircleColor),
                    clusterHavePassivePropertyExpression, Expression.color(context.color(R.color.surface)),
                    Expression.color(clusterCircleColor)
                )
            ),
            PropertyFactory.circleStrokeColor(Expression.color(clusterStrokeColor)),
            PropertyFactory.circleOpacity(
                Expression.switchCase(
                    Expression.any(
                        clusterSosPropertyExpression,
                        clusterDangerPropertyExpression,
                        clusterWarningPropertyExpression,
                        clusterActivePropertyExpression,
                        clusterStalePropertyExpression
                    ), Expression.literal(StyleLayerConstant.FullOpacity.value),
                    clusterOldPropertyExpression,
                    Expression.literal(StyleLayerConstant.VeryMutedOpacity.value),
                    Expression.literal(StyleLayerConstant.FullOpacity.value)
                )
            ),
            PropertyFactory.circleStrokeOpacity(
                Expression.switchCase(
                    Expression.any(
                        clusterSosPropertyExpression,
                        clusterDangerPropertyExpression,
                        clusterWarningPropertyExpression,
                        clusterActivePropertyExpression,
                        clusterStalePropertyExpression
                    ), Expression.literal(StyleLayerConstant.FullOpacity.value),
                    clusterOldPropertyExpression, Expression.literal(
                        StyleLayerConstant.VeryMutedOpacity.value
                    ),
                    Expression.literal(StyleLayerConstant.FullOpacity.value)
                )
            )
        ).apply {
            // The same cluster filter is applied to the count text below, so neither layer ever
            // draws for a lone head point.
            setFilter(isCluster)
            // addLayerBelow inserts directly beneath the anchor. The text layer, added next below
            // the same anchor, therefore ends up above this circle and below the head point icons.
            addLayerBelow(this, StyleLayerId.allHeadPointsLayerId)
        }
    // Shows the cluster's point count as a string, shifted by a small fixed offset, with placement
    // and overlap checks off so counts are never dropped by collision. Text is onPrimary when the
    // cluster has an SOS, active or danger route. It is secondaryGray for clusters with only
    // warning or passive routes. Its opacity follows the same old-only rule as the circle.
    SymbolLayer(StyleLayerId.clusterTextLayerId, StyleLayerId.headPointSourceId)
        .withProperties(
            PropertyFactory.textField(Expression.toString(Expression.get(StyleLayerId.mapboxPointsInCluster))),
            PropertyFactory.textSize(20f),
            PropertyFactory.textColor(
                Expression.switchCase(
                    Expression.any(
                        clusterHaveElevenPropertyExpression,
                        clusterDangerPropertyExpression
                    ),
                    Expression.color(context.color(R.color.onPrimary)),
                    clusterWarningPropertyExpression,
                    Expression.color(context.color(R.color.secondaryGray)),
                    clusterHavePassivePropertyExpression,
                    Expression.color(context.color(R.color.secondaryGray)),
                    Expression.color(context.color(R.color.onPrimary))
                )
            ),
            PropertyFactory.textOpacity(
                Expression.switchCase(
                    Expression.any(
                        clusterSosPropertyExpression,
                        clusterDangerPropertyExpression,
                        clusterWarningPropertyExpression,
                        clusterActivePropertyExpression,
                        clusterStalePropertyExpression
                    ), Expression.literal(StyleLayerConstant.FullOpacity.value),
                    clusterOldPropertyExpression, Expression.literal(
                        StyleLayerConstant.VeryMutedOpacity.value
                    ),
                    Expression.literal(StyleLayerConstant.FullOpacity.value)
                )
            ),
            PropertyFactory.textFont(arrayOf(StyleLayerString.PointCountFont.value)),
            PropertyFactory.textOffset(
                arrayOf(
                    -0.02f, 0.13f
                )
            ),
            PropertyFactory.textIgnorePlacement(true),
            PropertyFactory.textAllowOverlap(true)
        ).apply {
            // Uses the same cluster filter as the circle, so a count is only drawn over a cluster
            // circle.
            setFilter(isCluster)
            addLayerBelow(this, StyleLayerId.allHeadPointsLayerId)
        }
}

/**
 * Selected or unselected SOS image of a user head point.
 */
private fun sosUserExpression(isSelected: Expression) = Expression.switchCase(
    isSelected,
    Expression.literal(StyleLayerImageId.HeadPointSosSelectedImageId.rawValue),
    Expression.literal(StyleLayerImageId.HeadPointSosImageId.rawValue)
)

/**
 * Selected or unselected health issue image of a user head point.
 */
private fun healthIssueUserExpression(isSelected: Expression) = Expression.switchCase(
    isSelected,
    Expression.literal(StyleLayerImageId.HeadPointWithIssueSelectedImageId.rawValue),
    Expression.literal(StyleLayerImageId.HeadPointWithIssueImageId.rawValue)
)

/**
 * Selected or unselected active image of a user head point.
 */
private fun activeUserExpression(isSelected: Expression) = Expression.switchCase(
    isSelected,
    Expression.literal(StyleLayerImageId.HeadPointSelectedActiveImageId.rawValue),
    Expression.literal(StyleLayerImageId.HeadPointActiveImageId.rawValue)
)

/**
 * Selected or unselected inactive image of a user head point.
 */
private fun staleOrOldUserExpression(isSelected: Expression) = Expression.switchCase(
    isSelected,
    Expression.literal(StyleLayerImageId.HeadPointSelectedInactiveImageId.rawValue),
    Expression.literal(StyleLayerImageId.HeadPointInactiveImageId.rawValue)
)

/**
 * Selected or unselected SOS image of a resource head point.
 */
private fun sosResourceExpression(isSelected: Expression) = Expression.switchCase(
    isSelected,
    Expression.literal(StyleLayerImageId.ResourceHeadPointSosSelectedImageId.rawValue),
    Expression.literal(StyleLayerImageId.ResourceHeadPointSosImageId.rawValue)
)

/**
 * Active image of a resource head point, by style icon and selection.
 */
private fun activeResourceExpression(isSelected: Expression): Expression {
    // Each pair picks its selected or unselected variant from isSelected first; the style icon
    // then decides which pair is used.
    val generalResourceActiveExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointImageId.rawValue)
    )
    val planeExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedPlaneImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointPlaneImageId.rawValue)
    )
    val boatExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedBoatImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointBoatImageId.rawValue)
    )
    val carExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedCarImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointCarImageId.rawValue)
    )
    val heliExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedHeliImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointHeliImageId.rawValue)
    )
    // Style icons are checked in this order and the first match wins; a resource without a
    // recognized style icon gets the general resource image. For example, a selected resource with
    // the car style icon resolves to ResourceHeadPointSelectedCarImageId.
    return Expression.switchCase(
        MapboxExpression.routeHasStyleIconPlane, planeExpression,
        MapboxExpression.routeHasStyleIconBoat, boatExpression,
        MapboxExpression.routeHasStyleIconCar, carExpression,
        MapboxExpression.routeHasStyleIconHeli, heliExpression,
        generalResourceActiveExpression
    )
}

/**
 * Inactive image of a resource head point, by style icon and selection.
 */
private fun staleOrOldResourceExpression(isSelected: Expression): Expression {
    val generalResourceStaleOrOldExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedInactiveImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointInactiveImageId.rawValue)
    )
    val planeExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedInactivePlaneImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointInactivePlaneImageId.rawValue)
    )
    val boatExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedInactiveBoatImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointInactiveBoatImageId.rawValue)
    )
    val carExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedInactiveCarImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointInactiveCarImageId.rawValue)
    )
    val heliExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedInactiveHeliImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointInactiveHeliImageId.rawValue)
    )
    // Same order as for active resources. An unselected stale resource with the heli style icon
    // resolves to ResourceHeadPointInactiveHeliImageId.
    return Expression.switchCase(
        MapboxExpression.routeHasStyleIconPlane, planeExpression,
        MapboxExpression.routeHasStyleIconBoat, boatExpression,
        MapboxExpression.routeHasStyleIconCar, carExpression,
        MapboxExpression.routeHasStyleIconHeli, heliExpression,
        generalResourceStaleOrOldExpression
    )
}

/**
 * Health issue image of a resource head point, by style icon and selection.
 */
private fun healthIssueResourceExpression(isSelected: Expression): Expression {
    val generalResourceHealthIssueExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedWithIssueImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointWithIssueImageId.rawValue)
    )
    val planeExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedWithIssuePlaneImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointWithIssuePlaneImageId.rawValue)
    )
    val boatExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedWithIssueBoatImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointWithIssueBoatImageId.rawValue)
    )
    val carExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedWithIssueCarImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointWithIssueCarImageId.rawValue)
    )
    val heliExpression = Expression.switchCase(
        isSelected,
        Expression.literal(StyleLayerImageId.ResourceHeadPointSelectedWithIssueHeliImageId.rawValue),
        Expression.literal(StyleLayerImageId.ResourceHeadPointWithIssueHeliImageId.rawValue)
    )
    // Same order again. A resource with no style icon and a health issue resolves to the general
    // with-issue image for its selection state.
    return Expression.switchCase(
        MapboxExpression.routeHasStyleIconPlane, planeExpression,
        MapboxExpression.routeHasStyleIconBoat, boatExpression,
        MapboxExpression.routeHasStyleIconCar, carExpression,
        MapboxExpression.routeHasStyleIconHeli, heliExpression,
        generalResourceHealthIssueExpression
    )
}

/**
 * Adds the single symbol layer that draws every unclustered head point. Each feature's image and
 * opacity are chosen from properties written by LocationViewModel.toFeature. All icon variants are
 * built up front and combined by precedence, so one set of conditions decides both user and
 * resource icons. This layer must exist before addClusterLayers and the label functions run,
 * because they place their layers relative to allHeadPointsLayerId.
 */
fun Style.addHeadPointLayers() {
    // Clustered features carry the cluster indicator property. Comparing has(...) with false keeps
    // only the original, unclustered features.
    val filterIsNotCluster = Expression.eq(Expression.has(StyleLayerId.mapboxClusterIndicator), Expression.literal(false))
    // For each of the four icon states below, this test chooses the resource artwork over the user
    // artwork.
    val locRouteOwnerIdentityIsResource = MapboxExpression.routeOwnerIdentityIsResource
    val locSelected = Expression.get(FeatureAttributeKey.LocationIsSelected.value) // boolean
    val isMutedFeature = Expression.get(FeatureAttributeKey.RouteIsMuted.value)
    val isInFocusFeature = Expression.get(FeatureAttributeKey.RouteIsInFocus.value)

    val userIconStaleOrOldExpression = staleOrOldUserExpression(locSelected)
    val resourceIconStaleOrOldExpression = staleOrOldResourceExpression(locSelected)
    val staleOrOldExpression = Expression.switchCase(
        locRouteOwnerIdentityIsResource,
        resourceIconStaleOrOldExpression,
        userIconStaleOrOldExpression
    )
    val userIconSosExpression = sosUserExpression(locSelected)
    val resourceIconSosExpression = sosResourceExpression(locSelected)
    val userOrResourceSosExpression = Expression.switchCase(
        locRouteOwnerIdentityIsResource,
        resourceIconSosExpression,
        userIconSosExpression
    )
    val userIconWithIssueExpression = healthIssueUserExpression(locSelected)
    val resourceIconWithIssueExpression = healthIssueResourceExpression(locSelected)
    val userOrResourceWithIssueExpression = Expression.switchCase(
        locRouteOwnerIdentityIsResource,
        resourceIconWithIssueExpression,
        userIconWithIssueExpression
    )
    val userIconActiveExpression = activeUserExpression(locSelected)
    val resourceIconActiveExpression = activeResourceExpression(locSelected)
    val userOrResourceActiveExpression = Expression.switchCase(
        locRouteOwnerIdentityIsResource,
        resourceIconActiveExpression,
        userIconActiveExpression
    )
    // Used for routes that are not old: muted routes drop to MutedOpacity, and all others are
    // fully opaque.
    val iconOpacityMuted = Expression.switchCase(
        isMutedFeature,
        Expression.literal(StyleLayerConstant.MutedOpacity.value),
        Expression.literal(StyleLayerConstant.FullOpacity.value)
    )
    // Used for old routes: only focus decides, so an old route in focus is fully opaque even when
    // it is muted.
    val iconOpacity = Expression.switchCase(
        isInFocusFeature,
        Expression.literal(StyleLayerConstant.FullOpacity.value),
        Expression.literal(StyleLayerConstant.VeryMutedOpacity.value)
    )

    // Active SOS takes precedence over health danger, and health danger over recency. A health
    // warning alone does not change the icon. For example, an old route with health danger shows
    // the health-issue image, while an old route with only a warning shows the inactive image. Any
    // recency value not matched here falls back to the unselected user active image, even for
    // resources.
    val imageExpression = Expression.switchCase(
        // SOS is active for route
        MapboxExpression.routeHasActiveSos,
        userOrResourceSosExpression,
        // resource/user WithHealthDanger icon
        MapboxExpression.routeHasHealthDanger,
        userOrResourceWithIssueExpression,
        // resource/user Active icon
        MapboxExpression.routeRecencyIsActive,
        userOrResourceActiveExpression,
        // resource/user inactive icon
        MapboxExpression.routeRecencyIsStale,
        staleOrOldExpression,
        // resource/user inactive icon
        MapboxExpression.routeRecencyIsOld,
        staleOrOldExpression,
        // resource/user Active icon
        MapboxExpression.routeRecencyIsStatic,
        userOrResourceActiveExpression,
        // user image 'active' by default, in case any value is incorrect
        Expression.literal(StyleLayerImageId.HeadPointActiveImageId.rawValue)
    )
    // Applies the same rule as the private iconOpacity function, so head point icons and
    // Kotlin-built layers agree. For example, an old, muted route with an active SOS matches the
    // first branch and gets MutedOpacity, not VeryMutedOpacity. Static routes reach the final
    // fallback and follow the mute flag only.
    val opacityExpression = Expression.switchCase(
        // these routes are muted only when the route is muted
        Expression.any(
            MapboxExpression.routeHasActiveSos,
            MapboxExpression.routeHasHealthDanger,
            MapboxExpression.routeHasHealthWarning,
            MapboxExpression.routeRecencyIsActive,
            MapboxExpression.routeRecencyIsStale
        ),
        iconOpacityMuted,
        // old routes are very muted unless in focus
        MapboxExpression.routeRecencyIsOld,
        iconOpacity,
        iconOpacityMuted
    )
    // Overlap and placement checks are off, so no head point is hidden by collision with another
    // symbol. A plain addLayer puts the layer on top of whatever is on the style at that moment,
    // which is why the cluster layers can later be slotted beneath it.
    SymbolLayer(StyleLayerId.allHeadPointsLayerId, StyleLayerId.headPointSourceId)
        .withProperties(
            PropertyFactory.iconImage(imageExpression),
            PropertyFactory.iconOpacity(opacityExpression),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true)
        ).apply {
            setFilter(filterIsNotCluster)
            addLayer(this)
        }
}

/** A drawable that does not resolve registers no image. */
private fun Style.addImage(name: String, image: Drawable?) = image?.let { addImage(name, it) }

/**
 * Registers the four waypoint icons under their image ids, resolving drawables through the
 * application context. An image that does not resolve is skipped by the private addImage overload.
 */
fun Style.prepareWaypointRouteImages(context: Context) {
    addImage(
        StyleLayerImageId.WaypointImageId.rawValue,
        StyleLayerImage.Waypoint.image(context.applicationContext)
    )
    addImage(
        StyleLayerImageId.WaypointInProgressImageId.rawValue,
        StyleLayerImage.WaypointInProgress.image(context.applicationContext)
    )
    addImage(
        StyleLayerImageId.WaypointErrorImageId.rawValue,
        StyleLayerImage.WaypointError.image(context.applicationContext)
    )
    addImage(
        StyleLayerImageId.WaypointOnXImageId.rawValue,
        StyleLayerImage.WaypointOnX.image(context.applicationContext)
    )
}

/**
 * Draws a route's waypoint at its head point and returns the layer id. The id is derived from the
 * route id, so removeWaypoint can find it again. The route's mute flag, the head point status and
 * isOnX pick the icon, its offset and its opacity.
 */
fun Style.addWaypoint(
    route: RouteViewModel,
    pointTypes: MapAnnotationRenderer.RoutePointTypes
): String {
    val layerId = StyleLayerId.waypointId(rawValue = route.id)
    val point = pointTypes.headPoint
    return addWaypointToMapLayer(
        layerId,
        point.toFeature(route.type, route),
        route.isMuted,
        point.status,
        route.isOnX
    )
}

/**
 * Places a waypoint at a bare coordinate under a fresh random id. It is drawn as delivered,
 * unmuted and not isOnX. Each call adds a new source and layer, and the id is not returned to the
 * caller.
 */
fun Style.addWaypoint(coordinate: Coordinate) {
    val id = UUID.randomUUID().toString()
    val feature = Feature.fromGeometry(coordinate.toPoint())
    addWaypointToMapLayer(id, feature, false, TrackingLocationStatus.Delivered, false)
}

/**
 * Adds one source and one symbol layer, both under layerId, for a single waypoint feature. The
 * icon and offset come from waypointImagePlacement. Opacity comes from iconOpacity with only the
 * mute flag; recency takes its Active default, so the result is MutedOpacity when muted and
 * FullOpacity otherwise.
 */
private fun Style.addWaypointToMapLayer(
    layerId: String,
    feature: Feature,
    isMuted: Boolean,
    status: TrackingLocationStatus,
    isOnX: Boolean
): String {
    val source = GeoJsonSource(layerId, feature)
    addSource(source)
    val imagePlacement = waypointImagePlacement(status, isOnX)
    val iconOpacity = iconOpacity(isMuted)
    SymbolLayer(layerId, source.id).withProperties(
        PropertyFactory.iconImage(imagePlacement.imageLayerId),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconIgnorePlacement(true),
        PropertyFactory.iconOpacity(iconOpacity),
        PropertyFactory.iconOffset(
            arrayOf(
                imagePlacement.offsetFromCenter.first,
                imagePlacement.offsetFromCenter.second
            )
        )
    ).apply {
        // Without a cluster layer there is no anchor to go below, so the waypoint is added on top
        // of the style.
        if (getLayer(StyleLayerId.clusterLayerId) != null) {
            // Put waypoints below clustered layer on map if it exists
            addLayerBelowClusters(this)
        } else {
            addLayer(this)
        }
    }
    return layerId
}

/**
 * Removes the layer and source created by addWaypoint(route), relying on both sharing the waypoint
 * id.
 */
fun Style.removeWaypoint(route: RouteViewModel) =
    removeStyleLayer(layerId = StyleLayerId.waypointId(rawValue = route.id))

/**
 * Connecting, sending and delivered waypoints share the normal icon, and isOnX selects its OnX
 * variant. An error status gets the error icon. The when must cover every TrackingLocationStatus
 * value, so a new status needs a branch here before the code compiles.
 */
private fun waypointImagePlacement(status: TrackingLocationStatus, isOnX: Boolean) = when (status) {
    TrackingLocationStatus.Connecting,
    TrackingLocationStatus.Sending,
    TrackingLocationStatus.Delivered ->
        when (isOnX) {
            true -> WaypointImageOffsets.waypointOnX
            else -> WaypointImageOffsets.waypoint
        }

    TrackingLocationStatus.Error -> WaypointImageOffsets.waypointError
}

/**
 * Renders the map_sending_label layout into a bitmap and registers it as the SendingLabel image,
 * which every sending label layer in this file refers to.
 */
fun Style.prepareSendingLabel(context: Context) {
    // Add label for when sending data
    with(context) {
        val rootView = layoutInflator().inflate(R.layout.map_sending_label, null, false)
        // The inflated view has no parent, so it is given wrap-content layout params before it is
        // drawn to a bitmap.
        rootView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        addImage(StyleLayerImageId.SendingLabel.rawValue, rootView.toBitmap())
    }
}

/**
 * Returns the image id for a route's name label, rendering and registering a bitmap only when that
 * id is not yet in headPinImageNames. The id combines the name, whether the route counts as active
 * (active or static) and the mesh distance. A change in any of these gives a new id and a new
 * bitmap, while an unchanged route reuses the one already registered. A route without an owner
 * name is labeled with the "me" string.
 */
fun Style.prepareHeadPointLabelImage(
    context: Context,
    headPinImageNames: MutableSet<String>,
    route: RouteViewModel
): String {
    // Add label for head point label
    val name = route.ownerFullName ?: context.getString(R.string.me)
    val routeIsActive =
        (route.recency == RouteRecency.Active || route.recency == RouteRecency.Static)
    val imageId =
        StyleLayerId.idForNameLabelState(name, routeIsActive, route.meshDistance)

    // The id is recorded before the image is added, and entries are never removed here; the caller
    // owns the set and its lifetime.
    if (headPinImageNames.contains(imageId).not()) {
        headPinImageNames.add(imageId)

        val binding = with(context) {
            MapHeadPointLabelBinding.inflate(
                layoutInflator(),
                null,
                false
            )
        }
        binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the name is written into the view; the other parts of the id do not change the
        // rendered bitmap.
        binding.nameLabel.text = name
        addImage(imageId, binding.root.toBitmap())
    }
    return imageId
}

/**
 * Adds a name label over the route's head point and returns the id shared by its source and layer.
 * The vertical offset is HeadPointLabelOffsetY plus roomNeeded, which is the value
 * addHeadPointDirectionLabel returns, so the direction label is added first to make room. Opacity
 * uses the route's SOS, alert, recency and focus state. Because the health range is compared with
 * Normal, a null range also counts as abnormal here, which keeps old routes out of the very muted
 * case.
 */
fun Style.addHeadPointLabel(
    context: Context,
    headPoint: LocationViewModel,
    headPointLabelImageNames: MutableSet<String>,
    route: RouteViewModel,
    roomNeeded: Float
): String {
    val id = StyleLayerId.headPointLabelIdForRoute(rawValue = route.id)
    val source =
        GeoJsonSource(
            id,
            headPoint.toFeature(RouteType.Tracking, route)
        )
    addSource(source)
    val imageId = prepareHeadPointLabelImage(context, headPointLabelImageNames, route)
    val iconOpacity = iconOpacity(
        isIconMuted = route.isMuted,
        routeHasActiveSos = route.hasActiveSos,
        hasAbnormalHealthData = route.healthAlertRange != HealthDataRange.Normal,
        recency = route.recency,
        isRouteInFocus = route.isInFocus
    )
    SymbolLayer(id, source.id).withProperties(
        PropertyFactory.iconImage(imageId),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconIgnorePlacement(true),
        PropertyFactory.iconOffset(
            arrayOf(
                0f,
                StyleLayerConstant.HeadPointLabelOffsetY.value + roomNeeded
            )
        ),
        PropertyFactory.iconOpacity(iconOpacity)
    ).apply {
        // Placed above the head point icons so the label is never covered by them.
        addLayerAbove(this, StyleLayerId.allHeadPointsLayerId)
    }
    return id
}

/**
 * Draws a rotated course arrow beside a moving head point and returns how much vertical room the
 * name label needs for it. A missing course is treated as 0 degrees. The arrow image is keyed by a
 * direction bucket, offset by degreesToOffsetPair, pushed a further 20 down when the point is
 * Sending, and inserted below the head point icons.
 */
fun Style.addHeadPointDirectionLabel(
    context: Context,
    headPoint: LocationViewModel,
    headPointLabelImageNames: MutableSet<String>,
    route: RouteViewModel
): Float {
    val id =
        StyleLayerId.headPointDirectionLabelIdForRoute(rawValue = route.id)
    // A point without speed over ground gets no arrow. Returning 0 leaves the name label at its
    // base offset.
    if (headPoint.speedOverGround == null) return 0f
    // Add label for head point direction label
    val direction = headPoint.courseOverGround ?: 0.0f
    // The image id is keyed by the bucket from degreesToDirection rather than by raw degrees, so
    // courses in the same bucket share one id. The rotation below uses the raw course.
    val directionImageId =
        StyleLayerId.idForCourseIndicator(
            direction = LocationViewModel.degreesToDirection(direction)
        )
    if (headPointLabelImageNames.contains(directionImageId).not()) {
        val imageView = with(context) { ImageView(context) }
        imageView.setImageResource(R.drawable.course_indicator)
        // The course_indicator drawable is rendered unrotated first; the rotation matrix is
        // applied afterwards in createBitmap.
        val bitmap = imageView.toBitmap()
        // Rotation matching the course over ground
        val matrix = Matrix().apply {
            postRotate(
                LocationViewModel.degreesToRotationNeeded(
                    direction
                ).toFloat()
            )
        }
        // Scaling to the bitmap's own width and height gives a same-size bitmap, which the next
        // step rotates.
        val resizedBitmap = Bitmap.createScaledBitmap(
            bitmap,
            bitmap.width,
            bitmap.height,
            true
        )

        // Rotate the bitmap using the rotation matrix
        val bitmapBitmap =
            Bitmap.createBitmap(
                resizedBitmap,
                0,
                0,
                resizedBitmap.width,
                resizedBitmap.height,
                matrix,
                true
            )
        // Bitmap.createBitmap with a rotation matrix sizes its output to the rotated bounds, so
        // diagonal arrows give larger images than axis-aligned ones.
        addImage(directionImageId, bitmapBitmap)
    }
    val source =
        GeoJsonSource(
            id,
            headPoint.toFeature(RouteType.Tracking, route)
        )
    addSource(source)
    // The icon offset comes from the raw course, while the room returned at the end is derived
    // from its direction bucket.
    val offset = LocationViewModel.degreesToOffsetPair(direction)
    val layer = SymbolLayer(id, source.id)
    // A Sending point also shows a sending label, so the arrow gets an extra 20 on its y offset to
    // leave space for it.
    val spaceForSendingLabel =
        if (headPoint.status == TrackingLocationStatus.Sending) 20.0f else 0.0f
    layer.withProperties(
        PropertyFactory.iconImage(directionImageId),
        PropertyFactory.iconOffset(arrayOf(offset.first, offset.second + spaceForSendingLabel)),
        PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP)
    )
    addLayerBelow(
        layer,
        StyleLayerId.allHeadPointsLayerId
    )
    return LocationViewModel.roomNeeded(LocationViewModel.degreesToDirection(direction))
}

/**
 * Removes the name label and, through removeHeadPointDirectionLabel, the course arrow. Only the
 * name label id is returned.
 */
fun Style.removeHeadPointLabel(route: RouteViewModel): String {
    val id = StyleLayerId.headPointLabelIdForRoute(rawValue = route.id)
    removeStyleLayer(id)
    // remove direction label
    removeHeadPointDirectionLabel(route)
    return id
}

fun Style.removeHeadPointDirectionLabel(route: RouteViewModel) {
    val id =
        StyleLayerId.headPointDirectionLabelIdForRoute(rawValue = route.id)
    removeStyleLayer(id)
}

/**
 * Uses the route's first location as the waypoint position, with no extra room. A route without
 * locations gets no label and null.
 */
fun Style.addHeadPointSendingLabelToWaypoint(route: RouteViewModel): String? {
    val waypoint = route.locations.firstOrNull() ?: return null
    return addHeadPointSendingLabelIfNeeded(waypoint, route, 0f)
}

/**
 * Adds a sending label only for a point that is still Connecting or Sending, and returns its id,
 * or null for any other status. The y offset uses the waypoint constant for waypoint routes and
 * the head point constant for every other type, plus roomNeeded in both cases. Opacity gets only
 * mute and recency, so isRouteInFocus keeps its false default. An old route's sending label is
 * therefore always VeryMutedOpacity.
 */
fun Style.addHeadPointSendingLabelIfNeeded(
    headPoint: LocationViewModel,
    route: RouteViewModel,
    roomNeeded: Float
): String? {
    if (setOf(
            TrackingLocationStatus.Connecting,
            TrackingLocationStatus.Sending
        ).contains(headPoint.status)
    ) {
        val id = StyleLayerId.sendingLabelIdForHeadPoint(rawValue = route.id)
        val source =
            GeoJsonSource(
                id,
                headPoint.toFeature(route.type, route)
            )
        addSource(source)
        val iconOpacity = iconOpacity(route.isMuted, recency = route.recency)
        SymbolLayer(id, source.id).withProperties(
            PropertyFactory.iconImage(StyleLayerImageId.SendingLabel.rawValue),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconOffset(
                arrayOf(
                    0f, if (route.type == RouteType.Waypoint) {
                        StyleLayerConstant.WaypointSendingLabelOffsetY.value + roomNeeded
                    } else {
                        StyleLayerConstant.HeadPointSendingLabelOffsetY.value + roomNeeded
                    }
                )
            ),
            PropertyFactory.iconOpacity(iconOpacity)
        ).apply {
            // Placed above the cluster layer, unlike trail content, so a sending label stays
            // visible over cluster circles.
            addLayerAbove(this, StyleLayerId.clusterLayerId)
        }
        return id
    }
    return null
}

/**
 * Drops the head point sending label by its route-derived id and returns that id whether or not it
 * existed.
 */
fun Style.removeHeadPointSendingLabel(route: RouteViewModel): String {
    val id = StyleLayerId.sendingLabelIdForHeadPoint(rawValue = route.id)
    removeStyleLayer(id)
    return id
}

/**
 * Returns the id of the health label bitmap for a route with a non-normal health alert. It returns
 * null when the range is missing or Normal, or when there is no alert. The id is built from the
 * name and the core temperature in Fahrenheit, and a bitmap is rendered only for ids not yet in
 * labelNames. Danger gets the error background with onPrimary text; any other non-normal range
 * gets the warning background with secondaryGray text.
 */
fun Style.prepareHealthDataLabelImage(
    context: Context,
    labelNames: MutableSet<String>,
    route: RouteViewModel
): String? {
    val temperatureRange = route.healthAlertRange
    val alert = route.healthAlert
    if (temperatureRange == null || temperatureRange == HealthDataRange.Normal || alert == null)
        return null
    val name = route.ownerFullName ?: context.getString(R.string.me)
    // The core temperature can be null; the label then shows the unknown-temperature text instead
    // of a formatted value.
    val temperatureInFahrenheit = alert.coreTemperature
    val imageIdInFahrenheit =
        StyleLayerId.healthLabelImageId(
            name = name,
            coreTemperatureInFahrenheit = alert.coreTemperature
        )

    // As with the name labels, the id is recorded before rendering and the caller-owned set
    // decides which bitmaps are reused.
    if (labelNames.contains(imageIdInFahrenheit).not()) {
        labelNames.add(imageIdInFahrenheit)

        with(context) {
            val rootView =
                layoutInflator().inflate(R.layout.map_health_label, null, false)
            rootView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            rootView.background = drawable(
                if (temperatureRange == HealthDataRange.Danger) {
                    R.drawable.round_corners_map_label_error
                } else {
                    R.drawable.round_corners_map_label_warning
                }
            )
            val healthDataLabel = rootView.findViewById<TextView>(R.id.labelTextView)
            val labelText =
                if (temperatureInFahrenheit == null) {
                    getString(R.string.biometrics_core_temp_label_unknown)
                } else {
                    getString(
                        R.string.biometrics_core_temp_map_label,
                        TemperatureUtil.preciseStringFrom(
                            context,
                            temperatureInFahrenheit
                        )
                    )
                }
            val textColor = if (temperatureRange == HealthDataRange.Danger) {
                R.color.onPrimary
            } else {
                R.color.secondaryGray
            }
            healthDataLabel.text = labelText
            healthDataLabel.setTextColor(color(textColor))
            addImage(imageIdInFahrenheit, rootView.toBitmap())
        }
    }
    return imageIdInFahrenheit
}

/**
 * Adds the health label at the route's first location and returns its layer id. It returns null
 * when the route has no non-normal alert or no locations. The guard repeats the null conditions of
 * prepareHealthDataLabelImage, so with these fields unchanged the image id comes back non-null.
 * Opacity always treats health data as abnormal, so an old route's health label keeps full or
 * muted opacity instead of dropping to very muted.
 */
fun Style.addHealthLabelIfNeeded(
    context: Context,
    healthLabelImageNames: MutableSet<String>,
    route: RouteViewModel
): String? {
    if (route.healthAlert != null && route.healthAlertRange != null &&
        route.healthAlertRange != HealthDataRange.Normal
    ) {
        val waypoint = route.locations.firstOrNull() ?: return null
        val healthLabelLayerId = StyleLayerId.healthLabelLayerId(rawValue = route.id)

        val healthLabelSource = GeoJsonSource(
            healthLabelLayerId,
            waypoint.toFeature(route.type, route)
        )
        addSource(healthLabelSource)

        val iconOpacity = iconOpacity(
            isIconMuted = route.isMuted,
            routeHasActiveSos = route.hasActiveSos,
            hasAbnormalHealthData = true,
            recency = route.recency,
            isRouteInFocus = route.isInFocus
        )

        val healthLabelImageId = prepareHealthDataLabelImage(context, healthLabelImageNames, route)
        if (healthLabelImageId == null) return null
        val healthLabelLayer = SymbolLayer(healthLabelLayerId, healthLabelSource.id).withProperties(
            PropertyFactory.iconImage(healthLabelImageId),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconOffset(
                arrayOf(
                    0f,
                    StyleLayerConstant.HeadPointHealthLabelOffsetY.value
                )
            ),
            PropertyFactory.iconOpacity(iconOpacity)
        )
        // Like the sending label, it is placed above the cluster circles so the alert stays
        // readable.
        addLayerAbove(healthLabelLayer, StyleLayerId.clusterLayerId)
        return healthLabelLayerId
    }
    return null
}

/**
 * Removes the health label layer and source by the route-derived id and returns that id.
 */
fun Style.removeHealthLabel(route: RouteViewModel): String {
    val healthLabelLayerId = StyleLayerId.healthLabelLayerId(rawValue = route.id)
    removeStyleLayer(layerId = healthLabelLayerId)
    return healthLabelLayerId
}

/**
 * Adds one source and layer that hold every trail point still Connecting or Sending, each labeled
 * with the shared sending image, and returns the id. It returns null when no point is pending. It
 * also returns null when a source or layer with this id already exists, so an existing label set
 * is left as it is until removeTrailPointSendingLabels runs.
 */
fun Style.addTrailPointSendingLabels(
    route: RouteViewModel,
    pointTypes: MapAnnotationRenderer.RoutePointTypes
): String? {
    val trailPointsNotDelivered = pointTypes.trailPoints
        .filter {
            setOf(
                TrackingLocationStatus.Connecting,
                TrackingLocationStatus.Sending
            )
                .contains(it.status)
        }
    if (trailPointsNotDelivered.isEmpty()) return null
    val sendingLabelId =
        StyleLayerId.sendingLabelIdForTrailPoints(rawValue = route.id)

    if (getSource(sendingLabelId) != null || getLayer(sendingLabelId) != null) return null
    val source = GeoJsonSource(
        sendingLabelId,
        trailPointsNotDelivered.toFeature(
            type = route.type,
            route = route
        )
    )
    addSource(source)
    // Only the mute flag is passed, so these labels are MutedOpacity when the route is muted and
    // fully opaque otherwise, whatever the recency.
    val iconOpacity = iconOpacity(isIconMuted = route.isMuted)
    SymbolLayer(sendingLabelId, source.id).withProperties(
        PropertyFactory.iconImage(StyleLayerImageId.SendingLabel.rawValue),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconIgnorePlacement(true),
        PropertyFactory.iconOpacity(iconOpacity),
        PropertyFactory.iconOffset(
            arrayOf(
                StyleLayerConstant.TrailPointSendingLabelOffsetX.value, 0f
            )
        )
    )
        .apply {
            // Labels are hidden below SendingLabelZoomCutoff and shifted sideways by
            // TrailPointSendingLabelOffsetX, so they sit beside each trail point instead of over
            // it.
            minZoom = StyleLayerConstant.SendingLabelZoomCutoff.value
            addLayerBelowClusters(this)
        }
    return sendingLabelId
}

/**
 * Removes the trail point sending labels by the route-derived id and returns that id.
 */
fun Style.removeTrailPointSendingLabels(route: RouteViewModel): String {
    val sendingLabelId = StyleLayerId.sendingLabelIdForTrailPoints(rawValue = route.id)
    removeStyleLayer(layerId = sendingLabelId)
    return sendingLabelId
}

/**
 * Registers every head point, trail point, expansion point and end point image, plus the sending
 * label, under the ids that the expressions and layers in this file refer to. It should run before
 * those layers are added. Unlike prepareWaypointRouteImages, it resolves drawables with the given
 * context directly.
 */
fun Style.prepareTrailPointImages(context: Context) {
    // User icons
    with(context) {
        addImage(StyleLayerImageId.HeadPointActiveImageId.rawValue, UserActive.image(this))
        addImage(StyleLayerImageId.HeadPointInactiveImageId.rawValue, UserInactive.image(this))
        addImage(
            StyleLayerImageId.HeadPointSelectedActiveImageId.rawValue,
            UserSelectedActive.image(this)
        )
        addImage(
            StyleLayerImageId.HeadPointSelectedInactiveImageId.rawValue,
            UserSelectedInactive.image(this)
        )
        addImage(StyleLayerImageId.HeadPointSosSelectedImageId.rawValue, UserSosSelected.image(this))
        addImage(StyleLayerImageId.HeadPointSosImageId.rawValue, UserSOS.image(this))
        addImage(
            StyleLayerImageId.HeadPointWithIssueSelectedImageId.rawValue,
            UserWithIssueSelected.image(this)
        )
        addImage(
            StyleLayerImageId.HeadPointWithIssueImageId.rawValue,
            UserWithIssue.image(this)
        )
        // Resource icons
        addImage(StyleLayerImageId.ResourceHeadPointSosSelectedImageId.rawValue, ResourceSosSelected.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSosImageId.rawValue, ResourceSOS.image(this))
        // Main resource
        addImage(StyleLayerImageId.ResourceHeadPointImageId.rawValue, ResourceActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedImageId.rawValue, ResourceSelectedActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointInactiveImageId.rawValue, ResourceInactive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedInactiveImageId.rawValue, ResourceSelectedInactive.image(this))

        addImage(StyleLayerImageId.ResourceHeadPointWithIssueImageId.rawValue, ResourceWithIssue.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedWithIssueImageId.rawValue, ResourceWithIssueSelected.image(this))
        // Plane
        addImage(StyleLayerImageId.ResourceHeadPointPlaneImageId.rawValue, ResourcePlaneActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedPlaneImageId.rawValue, ResourcePlaneSelectedActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointInactivePlaneImageId.rawValue, ResourcePlaneInactive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedInactivePlaneImageId.rawValue, ResourcePlaneSelectedInactive.image(this))

        addImage(StyleLayerImageId.ResourceHeadPointWithIssuePlaneImageId.rawValue, ResourcePlaneWithIssue.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedWithIssuePlaneImageId.rawValue, ResourcePlaneWithIssueSelected.image(this))
        // Boat
        addImage(StyleLayerImageId.ResourceHeadPointBoatImageId.rawValue, ResourceBoatActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedBoatImageId.rawValue, ResourceBoatSelectedActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointInactiveBoatImageId.rawValue, ResourceBoatInactive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedInactiveBoatImageId.rawValue, ResourceBoatSelectedInactive.image(this))

        addImage(StyleLayerImageId.ResourceHeadPointWithIssueBoatImageId.rawValue, ResourceBoatWithIssue.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedWithIssueBoatImageId.rawValue, ResourceBoatWithIssueSelected.image(this))
        // Car
        addImage(StyleLayerImageId.ResourceHeadPointCarImageId.rawValue, ResourceCarActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedCarImageId.rawValue, ResourceCarSelectedActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointInactiveCarImageId.rawValue, ResourceCarInactive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedInactiveCarImageId.rawValue, ResourceCarSelectedInactive.image(this))

        addImage(StyleLayerImageId.ResourceHeadPointWithIssueCarImageId.rawValue, ResourceCarWithIssue.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedWithIssueCarImageId.rawValue, ResourceCarWithIssueSelected.image(this))
        // Heli
        addImage(StyleLayerImageId.ResourceHeadPointHeliImageId.rawValue, ResourceHeliActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedHeliImageId.rawValue, ResourceHeliSelectedActive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointInactiveHeliImageId.rawValue, ResourceHeliInactive.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedInactiveHeliImageId.rawValue, ResourceHeliSelectedInactive.image(this))

        addImage(StyleLayerImageId.ResourceHeadPointWithIssueHeliImageId.rawValue, ResourceHeliWithIssue.image(this))
        addImage(StyleLayerImageId.ResourceHeadPointSelectedWithIssueHeliImageId.rawValue, ResourceHeliWithIssueSelected.image(this))

        // Regular circle
        addImage(
            StyleLayerImageId.TrailPointActiveImageId.rawValue,
            TrailPointActive.image(this)
        )
        addImage(
            StyleLayerImageId.TrailPointInactiveImageId.rawValue,
            TrailPointInactive.image(this)
        )
        addImage(
            StyleLayerImageId.TrailPointSelectedActiveImageId.rawValue,
            TrailPointSelectedActive.image(this)
        )
        addImage(
            StyleLayerImageId.TrailPointSelectedInactiveImageId.rawValue,
            TrailPointSelectedInactive.image(this)
        )
        // Expansion points
        addImage(
            StyleLayerImageId.ExpandPointActiveImageId.rawValue,
            ExpandPointActive.image(this)
        )
        addImage(
            StyleLayerImageId.ExpandPointInactiveImageId.rawValue,
            ExpandPointInactive.image(this)
        )
        // End Point
        addImage(StyleLayerImageId.EndPoint.rawValue, EndPoint.image(this))
        addImage(StyleLayerImageId.EndPointSelected.rawValue, EndPointSelected.image(this))
        // Also registers the sending label, so one call provides every image that trail and head
        // point layers need.
        prepareSendingLabel(context)
    }
}

/**
 * Removes the layer and source under the route's head id and returns that id.
 */
fun Style.removeHeadPoint(route: RouteViewModel): String {
    val headPoint = StyleLayerId.headIdForRoute(rawValue = route.id)
    removeStyleLayer(headPoint)
    return headPoint
}

/**
 * Sorts trail points into eight buckets by selection, route activity and error status, then adds
 * one source and layer for each non-empty bucket. Error points reuse the normal trail image at
 * VeryMutedOpacity; the others use the route's opacity. The result holds every id in
 * StyleLayerId.trailPointLayerIds with an underscore and the route id appended, whether or not its
 * bucket had points. An empty trail list returns an empty array without touching the style.
 */
fun Style.addTrailPoints(
    route: RouteViewModel,
    pointTypes: MapAnnotationRenderer.RoutePointTypes
): Array<String> = if (pointTypes.trailPoints.isEmpty()) arrayOf()
else {
    // Static routes count as active, so their points use the active images.
    val isRouteActive = route.recency == RouteRecency.Active || route.recency == RouteRecency.Static

    val circleIdsByFeatures = mutableMapOf<String, MutableList<LocationViewModel>>()
    pointTypes.trailPoints.forEach { location ->

        val isLocationError = location.status == TrackingLocationStatus.Error

        // Example: a selected point on a stale route with an error status goes to
        // selectedInactiveTranslucent. It is drawn with the selected inactive image at
        // VeryMutedOpacity.
        val layerId =
            (if (location.isSelected) {
                if (isRouteActive) {
                    if (isLocationError) StyleLayerId.selectedActiveTranslucent else StyleLayerId.selectedActive
                } else {
                    if (isLocationError) StyleLayerId.selectedInactiveTranslucent else StyleLayerId.selectedInactive
                }
            } else {
                if (isRouteActive) {
                    if (isLocationError) StyleLayerId.activeTranslucent else StyleLayerId.active
                } else {
                    if (isLocationError) StyleLayerId.inactiveTranslucent else StyleLayerId.inactive
                }
            })

        // getOrPut creates a bucket the first time a key is seen. Only buckets holding at least
        // one point therefore exist in the map, and empty buckets add no layer.
        circleIdsByFeatures.getOrPut(layerId) {
            mutableListOf()
        }.add(location)
    }

    // An old route that is out of focus and has no SOS or health input gets VeryMutedOpacity here,
    // even when muted. Others are MutedOpacity when muted and fully opaque otherwise.
    val iconOpacity =
        iconOpacity(
            isIconMuted = route.isMuted,
            recency = route.recency,
            isRouteInFocus = route.isInFocus
        )
    // For errors use translucent color only
    val iconOpacityTranslucent =
        StyleLayerConstant.VeryMutedOpacity.value

    val routeId = route.id
    // This local function has the same name as the Style extension below. Its inner call uses
    // named arguments such as idForLocations that only the extension declares, so the call
    // resolves to the extension and does not recurse.
    fun addLocationsToStyleLayer(
        trailPointsByLayerType: MutableMap<String, MutableList<LocationViewModel>>,
        targetStyleLayerId: String,
        sourceStyleLayerId: String,
        imageName: String,
        iconOpacity: Float
    ) {
        // A bucket key that never received a point is missing from the map, so nothing is added
        // for it.
        trailPointsByLayerType[sourceStyleLayerId]?.let { trailPoints ->
            addLocationsToStyleLayer(
                idForLocations = targetStyleLayerId,
                locations = trailPoints,
                route = route,
                iconImageName = imageName,
                iconOpacity = iconOpacity
            )
        }
    }

    // Each call maps one bucket key to the per-route id of its target layer and picks the image
    // and opacity for that bucket.
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.activeForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.active,
        imageName = StyleLayerImageId.TrailPointActiveImageId.rawValue,
        iconOpacity = iconOpacity
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.activeTranslucentForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.activeTranslucent,
        imageName = StyleLayerImageId.TrailPointActiveImageId.rawValue,
        iconOpacity = iconOpacityTranslucent
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.inactiveForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.inactive,
        imageName = StyleLayerImageId.TrailPointInactiveImageId.rawValue,
        iconOpacity = iconOpacity
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.inactiveTranslucentForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.inactiveTranslucent,
        imageName = StyleLayerImageId.TrailPointInactiveImageId.rawValue,
        iconOpacity = iconOpacityTranslucent
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.selectedActiveForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.selectedActive,
        imageName = StyleLayerImageId.TrailPointSelectedActiveImageId.rawValue,
        iconOpacity = iconOpacity
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.selectedActiveTranslucentForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.selectedActiveTranslucent,
        imageName = StyleLayerImageId.TrailPointSelectedActiveImageId.rawValue,
        iconOpacity = iconOpacityTranslucent
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.selectedInactiveForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.selectedInactive,
        imageName = StyleLayerImageId.TrailPointSelectedInactiveImageId.rawValue,
        iconOpacity = iconOpacity
    )
    addLocationsToStyleLayer(
        trailPointsByLayerType = circleIdsByFeatures,
        targetStyleLayerId = StyleLayerId.selectedInactiveTranslucentForRoute(rawValue = routeId),
        sourceStyleLayerId = StyleLayerId.selectedInactiveTranslucent,
        imageName = StyleLayerImageId.TrailPointSelectedInactiveImageId.rawValue,
        iconOpacity = iconOpacityTranslucent
    )

    // Builds the ids from the generic layer id list; the caller gets them all even when only some
    // layers were created.
    StyleLayerId.trailPointLayerIds.map { "${it}_$routeId" }.toTypedArray()
}

/**
 * Removes every trail layer id for the route, then the end point, and returns every id it tried.
 * Ids with nothing on the style are skipped quietly by removeStyleLayer.
 */
fun Style.removeTrailPoints(route: RouteViewModel): Array<String> {
    val routeId = route.id
    val endPointId = StyleLayerId.endPointIdForRoute(rawValue = routeId)
    val removedLayers =
        StyleLayerId.trailPointLayerIds.map { "${it}_$routeId" }
            .onEach { removeStyleLayer(it) }
            .toMutableList()
    removeStyleLayer(endPointId)
    removedLayers.addAll(listOf(endPointId))
    return removedLayers.toTypedArray()
}

/**
 * Adds an end marker only when the route is expanded past Collapsed and Uninitialized and has an
 * end point; otherwise it returns null. When ExpansionStateCalculator reports that partial-to-full
 * expansion is still possible, the marker is an expand image chosen by recency and shifted by
 * ExpandPointOffsetX. Otherwise it is the end point image for the point's selection state, with no
 * offset.
 */
fun Style.addEndPoint(
    route: RouteViewModel,
    pointTypes: MapAnnotationRenderer.RoutePointTypes
): String? {
    val endPoint = pointTypes.endPoint
    val isExpanded =
        route.expansionState != RouteExpansionState.Collapsed
        && route.expansionState != RouteExpansionState.Uninitialized
    return if (isExpanded && endPoint != null) {
        val id = StyleLayerId.endPointIdForRoute(rawValue = route.id)

        val source =
            GeoJsonSource(
                id,
                endPoint.toFeature(RouteType.Tracking, route)
            )
        addSource(source)
        val iconOpacity = iconOpacity(route.isMuted, recency = route.recency, isRouteInFocus = route.isInFocus)
        val shouldContinueExpansion = ExpansionStateCalculator.allowsPartialToFullExpansion(
            currentExpansionState = route.expansionState,
            allRouteLocations = route.locations
        )
        val imageName = if (shouldContinueExpansion) {
            // Stale, old and any other non-active, non-static recency use the inactive expand
            // image.
            if (route.recency != RouteRecency.Active && route.recency != RouteRecency.Static) {
                StyleLayerImageId.ExpandPointInactiveImageId.rawValue // expand inactive
            } else {
                StyleLayerImageId.ExpandPointActiveImageId.rawValue // expand active
            }
        } else {
            if (endPoint.isSelected) {
                StyleLayerImageId.EndPointSelected.rawValue
            } else {
                StyleLayerImageId.EndPoint.rawValue
            }
        }
        SymbolLayer(id, source.id).withProperties(
            PropertyFactory.iconImage(
                imageName
            ),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconOpacity(
                iconOpacity
            ),
            PropertyFactory.iconOffset(
                arrayOf(
                    if (shouldContinueExpansion) StyleLayerConstant.ExpandPointOffsetX.value else 0f,
                    0f
                )
            )
        ).apply {
            // Goes below the clusters with the other trail content, above layers added earlier in
            // the same way.
            addLayerBelowClusters(this)
        }
        id
    } else null
}

/**
 * Removes the end point layer and source only when allowsPartialToFullExpansion holds for the
 * route. Otherwise nothing is removed here and null is returned. removeTrailPoints removes the
 * same id whatever the expansion state.
 */
fun Style.removeEndPoint(route: RouteViewModel): String? {
    return if (ExpansionStateCalculator.allowsPartialToFullExpansion(
            currentExpansionState = route.expansionState,
            allRouteLocations = route.locations
        )
    ) {
        val id = StyleLayerId.endPointIdForRoute(rawValue = route.id)
        removeStyleLayer(id)
        id
    } else null
}

/**
 * Adds one source and line layer per polyline, keyed by route id and the polyline's index in
 * lines, so removePolylines must get the list in the same order. Lines are 2 wide: surface colored
 * for routes that are neither active nor static, and primaryAccent otherwise. Error lines are
 * VeryMutedOpacity. Other lines use iconOpacity with mute, recency and focus.
 */
fun Style.addPolylines(context: Context, lines: List<RoutePolyline>) {
    if (lines.isEmpty()) return

    lines.forEachIndexed { index, routeLineStrings ->
        val routeId = routeLineStrings.routeId

        val lineLayerId =
            StyleLayerId.lineIdForRoute(rawValue = routeId, index = index)
        val source = GeoJsonSource(
            lineLayerId,
            routeLineStrings.toFeature()
        )

        addSource(source)
        // error polylines are drawn translucent
        val iconOpacity =
            if (routeLineStrings.status == TrackingLocationStatus.Error) StyleLayerConstant.VeryMutedOpacity.value else
                iconOpacity(
                    isIconMuted = routeLineStrings.isMuted,
                    recency = routeLineStrings.recency,
                    isRouteInFocus = routeLineStrings.isInFocus
                )
        val properties = buildList<PropertyValue<*>> {
            add(
                PropertyFactory.lineColor(
                    if (routeLineStrings.recency != RouteRecency.Active &&
                        routeLineStrings.recency != RouteRecency.Static
                    ) {
                        context.color(R.color.surface)
                    } else {
                        context.color(R.color.primaryAccent)
                    }
                )
            )
            add(PropertyFactory.lineWidth(2f))
            add(PropertyFactory.lineOpacity(iconOpacity))
            // Connecting, Sending and Error lines are dashed, which separates lines that are not
            // yet delivered from delivered ones.
            val shouldDisplayDashedLoop =
                setOf(
                    TrackingLocationStatus.Connecting,
                    TrackingLocationStatus.Sending,
                    TrackingLocationStatus.Error
                ).contains(
                    routeLineStrings.status
                )

            // Mapbox measures dash lengths in line widths, so at width 2 this draws 4 pixel dashes
            // with 6 pixel gaps.
            val dashArray = PropertyFactory.lineDasharray(arrayOf(2f, 3f))
            if (shouldDisplayDashedLoop) {
                add(dashArray)
            }
        }
        val layer = LineLayer(lineLayerId, source.id).withProperties(*properties.toTypedArray())
        // Display stroke for stale and old route lines
        if (routeLineStrings.recency == RouteRecency.Stale
            || routeLineStrings.recency == RouteRecency.Old
        ) {
            // Stale and old lines get a second layer on the same source: a 1-wide black line with
            // gap width 2. Mapbox draws this as two thin lines on either side of a 2-wide gap,
            // which outlines the 2-wide main line. The outline copies the dashing and opacity, and
            // gets round joins and caps only when the route is not muted.
            val lineShadowLayerId =
                StyleLayerId.lineStrokeIdForRoute(rawValue = routeId, index = index)
            val properties = buildList<PropertyValue<*>> {
                add(
                    PropertyFactory.lineColor(Color.BLACK)
                )
                add(PropertyFactory.lineWidth(1f))
                add(PropertyFactory.lineOpacity(iconOpacity))
                add(PropertyFactory.lineGapWidth(2f))
                val shouldDisplayDashedLoop =
                    setOf(
                        TrackingLocationStatus.Connecting,
                        TrackingLocationStatus.Sending,
                        TrackingLocationStatus.Error
                    ).contains(
                        routeLineStrings.status
                    )
                val dashArray = PropertyFactory.lineDasharray(arrayOf(2f, 3f))
                if (shouldDisplayDashedLoop) {
                    add(dashArray)
                }
                if (routeLineStrings.isMuted.not()) {
                    add(
                        // only add these for non-muted lines
                        PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND)
                    )
                    add(
                        PropertyFactory.lineCap(Property.LINE_CAP_ROUND)
                    )
                }
            }
            val lineStrokeLayer =
                LineLayer(lineShadowLayerId, source.id)
                    .withProperties(*properties.toTypedArray())
            // Both calls insert directly below the cluster layer, so the stroke added first ends
            // up beneath the main line.
            addLayerBelowClusters(lineStrokeLayer)
            addLayerBelowClusters(layer)
        } else {
            addLayerBelowClusters(layer)
        }
    }
}

/**
 * Rebuilds each id from the route id and list index, then removes the main layer, the stroke layer
 * and finally their shared source. The stroke layer is looked up only when the polyline's recency
 * is stale or old, so its recency should be the same as when the line was added.
 */
fun Style.removePolylines(lines: List<RoutePolyline>) {
    if (lines.isEmpty()) return

    lines.forEachIndexed { index, polyline ->
        val lineLayerId =
            StyleLayerId.lineIdForRoute(rawValue = polyline.routeId, index = index)
        val lineShadowLayerId =
            StyleLayerId.lineStrokeIdForRoute(rawValue = polyline.routeId, index = index)
        getLayer(lineLayerId)?.let { removeLayer(it) }
        // remove shadow layer for stale/old routes
        if (polyline.recency == RouteRecency.Stale || polyline.recency == RouteRecency.Old) {
            getLayer(lineShadowLayerId)?.let { removeLayer(it) }
        }
        // The source goes last because both the main and stroke layers read from it.
        getSource(lineLayerId)?.let { removeSource(lineLayerId) }
    }
}

/**
 * Adds a source and symbol layer under idForLocations for the given points, each drawn with
 * iconImageName at iconOpacity. If a source or layer with that id already exists, it returns
 * without changing anything, so updated points need a removal first. minZoom is ClusterZoomCutoff,
 * so these points appear only where the head point source has stopped clustering.
 */
fun Style.addLocationsToStyleLayer(
    idForLocations: String,
    locations: List<LocationViewModel>,
    route: RouteViewModel,
    iconImageName: String,
    iconOpacity: Float
) {
    val id = idForLocations
    if (getSource(id) != null) return
    if (getLayer(id) != null) return

    val source = GeoJsonSource(
        id,
        locations.toFeature(RouteType.Tracking, route)
    )
    addSource(source)

    SymbolLayer(id, source.id).withProperties(
        PropertyFactory.iconImage(iconImageName),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconIgnorePlacement(true),
        PropertyFactory.iconOpacity(iconOpacity)
    )
        .apply {
            minZoom = StyleLayerConstant.ClusterZoomCutoff.value
            addLayerBelowClusters(this)
        }
}

/**
 * Removes the layer before its source, because Mapbox will not remove a source that a layer still
 * uses. Missing ids are skipped, and the id is returned either way.
 */
fun Style.removeStyleLayer(layerId: String): String {
    getLayer(layerId)?.let { removeLayer(it) }
    getSource(layerId)?.let { removeSource(it) }
    return layerId
}

/**
 * Computes opacity for layers built in Kotlin. An old route without an active SOS or abnormal
 * health data uses focus only: FullOpacity in focus and VeryMutedOpacity otherwise, even when
 * muted. Any other route is MutedOpacity when muted and FullOpacity otherwise. Example: an old,
 * muted, unfocused route with an SOS skips the first branch and gets MutedOpacity.
 */
private fun iconOpacity(
    isIconMuted: Boolean,
    routeHasActiveSos: Boolean = false,
    hasAbnormalHealthData: Boolean = false,
    recency: RouteRecency = RouteRecency.Active,
    deliveryStatus: TrackingLocationStatus = TrackingLocationStatus.Delivered,
    isRouteInFocus: Boolean = false
): Float {
    // Result is unused; an error status does not change the opacity
    if (deliveryStatus == TrackingLocationStatus.Error) StyleLayerConstant.VeryMutedOpacity.value
    return when {
        recency == RouteRecency.Old && !(routeHasActiveSos || hasAbnormalHealthData) -> {
            if (isRouteInFocus) StyleLayerConstant.FullOpacity.value else StyleLayerConstant.VeryMutedOpacity.value
        }

        isIconMuted -> StyleLayerConstant.MutedOpacity.value
        // Actual opacity states
        else -> StyleLayerConstant.FullOpacity.value
    }
}

/**
 * Inserts directly below the cluster circle layer. Each new call lands above the layers added
 * before it, with all of them under the clusters and the head point icons.
 */
private fun Style.addLayerBelowClusters(layer: Layer) =
    addLayerBelow(layer, StyleLayerId.clusterLayerId)

/**
 * Builds a single LineString from the polyline's locations in list order and attaches no
 * properties. Polyline layers therefore style every line of a layer the same way.
 */
fun RoutePolyline.toFeature(): Feature {
    val featureLine =
        LineString.fromLngLats(this.locations.map { it.coordinate.toPoint() })
    return Feature.fromGeometry(featureLine)
}

/**
 * Converts each location with the same type and route, keeping the iteration order; an empty
 * collection gives an empty FeatureCollection.
 */
fun Collection<LocationViewModel>.toFeature(
    type: RouteType,
    route: RouteViewModel
): FeatureCollection {
    val features = map {
        it.toFeature(type, route)
    }
    return FeatureCollection.fromFeatures(features)
}

/**
 * Builds a point feature carrying the route and location properties that the head point
 * expressions read. The type comes from the parameter, so label and trail point callers pass
 * Tracking even for other route types. Owner identity, style icon and health range are left out
 * when null, so expressions on those keys find no value. RouteId is taken from the location's own
 * routeId, not from route.id.
 */
fun LocationViewModel.toFeature(type: RouteType, route: RouteViewModel): Feature {
    val featurePoint = Feature.fromGeometry(coordinate.toPoint())
    featurePoint.addStringProperty(FeatureAttributeKey.RouteType.value, type.name)
    route.ownerIdentityType?.let {
        featurePoint.addStringProperty(
            FeatureAttributeKey.RouteOwnerIdentityType.value,
            it.name
        )
    }
    featurePoint.addStringProperty(FeatureAttributeKey.RouteId.value, routeId)
    featurePoint.addBooleanProperty(FeatureAttributeKey.RouteHasActiveSos.value, route.hasActiveSos)
    featurePoint.addStringProperty(FeatureAttributeKey.RouteRecency.value, route.recency.name)
    featurePoint.addBooleanProperty(FeatureAttributeKey.RouteIsMuted.value, route.isMuted)
    featurePoint.addBooleanProperty(FeatureAttributeKey.RouteIsInFocus.value, route.isInFocus)
    route.ownerStyleIcon?.let {
        featurePoint.addStringProperty(
            FeatureAttributeKey.StyleIcon.value,
            it.name
        )
    }
    route.healthAlertRange?.let {
        featurePoint.addStringProperty(
            FeatureAttributeKey.HealthDataRange.value,
            it.name
        )
    }
    featurePoint.addStringProperty(FeatureAttributeKey.LocationId.value, locationId)
    // addHeadPointLayers reads LocationIsSelected, RouteIsMuted and RouteIsInFocus directly with
    // Expression.get, so these keys must keep their boolean type.
    featurePoint.addBooleanProperty(FeatureAttributeKey.LocationIsSelected.value, isSelected)
    return featurePoint
}
