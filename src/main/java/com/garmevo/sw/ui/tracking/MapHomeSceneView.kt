/*
 * Draws the map home screen with Compose into a supplied ComposeView and reports taps on its own
 * buttons as Action values emitted on the actions flow, which changeMapStyleAction() and
 * otherActions() can split. Displayed state comes from the view model's flows through
 * collectAsState, plus a local showMeshTools flow fed by an Rx debug setting. show() sets the
 * content and starts that Rx subscription; remove() disposes it. The top stacks the nav bar, the
 * optional map options bar and banners; the bottom holds the tracking toggle and a column of round
 * map buttons. Two extensions convert MapStyle to and from Mapbox style URIs.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.user.NoActiveWorkspaceBannerController
import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.somewearshared.util.HasLocationPermissionsChecker
import com.garmevo.sw.R
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.MapViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.home.HomeCoordinatorContext
import com.garmevo.sw.ui.sos.SosBanner
import com.garmevo.sw.ui.user.NoActiveWorkspaceBanner
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.mapbox.mapboxsdk.maps.Style

/**
 * Holds the view model that supplies every observed value and the ComposeView that show() fills;
 * the view model must also implement DeviceStatusBarViewModel, because MapHomeLayout casts it to
 * that type.
 */
class MapHomeSceneView(

    val viewModel: MapHomeSceneViewModel,
    private val layoutContainer: ComposeView

) : HasDebugUserRecords,
    HasFeatureFlags,
    HasLocationPermissionsChecker,
    HasIntegratedGpsUnit,
    HasMeshSource,
    HasUserRecords {

    // region State

    private var isAltitudeSupported: Boolean = false

    // endregion State

    // region Events

    sealed class Action {
        /**
         * Carries the style shown at the moment of the tap; changeMapStyleAction() passes on just
         * this action, and otherActions() passes on everything else.
         */
        data class DidSelectChangeMapStyleButton(val currentMapStyle: MapStyle) : Action()
        object DidSelectTools : Action()
        object DidSelectPeople : Action()
        object DidSelectOfflineDownloadButton : Action()
        object DidSelectFilters : Action()
        object DidSelectAltitudeButton : Action()
        object DidSelectMeshDebuggerButton : Action()
        /**
         * Built by MapNavBar as the negation of the current showMapOptionsBar value, so with the
         * bar hidden (false) a cog tap sends shouldExpand = true, and with it shown sends false.
         */
        data class DidSelectMapOptionsIcon(val shouldExpand: Boolean) : Action()
        object DidDismissOfflineBanner : Action()
        object DidToggleTrackingButton : Action()
        object DidSelectUserLocationButton : Action()
        object DidPressBleDeviceSettingsButton : Action()
    }

    /**
     * Created with default settings: no replay and no buffer. An emit suspends until every current
     * subscriber has taken the value, and an action emitted while nothing collects is lost. Each
     * emit runs in a coroutine launched from a remembered scope, so the click handler itself never
     * waits.
     */
    val actions = MutableSharedFlow<Action>()

    // endregion Events

    // region Lifecycle

    private var compositeDisposable = CompositeDisposable()

    /**
     * Border colour for the tools and people buttons, and for the filters button while no filter
     * is active.
     */
    private val regularFlatButtonStrokeColor = Colors.tertiaryOnSurface

    /**
     * Resolved once, when the view is constructed, from the shared CoordinatorContext under
     * HomeCoordinatorContext's qualified class name. If nothing is stored under that key the !!
     * throws, so the home coordinator context must be registered before this view is created.
     */
    private val workspaceBannerController: NoActiveWorkspaceBannerController =
        (CoordinatorContext.instance.get<HomeCoordinatorContext>(HomeCoordinatorContext::class.qualifiedName!!)!! as HomeCoordinatorContext)
            .noActiveWorkspaceBannerController

    /**
     * Backs the mesh tools button: it starts false, is written by the Rx subscription made in
     * show(), and is observed in MapHomeLayout through collectAsState.
     */
    private val showMeshTools = MutableStateFlow(false)

    /**
     * Each call replaces the container's composition and adds one more subscription to
     * compositeDisposable; remove() disposes all of them together.
     */
    fun show() {
        log.debug("show: start.")
        layoutContainer.apply {
            setContent {
                MapHomeLayout()
            }
        }
        // Bridges the Rx debug setting into a StateFlow so Compose can observe it. The button
        // stays hidden (false) until the first value arrives. remove() clears the container, so
        // this subscription only lives between show() and the next remove().
        debugUserRecords.showMeshTools.toBehaviorSubject(false).subject
            .subscribeBy(onNext = { showMeshTools.value = it})
            .addTo(compositeDisposable)
    }

    /**
     * clear() disposes the subscriptions but leaves the CompositeDisposable usable, so a later
     * show() can add a new one. The composed content is not touched here, so the mesh tools button
     * keeps its last value.
     */
    fun remove() {
        log.debug("remove: start")
        compositeDisposable.clear()
    }

    // endregion Lifecycle

    // region UI

    @Composable
    private fun MapHomeLayout() {
        // Remembered per composition; leaving composition cancels this scope and any emits still
        // waiting in it.
        val coroutineScope = rememberCoroutineScope()
        Box(modifier = Modifier.fillMaxSize()) {

            // Read once here and given both to MapNavBar, which negates it for the cog action, and
            // to the check that decides whether MapOptionsBar is drawn.
            val showMapOptionsBar = viewModel.showMapOptionsBar.collectAsState()

            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
            ) {
                Column(modifier = Modifier) {
                    val navBarCoroutineScope = rememberCoroutineScope()
                    // Shared by the nav bar and the options bar, so both show the same filter
                    // count.
                    val numActiveFilters = viewModel.numActiveFilters.collectAsState()
                    MapNavBar(
                        modifier = Modifier,
                        hotspotStatusViewModel = viewModel as DeviceStatusBarViewModel,
                        showHotspotPill = true,
                        showRadioMeshPill = true,
                        numActiveFilters = numActiveFilters,
                        showMapOptionsBar = showMapOptionsBar,
                        onSelectedMapOptionsIcon = { action ->
                            navBarCoroutineScope.launch { actions.emit(action) }
                        },
                    )
                    // A cog tap only emits an action; the bar appears or disappears only once the
                    // view model updates showMapOptionsBar.
                    if (showMapOptionsBar.value) {
                        MapOptionsBar(
                            modifier = Modifier.fillMaxWidth(),
                            numActiveFilters = numActiveFilters
                        )
                    }
                    // Banners stack under the options bar in this order: SOS, no active workspace,
                    // then offline.
                    SosBanner(viewModel.sosBannerController)
                    NoActiveWorkspaceBanner(workspaceBannerController)
                    if (viewModel.showOfflineBanner.collectAsState().value) {
                        OfflineBanner()
                    }
                }
            }
            // Toggle Tracking button
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = Spacers.bottomNavBarHeight + Spacers.s16),
            ) {
                // Passes the State rather than its value, so the read, and the recomposition it
                // triggers, happen inside TrackingButton.
                TrackingButton(viewModel.toggleTrackingButtonState.collectAsState())
            }

            // Map style, location, altitude and mesh tools buttons
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Spacers.s16, bottom = Spacers.bottomNavBarHeight + Spacers.s16),
                verticalArrangement = Arrangement.spacedBy(Spacers.s16)
            ) {
                // Drives the tint of the user location icon: accent while the camera follows the
                // user, secondary otherwise.
                val cameraFollowsUser = viewModel.cameraFollowsUser.collectAsState()
                val meshToolsShown = showMeshTools.collectAsState()
                // isAltitudeSupported is a plain field, not Compose state, so a change to it is
                // seen only when this column recomposes for another reason.
                if (isAltitudeSupported) {
                    MapViews.MiniFloatingActionButton({
                        coroutineScope.launch { actions.emit(Action.DidSelectAltitudeButton) }
                    }) {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_altitude_toggle
                            ),
                            contentDescription = "Toggle Altitude Map style",
                            tint = Colors.primaryAccent
                        )
                    }
                }
                // Shown only once the debug setting delivered through show() is true; until then
                // showMeshTools holds false.
                if (meshToolsShown.value) {
                    MapViews.MiniFloatingActionButton({
                        coroutineScope.launch { actions.emit(Action.DidSelectMeshDebuggerButton) }
                    }) {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_placenames
                            ),
                            contentDescription = "Toggle map place names",
                            tint = Colors.primaryAccent
                        )
                    }
                }
                // Buttons in this column stack top to bottom in declaration order; this Bluetooth
                // button and the ones after it are always shown.
                MapViews.MiniFloatingActionButton({
                    coroutineScope.launch { actions.emit(Action.DidPressBleDeviceSettingsButton) }
                }) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_bluetooth
                        ),
                        contentDescription = "Bluetooth sensors",
                    )
                }
                // Starts from initialMapStyle; each tap sends the style shown and toggles it.
                val currentMapStyle = remember {
                    // remember without keys reads initialMapStyle only on the first composition.
                    // Later changes to it are ignored until this layout leaves composition and is
                    // composed again.
                    mutableStateOf(viewModel.initialMapStyle.value)
                }
                // The click handler receives the scope, this view and the remembered style state
                // rather than a lambda built here.
                MapViews.MiniFloatingActionButton(ChangeMapStyleClick(coroutineScope, this@MapHomeSceneView, currentMapStyle)) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_map_layers
                        ),
                        contentDescription = "Change map style",
                    )
                }
                MapViews.MiniFloatingActionButton({
                    coroutineScope.launch { actions.emit(Action.DidSelectOfflineDownloadButton) }
                }) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_map_symbol
                        ),
                        contentDescription = "Map symbol",
                    )
                }
                MapViews.MiniFloatingActionButton({
                    coroutineScope.launch { actions.emit(Action.DidSelectUserLocationButton) }
                }) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_my_location
                        ),
                        contentDescription = "User location",
                        tint = if (cameraFollowsUser.value) Colors.primaryAccent else Colors.secondaryOnSurface
                    )
                }
            }
        }
    }

    /**
     * Three visual cases: Hidden draws nothing; TrackingOn shows a stop icon, the stop label and
     * the error colour; any other state shows play, start and the accent colour.
     */
    @Composable
    private fun TrackingButton(buttonState: State<ToggleTrackingButtonState>) {
        if (buttonState.value == ToggleTrackingButtonState.Hidden) {
            // Returning before rememberCoroutineScope is allowed in Compose; when the state leaves
            // Hidden, the remaining calls join the composition on that recomposition.
            return
        }
        val coroutineScope = rememberCoroutineScope()
        val trackingOn = buttonState.value == ToggleTrackingButtonState.TrackingOn
        val iconId = if (trackingOn) R.drawable.ic_stop else R.drawable.ic_play
        val labelId = if (trackingOn) R.string.stop else R.string.start
        val iconTint = if (trackingOn) Colors.error else Colors.primaryAccent
        val padding = PaddingValues(
            start = 6.dp,
            end = 16.dp,
        )

        MapViews.ExtendedMiniFloatingActionButton(
            {
                coroutineScope.launch { actions.emit(Action.DidToggleTrackingButton) }
            },
            padding
        ) {
            // contentDescription is null; the Text label beside it is what accessibility services
            // read.
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = iconTint
            )
            Text(
                text = LocalContext.current.getString(labelId),
                color = iconTint
            )
        }
    }

    @Composable
    private fun OfflineBanner() {
        // The outer Row spreads its children apart. The inner Row's weight(1f) gives the message
        // all the width left after the close button, so a long message wraps instead of pushing
        // the button out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(0.dp)
                .background(Colors.surface),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = Spacers.s24,
                        top = Spacers.s4,
                        end = 0.dp,
                        bottom = Spacers.s4
                    )
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_icon),
                    contentDescription = "Alert",
                    colorFilter = ColorFilter.tint(Colors.secondaryOnSurface)
                )
                Text(
                    text = LocalContext.current.getString(R.string.banner_offline),
                    modifier = Modifier
                        .padding(
                            start = 10.dp,
                            end = 4.dp
                        ),
                    color = Colors.secondaryOnSurface,
                    style = TextStyles.BodyTextStyle14Bold(Colors.secondaryOnSurface)
                )
            }

            // Dismissal only emits DidDismissOfflineBanner; the banner goes away when the view
            // model turns showOfflineBanner false.
            val coroutineScope = rememberCoroutineScope()
            IconButton(
                onClick = { coroutineScope.launch { actions.emit(Action.DidDismissOfflineBanner) } },
                content = { Icon(Icons.Filled.Close, contentDescription = "Close") }
            )
        }
    }

    /**
     * Draws a fixed-height strip holding the tools button and then either filters or people,
     * followed by a separator.
     */
    @Composable
    private fun MapOptionsBar(modifier: Modifier, numActiveFilters: State<Int>) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Spacers.s48)
                    .background(Colors.surface)
                    .padding(start = Spacers.s24, top = 0.dp, end = 0.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ToolsButton()
                Spacer(Modifier.width(Spacers.s8))
                val isInWorkspace = viewModel.isInWorkspace.collectAsState()
                // Inside a workspace, the filters button replaces the people button.
                if (isInWorkspace.value) {
                    FiltersButton(numActiveFilters)
                } else {
                    PeopleButton()
                }
            }
            Views.Separator()
        }
    }

    @Composable
    fun ToolsButton() {
        val coroutineScope = rememberCoroutineScope()
        FlatTextIconButton(
            onClick = {
                coroutineScope.launch { actions.emit(Action.DidSelectTools) }
            },
            iconRes = R.drawable.ic_tools,
            text = LocalContext.current.getString(R.string.tools_title),
            borderColor = regularFlatButtonStrokeColor,
            contentColor = Colors.secondaryOnSurface
        )
    }

    @Composable
    fun FiltersButton(numActiveFilters: State<Int>) {
        val coroutineScope = rememberCoroutineScope()
        // Any count above zero counts as active. For 3 filters, the button uses the accent colour
        // and border, bold text, and filters_with_number formatted with 3. For 0, it shows
        // filters_title in normal weight with the regular border.
        val isFilterActive = numActiveFilters.value > 0
        val color = if (isFilterActive) {
            Colors.primaryAccent
        } else {
            Colors.secondaryOnSurface
        }
        val strokeColor = if (isFilterActive) {
            Colors.primaryAccent
        } else {
            regularFlatButtonStrokeColor
        }
        val text = if (isFilterActive) {
            LocalContext.current.getString(R.string.filters_with_number, numActiveFilters.value)
        } else {
            LocalContext.current.getString(R.string.filters_title)
        }
        FlatTextIconButton(
            onClick = {
                coroutineScope.launch { actions.emit(Action.DidSelectFilters) }
            },
            iconRes = R.drawable.ic_filters,
            text = text,
            fontWeight = if (isFilterActive) FontWeight.Bold else FontWeight.Normal,
            borderColor = strokeColor,
            contentColor = color
        )
    }

    @Composable
    fun PeopleButton() {
        val coroutineScope = rememberCoroutineScope()
        FlatTextIconButton(
            onClick = {
                coroutineScope.launch { actions.emit(Action.DidSelectPeople) }
            },
            iconRes = R.drawable.ic_person,
            text = LocalContext.current.getString(R.string.people_title),
            borderColor = regularFlatButtonStrokeColor,
            contentColor = Colors.secondaryOnSurface
        )
    }

    /**
     * The default modifier fixes the height at 32dp and sizes the width to the content; none of
     * the callers here pass a modifier, so all three flat buttons share it. The icon and the text
     * are both tinted with contentColor.
     */
    @Composable
    fun FlatTextIconButton(
        modifier: Modifier = Modifier
            .height(32.dp)
            .wrapContentWidth(),
        onClick: () -> Unit,
        iconRes: Int,
        text: String,
        fontWeight: FontWeight = FontWeight.Normal,
        borderColor: Color,
        contentColor: Color,
    ) {
        Button(
            modifier = modifier,
            onClick = onClick,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
            ),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.surface),
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 0.dp,
                end = 12.dp,
                bottom = 0.dp
            )
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = contentColor
            )
            Text(
                text = text,
                color = contentColor,
                fontWeight = fontWeight
            )
        }
    }

    // endregion UI

    // region Companion

    companion object : Log() {

        /**
         * Kept in the companion and driven only by its parameters, so it needs no view instance;
         * taps leave through onSelectedMapOptionsIcon instead of actions.
         */
        @Composable
        fun MapNavBar(
            modifier: Modifier,
            hotspotStatusViewModel: DeviceStatusBarViewModel,
            showHotspotPill: Boolean,
            showRadioMeshPill: Boolean,
            numActiveFilters: State<Int>,
            showMapOptionsBar: State<Boolean>,
            onSelectedMapOptionsIcon: (Action) -> Unit
        ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .height(Spacers.topNavBarHeight)
                        .background(Colors.surface)
                        .padding(
                            start = Spacers.s12,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconButton(
                        content = {
                            Icon(
                                painterResource(id = R.drawable.ic_settings),
                                "Options Cog"
                            )
                        },
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(0.dp),
                        onClick = {
                            onSelectedMapOptionsIcon(
                                Action.DidSelectMapOptionsIcon(!showMapOptionsBar.value)
                            )
                        },
                    )
                    // With showHotspotPill false, only the cog is drawn; MapHomeLayout always
                    // passes true.
                    if (showHotspotPill) {
                        // The TopAppBar has an empty title, no elevation and the surface colour,
                        // so only its actions slot shows: the content from MapNavBarEndContent,
                        // built from showRadioMeshPill and the status view model.
                        TopAppBar(
                            title = {},
                            modifier = Modifier
                                .height(Spacers.topNavBarHeight)
                                .padding(start = 0.dp),
                            actions = { with(MapNavBarEndContent(showRadioMeshPill, hotspotStatusViewModel)) { invoke() } },
                            backgroundColor = Colors.surface,
                            elevation = 0.dp
                        )
                    }
                }
                Views.Separator()
            }
        }
    }

    // endregion Companion
}

/**
 * SatelliteStreets maps to the satellite streets style URI and every other MapStyle to the
 * outdoors one. toMapStyleFromUri compares against the same satellite string, so both literals
 * must stay equal, or satellite maps read back as Outdoors.
 */
fun MapStyle.toMapboxStyle(): String {
    return when (this) {
        MapStyle.SatelliteStreets -> "mapbox://styles/mapbox/satellite-streets-v11"
        else -> "mapbox://styles/mapbox/outdoors-v11"
    }
}

/**
 * Any URI other than the satellite streets one, including a custom style, reads back as Outdoors.
 * Converting a style out and back therefore keeps SatelliteStreets and turns every other MapStyle
 * into Outdoors.
 */
fun Style.toMapStyleFromUri(): MapStyle {
    return when (uri) {
        "mapbox://styles/mapbox/satellite-streets-v11" -> MapStyle.SatelliteStreets
        else -> MapStyle.Outdoors
    }
}
