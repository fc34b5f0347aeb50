/*
 * Shows one route's waypoint as a header (route name, status subtitle, icon) above a vertical
 * stack of cards for coordinates, time and actions. Construction inflates the layout and renders
 * from the route's first location. Later, updateLocationStatus swaps in a new route and location,
 * recomputing the subtitle and rebuilding every card, while the title and icon keep their
 * construction-time values. Taps are never acted on here: each is published as an Action on the
 * actions subject, and a subscriber decides what delete, resend, dismiss, copy or view-in-onX
 * means.
 */
package com.garmevo.sw.ui.waypoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.ui.tracking.CoordinateCard
import com.garmevo.sw.ui.tracking.CoordinateCardItem
import com.garmevo.sw.ui.tracking.MultilineCard
import com.garmevo.sw.ui.tracking.MultilineCardItem
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.onClick
import io.reactivex.subjects.PublishSubject

/**
 * The route passed in must have at least one location, because init force-unwraps the first one.
 */
class WaypointInfoView(
    routeViewModel: RouteViewModel,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), HasUserSource {
    /**
     * Events emitted on actions; each data variant carries the route or coordinate the tapped
     * control refers to, while DidSelectDismiss carries nothing.
     */
    sealed class Action {
        data class DidSelectDelete(val route: RouteViewModel) : Action()
        data class DidSelectViewInOnX(val route: RouteViewModel) : Action()
        data class DidSelectResend(val route: RouteViewModel) : Action()
        object DidSelectDismiss : Action()
        data class DidSelectCopyCoordinate(val coordinate: Coordinate) : Action()
    }

    companion object : Log()

    /**
     * A PublishSubject replays nothing, so only subscribers attached before a tap receive its
     * Action.
     */
    val actions = PublishSubject.create<Action>()

    /**
     * Resolved once at construction and reused on every subtitle refresh.
     */
    private val hasViewersText: String = context.getString(R.string.waypoint_info_has_viewers)
    private val hasNoViewersText: String = context.getString(R.string.waypoint_info_no_viewers)

    /**
     * For the user's own route, the subtitle prefers the workspace wording, filling in the
     * workspace name or an empty string when the workspace is null, and otherwise picks the
     * viewers or no-viewers text from route.viewers. For another user's route it reads "shared by"
     * the owner, but when ownerFullName is null the let yields null and the subtitle text is set
     * to null.
     */
    private fun createSubtitleForDeliveredLocation(forLocation: LocationViewModel, route: RouteViewModel) {
        waypointInfoSubtitleView.setTextColor(secondaryOnSurfaceColor)
        waypointInfoSubtitleView.text = if (route.isSelfRoute) {
            if (route.isSharedWithWorkspace) {
                context.getString(
                    R.string.waypoint_info_shared_with_workspace,
                    route.workspace?.name ?: ""
                )
            } else {
                if (route.viewers.isNotEmpty()) {
                    hasViewersText
                } else {
                    hasNoViewersText
                }
            }
        } else {
            route.ownerFullName?.let { safeOwnerName ->
                context.getString(
                    R.string.waypoint_info_shared_by,
                    safeOwnerName
                )
            }
        }
    }

    /**
     * Lazy, so the color is looked up on first use by either subtitle path.
     */
    private val secondaryOnSurfaceColor: Int by lazy {
        context.color(R.color.secondaryOnSurface)
    }
    private val waypointInfoTitleView: TextView by findView(R.id.waypointInfoTitleView)
    private val waypointInfoSubtitleView: TextView by findView(R.id.waypointInfoSubtitleView)
    private var errorColor: Int = context.color(R.color.error)
    private val cardContainer: LinearLayout by findView(R.id.cardContainer)
    private val waypointInfoBottomSheetDismiss: View by findViewByIdLazily(R.id.waypointInfoBottomSheetDismiss)
    private val waypointIconFlat: ImageView by findView(R.id.waypointIconFlat)
    private var sendingText: String = context.getString(R.string.sending)
    private var errorText: String = context.getString(R.string.swui_payload_error)
    private var currentlyPresentedRoute: RouteViewModel = routeViewModel

    /**
     * Inflation comes first so that the views referenced through findView delegates exist when the
     * header and cards are filled in.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_waypoint_info_view, this, true)
        // Throws NullPointerException if the route has no locations.
        val initialLocation = routeViewModel.locations.firstOrNull()!!

        createHeaderCardView(routeViewModel, initialLocation)
        reloadCards(initialLocation, routeViewModel)
    }

    /**
     * Rebuilds only the subtitle and cards; the title and the flat icon still reflect the route
     * given to the constructor.
     */
    fun updateLocationStatus(newLocationInfo: LocationViewModel, route: RouteViewModel) {
        currentlyPresentedRoute = route
        createSubtitle(newLocationInfo, route)
        reloadCards(newLocationInfo, route)
    }

    private fun createHeaderCardView(route: RouteViewModel, location: LocationViewModel) {
        waypointInfoTitleView.text = route.name
        createSubtitle(location, route)
        createDismissButton()
        // onX routes get their own flat icon variant; every other route gets the plain one.
        waypointIconFlat.setImageResource(
            if (!route.isOnX) R.drawable.waypoint_flat else R.drawable.waypoint_flat_onx
        )
    }

    /**
     * Clears the container first so repeated calls replace the cards rather than appending
     * duplicates. Card order is coordinate, time, the optional onX link, delete, then the optional
     * resend. For example, an onX route whose first location errored yields five cards.
     */
    private fun reloadCards(location: LocationViewModel, route: RouteViewModel) {
        cardContainer.removeAllViews()

        val cardViews = mutableListOf<View>()

        cardViews.addAll(createMultilineCardViews(location))

        if (route.isOnX) {
            val cardItem = BasicWaypointInfoCardItem(
                R.drawable.ic_onx,
                context.getString(R.string.view_waypoint_in_onx),
                isErrorState = false,
                action = { actions.onNext(Action.DidSelectViewInOnX(route)) }
            )
            cardViews.add(createBasicCardView(cardItem))
        }

        cardViews.addAll(createBasicCardItems(route).map { createBasicCardView(it) })
        addViews(cardViews)
    }

    private fun createDismissButton() {
        waypointInfoBottomSheetDismiss.onClick {
            actions.onNext(Action.DidSelectDismiss)
        }
    }

    /**
     * Statuses outside Delivered, Error, Sending and Connecting fall into the empty branch,
     * leaving the previous subtitle text and color in place.
     */
    private fun createSubtitle(forLocation: LocationViewModel, route: RouteViewModel) {
        when (forLocation.status) {
            TrackingLocationStatus.Delivered -> createSubtitleForDeliveredLocation(
                forLocation,
                route
            )
            TrackingLocationStatus.Error -> {
                waypointInfoSubtitleView.setTextColor(errorColor)
                waypointInfoSubtitleView.text = errorText
            }
            TrackingLocationStatus.Sending, TrackingLocationStatus.Connecting -> {
                waypointInfoSubtitleView.setTextColor(secondaryOnSurfaceColor)
                waypointInfoSubtitleView.text = sendingText
            }
            else -> {}
        }
    }

    /**
     * listOfNotNull drops the null produced when resend is not offered, so delete is always
     * present and marked as an error-state item. The failure check looks at the route's first
     * location, not the location currently shown by reloadCards.
     */
    private fun createBasicCardItems(route: RouteViewModel): List<BasicWaypointInfoCardItem> {
        val didRouteFail = didRouteFailToSend(route)
        // The resend item is only offered when the route's first location failed to send
        return listOfNotNull(
            BasicWaypointInfoCardItem(
                R.drawable.ic_trash_can,
                context.getString(R.string.swui_delete_payload),
                isErrorState = true,
                action = { actions.onNext(Action.DidSelectDelete(route)) }
            ),
            if (!didRouteFail) null else BasicWaypointInfoCardItem(
                R.drawable.ic_resend_bottom_sheet,
                context.getString(R.string.swui_resend_message),
                action = { actions.onNext(Action.DidSelectResend(route)) }
            )
        ).toList()
    }

    /**
     * The subtitle is formatted according to the coordinate-system preference, but the copy action
     * carries the raw Coordinate, leaving formatting to the subscriber.
     */
    private fun createMultilineCardViews(location: LocationViewModel): List<View> {
        val cardViews = mutableListOf<View>()
        val coordinate = location.coordinate
        val formattedCoordinate = CoordinateSystemPreferenceUtil.format(coordinate)
        cardViews.add(
            CoordinateCard(context).apply {
                update(
                    CoordinateCardItem(
                        title = context.getString(R.string.location_coordinates_title),
                        subtitle = formattedCoordinate,
                        sentByChannel = location.sentByChannel,
                        errorText = null,
                        onClick = {
                            actions.onNext(Action.DidSelectCopyCoordinate(coordinate))
                        }
                    )
                )
            }
        )
        // The time card has an empty click handler. Its format depends on whether the user is a
        // workspace user, and the force-unwrap throws if that value has not been set yet.
        cardViews.add(
            createMultilineCardView(
                MultilineCardItem(
                    context.getString(R.string.location_time_title),
                    DateFormatter.formatDateTimeMedium(
                        context,
                        location.timestamp.toDate(),
                        userSource.isWorkspaceUser.value!!
                    )
                ) { }
            )
        )
        return cardViews
    }

    private fun createBasicCardView(item: BasicWaypointInfoCardItem) = BasicWaypointInfoCard(context).apply {
        set(item)
    }

    private fun createMultilineCardView(item: MultilineCardItem) = MultilineCard(context).apply {
        update(item)
    }

    /**
     * Each card is appended in list order at full width and content height, so the list order is
     * the on-screen order.
     */
    private fun addViews(cardViews: List<View>) {
        cardViews.forEach { cardView ->
            cardContainer.addView(
                cardView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * The safe call makes an empty location list compare null with Error, giving false instead of
     * throwing.
     */
    private fun didRouteFailToSend(route: RouteViewModel) =
        route.locations
            .firstOrNull()
            ?.status ==
                TrackingLocationStatus.Error
}
