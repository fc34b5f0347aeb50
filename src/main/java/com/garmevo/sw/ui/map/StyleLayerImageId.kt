/*
 * Gives each map image a fixed text key in rawValue, one per marker state, covering user and
 * resource head points, expand, end and trail points, waypoints and the sending label. Every
 * rawValue shown is distinct, and a new entry must keep that so keys never collide. Raw values
 * follow a shared pattern: head point, optional selected, then state, then vehicle kind.
 */
package com.garmevo.sw.ui.map

/**
 * Spell checking is off because values such as onx and heli are not dictionary words.
 */
@Suppress("SpellCheckingInspection")
enum class StyleLayerImageId(val rawValue: String) {
    HeadPointActiveImageId("head_point_active"),
    HeadPointInactiveImageId("head_point_inactive"),
    HeadPointSosImageId("head_point_sos"),
    HeadPointWithIssueImageId("head_point_issue"),
    HeadPointSelectedActiveImageId("head_point_selected_active"),
    HeadPointSelectedInactiveImageId("head_point_selected_inactive"),
    /**
     * In raw values "selected" comes before the state, so HeadPointSosSelectedImageId maps to
     * "head_point_selected_sos" even though its name ends in Selected.
     */
    HeadPointSosSelectedImageId("head_point_selected_sos"),
    HeadPointWithIssueSelectedImageId("head_point_selected_issue"),
    ResourceHeadPointSosImageId("resource_head_point_sos"),
    ResourceHeadPointSosSelectedImageId("resource_head_point_selected_sos"),
    /**
     * The plain resource ids carry no state word, unlike the inactive and issue ones below, and
     * the kind comes last, e.g. "resource_head_point_car".
     */
    ResourceHeadPointImageId("resource_head_point"),
    ResourceHeadPointSelectedImageId("resource_head_point_selected"),
    ResourceHeadPointPlaneImageId("resource_head_point_plane"),
    ResourceHeadPointSelectedPlaneImageId("resource_head_point_selected_plane"),
    ResourceHeadPointBoatImageId("resource_head_point_boat"),
    ResourceHeadPointSelectedBoatImageId("resource_head_point_selected_boat"),
    ResourceHeadPointCarImageId("resource_head_point_car"),
    ResourceHeadPointSelectedCarImageId("resource_head_point_selected_car"),
    ResourceHeadPointHeliImageId("resource_head_point_heli"),
    ResourceHeadPointSelectedHeliImageId("resource_head_point_selected_heli"),
    ResourceHeadPointInactiveImageId("resource_head_point_inactive"),
    ResourceHeadPointSelectedInactiveImageId("resource_head_point_selected_inactive"),
    ResourceHeadPointInactivePlaneImageId("resource_head_point_inactive_plane"),
    ResourceHeadPointSelectedInactivePlaneImageId("resource_head_point_selected_inactive_plane"),
    ResourceHeadPointInactiveBoatImageId("resource_head_point_inactive_boat"),
    ResourceHeadPointSelectedInactiveBoatImageId("resource_head_point_selected_inactive_boat"),
    ResourceHeadPointInactiveCarImageId("resource_head_point_inactive_car"),
    ResourceHeadPointSelectedInactiveCarImageId("resource_head_point_selected_inactive_car"),
    ResourceHeadPointInactiveHeliImageId("resource_head_point_inactive_heli"),
    ResourceHeadPointSelectedInactiveHeliImageId("resource_head_point_selected_inactive_heli"),
    ResourceHeadPointWithIssueImageId("resource_head_point_issue"),
    ResourceHeadPointSelectedWithIssueImageId("resource_head_point_selected_issue"),
    ResourceHeadPointWithIssuePlaneImageId("resource_head_point_issue_plane"),
    ResourceHeadPointSelectedWithIssuePlaneImageId("resource_head_point_selected_issue_plane"),
    ResourceHeadPointWithIssueBoatImageId("resource_head_point_issue_boat"),
    ResourceHeadPointSelectedWithIssueBoatImageId("resource_head_point_selected_issue_boat"),
    ResourceHeadPointWithIssueCarImageId("resource_head_point_issue_car"),
    ResourceHeadPointSelectedWithIssueCarImageId("resource_head_point_selected_issue_car"),
    ResourceHeadPointWithIssueHeliImageId("resource_head_point_issue_heli"),
    ResourceHeadPointSelectedWithIssueHeliImageId("resource_head_point_selected_issue_heli"),
    ExpandPointActiveImageId("expand_point_active"),
    ExpandPointInactiveImageId("expand_point_inactive"),
    /**
     * These two drop the ImageId suffix in their names, but their raw values match the style of
     * the others.
     */
    EndPoint("end_point"),
    EndPointSelected("end_point_selected"),
    TrailPointActiveImageId("trail_point_active"),
    TrailPointInactiveImageId("trail_point_inactive"),
    TrailPointSelectedActiveImageId("trail_point_selected_active"),
    TrailPointSelectedInactiveImageId("trail_point_selected_inactive"),
    WaypointImageId("waypoint"),
    WaypointErrorImageId("waypoint_error"),
    WaypointOnXImageId("waypoint_onx"),
    WaypointInProgressImageId("waypoint_in_progress"),
    /**
     * SendingLabel has no matching StyleLayerImage entry, and its name also lacks the ImageId
     * suffix.
     */
    SendingLabel("sending_label")
}
