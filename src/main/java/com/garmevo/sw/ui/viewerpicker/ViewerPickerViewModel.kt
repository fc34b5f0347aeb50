/*
 * Turns a map of picker items keyed by section type into the ordered list of display sections that
 * the UI observes. setup collects sectionMap on the main scope. Each emitted map rebuilds the
 * whole list in this order: route name, workspace, self viewer, tracking viewers, default viewers.
 * The list is then written to sections. The header and footer each section gets depend on which of
 * the other sections are present. Each setup call launches another collector that also writes to
 * sections.
 */
package com.garmevo.sw.ui.viewerpicker

import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.ScrollPaddingFooterItem
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.waypoints.WaypointInfo
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewerPickerViewModel(
    val deviceBarViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl()
) : LifecycleViewModel() {

    /**
     * Input set by the caller. An empty map still produces the route name section.
     */
    val sectionMap = MutableStateFlow<Map<ViewerPickerCoordinator.SectionType, List<ViewerPickerItem>>>(emptyMap())

    val sections = MutableStateFlow<List<BaseSection>>(emptyList())

    /**
     * Set to false once and never reset, so a later setup call gets the null-info item from its
     * first emission.
     */
    private var isFirstNonEmptySectionUpdate = true

    init {
        onCreate()
    }

    /**
     * Both route name items are built once here and reused by every emission.
     */
    fun setup(initialWaypointInfo: WaypointInfo, isWorkspaceIdentity: Boolean) {
        // setup route name section . if created first time, use initialwaypointinfo . second time ,use null
        val routeNameNestedSectionInitial = RouteNameItem(initialWaypointInfo,isWorkspaceIdentity)
        val routeNameNestedSection = RouteNameItem(null,isWorkspaceIdentity)

        sectionMap.onEach { map ->
            val sectionListToShow = mutableListOf<BaseSection>()

            // route name section
            run {
                // A StateFlow hands its current value to a new collector at once. So every map up
                // to and including the first non-empty one takes the item with initialWaypointInfo,
                // and every later map takes the null-info item.
                val item = if (isFirstNonEmptySectionUpdate) {
                    if (map.isNotEmpty()) isFirstNonEmptySectionUpdate = false
                    routeNameNestedSectionInitial
                } else {
                    routeNameNestedSection
                }
                sectionListToShow.add(
                    BaseSection(
                        ViewerPickerHeaderType.RouteName,
                        SimpleSectionFooterItem(),
                        listOf(item)))
            }
            // The workspace section gets the ShareWith header and no footer. It is added only when
            // its list is non-null and non-empty.
            val workItems = map[ViewerPickerCoordinator.SectionType.Workspace]
            run {
                val headerType = ViewerPickerHeaderType.ShareWith
                if (workItems.isNullOrEmpty().not()) {
                    sectionListToShow.add(BaseSection(headerType, null, workItems!!))
                }
            }
            val videoItems = map[ViewerPickerCoordinator.SectionType.SelfViewer]
            run {
                // The ShareWith header goes to the self viewer section only when no workspace
                // section precedes it, so it appears at most once. Example: workspace empty and
                // self viewer present gives ShareWith on the self viewer section.
                val headerType = if (workItems.isNullOrEmpty()) {
                    ViewerPickerHeaderType.ShareWith
                } else {
                    null
                }
                if (videoItems.isNullOrEmpty().not()) {
                    sectionListToShow.add(
                        BaseSection(
                            headerType,
                            SimpleSectionFooterItem(),
                            videoItems!!))
                }
            }
            val trackingAvaiItems = map[ViewerPickerCoordinator.SectionType.TrackingViewers]
            val defaultItems = map[ViewerPickerCoordinator.SectionType.DefaultViewers]
            run {
                // Tracking viewers are headed WorkspaceMember when workspace items exist,
                // otherwise TrackingViewer.
                val headerType = if (workItems.isNullOrEmpty().not()) {
                    ViewerPickerHeaderType.WorkspaceMember
                } else {
                    ViewerPickerHeaderType.TrackingViewer
                }
                // scroll padding goes on the last section only
                val footer: ScrollPaddingFooterItem? = if (defaultItems.isNullOrEmpty().not()) {
                    null
                } else {
                    ScrollPaddingFooterItem()
                }
                if (trackingAvaiItems.isNullOrEmpty().not()) {
                    sectionListToShow.add(BaseSection(headerType, footer, trackingAvaiItems!!))
                }
            }

            // plain section for default viewer
            run {
                val headerType = ViewerPickerHeaderType.DefaultViewer
                val footer: ScrollPaddingFooterItem? = ScrollPaddingFooterItem()
                if (defaultItems.isNullOrEmpty().not()) {
                    sectionListToShow.add(BaseSection(headerType, footer, defaultItems!!))
                }
            }
            // Replaces the whole list on each emission. StateFlow drops an assignment equal to its
            // current value.
            sections.value = sectionListToShow
        }.launchIn(Scopes.main())
    }
}
