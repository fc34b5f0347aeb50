/*
 * Ties each map marker state to an Android drawable resource and loads it on request. User and
 * base resource head markers have active, inactive, issue and SOS states, each with a selected
 * twin, while car, plane, boat and Heli resources have the same states without SOS. Trail, expand,
 * end and waypoint markers follow. Entries do not line up one to one with StyleLayerImageId.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import android.graphics.drawable.Drawable

import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.drawable

/**
 * imageRes is a resource id from the app's R class, read only by image.
 */
enum class StyleLayerImage(val imageRes: Int) {
    UserActive(R.drawable.ic_dot_head_active),
    UserInactive(R.drawable.ic_dot_head_inactive),
    UserSOS(R.drawable.ic_dot_head_sos),
    UserWithIssue(R.drawable.ic_dot_head_issue),
    UserSelectedActive(R.drawable.ic_dot_head_selected_active),
    UserSelectedInactive(R.drawable.ic_dot_head_selected_inactive),
    UserSosSelected(R.drawable.ic_dot_head_sos_selected),
    UserWithIssueSelected(R.drawable.ic_dot_head_issue_selected),
    /**
     * Only the base resource has SOS images; the car, plane, boat and Heli groups each list the
     * same six states without them.
     */
    ResourceSOS(R.drawable.ic_resource_sos),
    ResourceSosSelected(R.drawable.ic_resource_selected_sos),
    ResourceActive(R.drawable.ic_resource_base_active),
    ResourceInactive(R.drawable.ic_resource_base_inactive),
    ResourceWithIssue(R.drawable.ic_resource_base_issue),
    ResourceSelectedActive(R.drawable.ic_resource_base_selected_active),
    ResourceSelectedInactive(R.drawable.ic_resource_base_selected_inactive),
    ResourceWithIssueSelected(R.drawable.ic_resource_base_selected_issue),
    ResourceCarActive(R.drawable.ic_resource_car_active),
    ResourceCarInactive(R.drawable.ic_resource_car_inactive),
    ResourceCarWithIssue(R.drawable.ic_resource_car_issue),
    ResourceCarSelectedActive(R.drawable.ic_resource_car_selected_active),
    ResourceCarSelectedInactive(R.drawable.ic_resource_car_selected_inactive),
    ResourceCarWithIssueSelected(R.drawable.ic_resource_car_selected_issue),
    ResourcePlaneActive(R.drawable.ic_resource_plane_active),
    ResourcePlaneInactive(R.drawable.ic_resource_plane_inactive),
    ResourcePlaneWithIssue(R.drawable.ic_resource_plane_issue),
    ResourcePlaneSelectedActive(R.drawable.ic_resource_plane_selected_active),
    ResourcePlaneSelectedInactive(R.drawable.ic_resource_plane_selected_inactive),
    ResourcePlaneWithIssueSelected(R.drawable.ic_resource_plane_selected_issue),
    ResourceBoatActive(R.drawable.ic_resource_boat_active),
    ResourceBoatInactive(R.drawable.ic_resource_boat_inactive),
    ResourceBoatWithIssue(R.drawable.ic_resource_boat_issue),
    ResourceBoatSelectedActive(R.drawable.ic_resource_boat_selected_active),
    ResourceBoatSelectedInactive(R.drawable.ic_resource_boat_selected_inactive),
    ResourceBoatWithIssueSelected(R.drawable.ic_resource_boat_selected_issue),
    ResourceHeliActive(R.drawable.ic_resource_heli_active),
    ResourceHeliInactive(R.drawable.ic_resource_heli_inactive),
    ResourceHeliWithIssue(R.drawable.ic_resource_heli_issue),
    ResourceHeliSelectedActive(R.drawable.ic_resource_heli_selected_active),
    ResourceHeliSelectedInactive(R.drawable.ic_resource_heli_selected_inactive),
    ResourceHeliWithIssueSelected(R.drawable.ic_resource_heli_selected_issue),

    /**
     * Trail points have no issue images, and expand points split only by active state.
     */
    TrailPointActive(R.drawable.ic_dot_trail_active),
    TrailPointInactive(R.drawable.ic_dot_trail_inactive),
    TrailPointSelectedActive(R.drawable.ic_dot_trail_selected_active),
    TrailPointSelectedInactive(R.drawable.ic_dot_trail_selected_inactive),
    ExpandPointActive(R.drawable.ic_expand_point_active),
    ExpandPointInactive(R.drawable.ic_expand_point_inactive),
    EndPoint(R.drawable.ic_end_point),
    EndPointSelected(R.drawable.ic_end_point_selected),
    /**
     * Waypoint images differ by state, not by whether they are selected.
     */
    Waypoint(R.drawable.waypoint_shadow),
    WaypointError(R.drawable.waypoint_error),
    WaypointOnX(R.drawable.waypoint_onx),
    WaypointInProgress(R.drawable.waypoint_in_progress);

    /**
     * Looks the resource up through the context on every call, with no caching here; the result is
     * nullable, so callers must handle a null Drawable.
     */
    fun image(context: Context): Drawable? = context.drawable(imageRes)
}
