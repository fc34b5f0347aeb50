/*
 * Analytics events with no payload. Each constant's key is its own name and its properties are
 * null.
 */
package com.garmevo.sw.metrics

import com.garmevo.somewearcore.util.AnalyticEvent
import org.json.JSONObject

/**
 * The app's analytics events; each is recorded under its own name and carries no extra data.
 */
enum class AppAnalyticEvent : AnalyticEvent {
    ConsumerTrackingIntervalUpdateClicked,
    ContactUsGovCloud,
    Filters,
    GovCloudLogin,
    HomeScreen,
    HomeScreenUnauthenticated,
    InvalidLocation,
    InvalidLocationTimestamp,
    MapHome,
    MapOfflineDownload,
    MessageDetails,
    MessagesList,
    OfflineMapsList,
    PersonalPeopleList,
    PersonalPeopleListJump,
    SettingsScreen,
    TeamTrackingIntervalUpdateClicked,
    ToggleLowDataMode,
    Tools,
    TrackingInterval,
    TrackingInterval_15gps_30send,
    TrackingInterval_30gps_300send,
    TrackingInterval_30gps_60send,
    TrackingInterval_5gps_5send,
    TrackingInterval_60gps_600send,
    WeatherScreen,
    WorkspaceChanged,
    WorkspacePeopleList,
    WorkspacePeopleListFilterActiveOnly,
    WorkspacePeopleListFilterAll,
    WorkspacePeopleListFilterInactiveOnly,
    WorkspacePeopleListFilterNone,
    WorkspacePeopleListFilteredSubset,
    WorkspacePeopleListJump,
    WorkspacePeopleListJumpActiveUserOutsideFilter,
    WorkspacePeopleListJumpInactiveFilterUnsupported,
    WorkspacePeopleListJumpInactiveUserOutsideFilter,
    WorkspacePeopleListJumpUserOutsideFilterDialog;

    /**
     * The constant name is the recorded name. TrackingInterval_5gps_5send is recorded as exactly
     * that string, so renaming a constant changes the logged event.
     */
    override val key: String get() = name
    /**
     * Always null, so a recorder that appends properties only when present adds nothing.
     */
    override val properties: JSONObject? get() = null
}
