/*
 * Shows the details panel for one selected location on a route. The panel has a header with an
 * owner icon, a name with an optional delivery status and a subtitle. Below the header is a column
 * of cards for coordinates, time, speed, altitude, biometrics and messaging. updateViewModel
 * stores the route, location and tracking info and must run before reload, because reload reuses
 * the stored info view model for subtitles and error text. Both methods rebuild the header and
 * then replace every card in rowContainer. Taps are not handled here; each one is emitted as an
 * Action on the actions subject for the host to act on.
 */
package com.garmevo.sw.ui.tracking

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.sw.R
import com.garmevo.sw.biometrics.HealthViewModel
import com.garmevo.sw.model.entities.HealthDataRange
import com.garmevo.sw.model.entities.HealthDataRangeCalculator
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.bottomsheet.CoordinatorToken
import com.garmevo.sw.ui.component.toRes
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteRecency
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.onClick
import io.reactivex.subjects.PublishSubject

/**
 * Colors only the first occurrence of substrToColor. colorId is a resolved color value, as
 * ForegroundColorSpan expects, not a resource id. The exclusive span does not grow when text is
 * inserted at its edges.
 */
private fun TextView.setMultiColorText(fullText: String, substrToColor: String, colorId: Int) {
    val spannable = SpannableString(fullText)
    val start = fullText.indexOf(substrToColor)
    spannable.setSpan(ForegroundColorSpan(colorId), start, start + substrToColor.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

class TrackingLocationInfoView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), HasUserSource {
    companion object : Log()

    // Emits the user's choices from the panel. As with any PublishSubject, a subscriber sees only
    // events sent after it subscribes.
    val actions = PublishSubject.create<Action>()
    val token = CoordinatorToken(RandomIdProvider.nextId())
    private val deviceUtil = DeviceUtil.instance

    // Device and tracking state used for the subtitle and for the error text of a failed location.
    // An empty wakeDateText means no resend time is known.
    data class ViewModel(
        val isTracking: Boolean,
        val connectionState: DeviceConnectionState,
        val activityState: DeviceActivityState,
        val wakeDateText: String,
    )

    //region UI Components
    private val bottomSheetDismiss by findViewByIdLazily(R.id.bottomSheetDismiss)
    private val pointImageView by findView<ImageView>(R.id.pointImageView)
    private val pointInfoTitle by findView<TextView>(R.id.pointInfoTitle)
    private val pointInfoSubtitle by findView<TextView>(R.id.pointInfoSubtitle)
    private val rowContainer by findView<LinearLayout>(R.id.rowContainer)

    //endregion UI Components

    private lateinit var locationViewModel: LocationViewModel
    private lateinit var routeViewModel: RouteViewModel
    // Read by setSubtitleTextView and errorText. Reading these lateinit fields before
    // updateViewModel has run throws.
    private lateinit var infoViewModel: ViewModel

    init {
        // Inflate the XML layout for the view
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the layout's children its own, so the R.id lookups above
        // find them.
        inflater.inflate(R.layout.layout_point_info_view, this, true)
    }

    private var healthViewModel: HealthViewModel? = null

    // Stores all three view models first, because the header and card builders read the stored
    // fields as well as the arguments.
    fun updateViewModel(route: RouteViewModel, location: LocationViewModel, infoViewModel: ViewModel) {
        routeViewModel = route
        locationViewModel = location
        this.infoViewModel = infoViewModel

        // Initialize healthViewModel using the Activity's context
        if (context is AppCompatActivity) {
            healthViewModel = ViewModelProvider(context as AppCompatActivity).get(HealthViewModel::class.java)
        }

        // Initialize the header card
        reloadHeaderCardView(locationViewModel, routeViewModel)

        // Create card items
        val multilineCardItems = createMultilineCardItems(location)
        // A route without an owner name is labelled with the localized 'me' string. The same name
        // is passed along in the biometrics actions.
        val ownerName = route.ownerFullName ?: context.getString(R.string.me)
        val basicCardItems = createCardItems(location, route, ownerName)
        val biometricsCards = generateBiometricsCards(location, route, ownerName)

        // Populate the row container
        setCardItems(basicCardItems, multilineCardItems, biometricsCards)
    }

    // Rebuilds the panel for a new location or route. It keeps the infoViewModel from the last
    // updateViewModel call and does not update the stored route or location fields.
    fun reload(location: LocationViewModel, updatedRoute: RouteViewModel) {
        reloadHeaderCardView(location, updatedRoute)
        val multilineCardItems = createMultilineCardItems(location)
        val ownerName = updatedRoute.ownerFullName ?: context.getString(R.string.me)
        val basicCardItems = createCardItems(location, updatedRoute, ownerName)
        val biometricsCards = generateBiometricsCards(location, updatedRoute, ownerName)

        setCardItems(basicCardItems, multilineCardItems, biometricsCards)
    }

    private fun reloadHeaderCardView(locationViewModel: LocationViewModel, routeViewModel: RouteViewModel) {
        log.debug("reloadHeaderCardView: start; recency=${routeViewModel.recency}")
        val locationStatus = locationViewModel.status
        setTitleTextView(routeViewModel.ownerFullName, locationStatus)
        setSubtitleTextView(routeViewModel)
        setHeadPointImage(routeViewModel)
        // Keeps the dismiss control above the header views. Its click listener is set again on
        // each reload and sends DidSelectDismissBottomSheet.
        bottomSheetDismiss.bringToFront()
        bottomSheetDismiss.onClick {
            actions.onNext(Action.DidSelectDismissBottomSheet)
        }
    }

    private fun setHeadPointImage(routeViewModel: RouteViewModel) {
        // A missing identity type is treated as a regular user.
        val identityType = routeViewModel.ownerIdentityType ?: UserProto.IdentityType.User
        val hasActiveSos = routeViewModel.hasActiveSos
        // alertLevel is true only for a Danger range; a Warning range or no range gives false.
        val alertLevel = routeViewModel.healthAlertRange?.let {
            routeViewModel.healthAlertRange == HealthDataRange.Danger
        } ?: false
        // Static routes get the active look along with Active ones; Stale and Old routes do not.
        val isActive = routeViewModel.recency == RouteRecency.Active || routeViewModel.recency == RouteRecency.Static

        // Resources take their icon from their owner style, using the same SOS, alert and activity
        // flags.
        if (identityType == UserProto.IdentityType.Resource) {
            val icon = routeViewModel.ownerStyleIcon?.toRes(hasActiveSos, alertLevel, isActive)!!
            pointImageView.setImageResource(icon)
        } else {
            // For people the icon priority is: active SOS, then a danger alert, then active, else
            // inactive. For example, an active route with an SOS shows the SOS icon.
            val icon =
                when {
                    hasActiveSos -> R.drawable.ic_sos_icon
                    alertLevel -> R.drawable.user_with_issue
                    isActive -> R.drawable.active_user
                    else -> R.drawable.inactive_user
                }
            pointImageView.setImageResource(icon)
        }
    }

    private fun setTitleTextView(
        ownerFullName: String?,
        locationStatus: TrackingLocationStatus,
        speedOverGround: Float? = null,
        courseOverGround: Float? = null,
    ) {
        val name = ownerFullName ?: context.getString(R.string.me)
        // Delivered locations, and statuses without text, show only the name. Sending and
        // Connecting show '<name> | <sending text>', with the '| ' part colored tertiary.
        if (locationStatus == TrackingLocationStatus.Delivered) {
            pointInfoTitle.text = name
            return
        }
        val statusText = getStatusTextForLocationStatus(locationStatus)

        if (statusText.isEmpty()) {
            pointInfoTitle.text = name
            return
        }

        val statusViewText = "| $statusText"
        val viewText = "$name $statusViewText"

        pointInfoTitle.setMultiColorText(
            viewText,
            statusViewText,
            context.color(R.color.tertiaryOnSurface),
        )
    }

    private fun setSubtitleTextView(route: RouteViewModel) {
        // An active SOS takes over the subtitle in the error color. When the SOS has no date, the
        // method returns without changing the subtitle.
        if (route.hasActiveSos) {
            val date = route.activeSosDateSent ?: return
            val format = DateFormatter.formatDateTimeMedium(
                context = context,
                date = date,
                hasWorkspacePermission = userSource.isWorkspaceUser.value!!,
            )
            val text = context.getString(R.string.sos_time_info, format)

            val alertColor = context.color(R.color.error)
            pointInfoSubtitle.setTextColor(alertColor)
            pointInfoSubtitle.text = text
            return
        }

        val subtitleText =
            when (route.recency) {
                RouteRecency.Active -> {
                    // On an active own route, the subtitle falls back to the last-active time when
                    // the user is not tracking.
                    if (route.isSelfRoute && infoViewModel.isTracking.not()) {
                        lastActiveText(route)
                    } else {
                        context.getString(R.string.active_user_info)
                    }
                }
                RouteRecency.Stale,
                RouteRecency.Old,
                RouteRecency.Static,
                -> lastActiveText(route)
            }

        // The color is set here because the SOS branch may have left the subtitle in the error
        // color.
        val subtitleColor = context.color(R.color.secondaryOnSurface)
        pointInfoSubtitle.setTextColor(subtitleColor)
        pointInfoSubtitle.text = subtitleText
    }

    private fun lastActiveText(route: RouteViewModel): String {
        // Treats the first entry of route.locations as the latest location. A route with no
        // locations gives an empty subtitle.
        val lastLocation = route.locations.firstOrNull() ?: return ""
        val lastActiveDate = lastLocation.timestamp.toDate()

        return context.getString(
            R.string.stale_user_info,
            DateFormatter.formatDateTimeMedium(
                context,
                lastActiveDate,
                userSource.isWorkspaceUser.value!!,
            ),
        )
    }

    // Only in-progress statuses get title text. The Error status shows through the coordinate
    // card's errorText instead.
    private fun getStatusTextForLocationStatus(locationStatus: TrackingLocationStatus) =
        when (locationStatus) {
            TrackingLocationStatus.Sending,
            TrackingLocationStatus.Connecting,
            ->
                context.getString(R.string.sending)

            TrackingLocationStatus.Delivered,
            TrackingLocationStatus.Error,
            -> ""
        }

    private fun errorText(): String {
        val wakeDateText = infoViewModel.wakeDateText
        val connectionState = infoViewModel.connectionState
        val isTracking = infoViewModel.isTracking

        // A resend message shows only when the device is connected and tracking. Connected and
        // tracking with a wake date gives 'will resend in <date>'. Connected and tracking without
        // a wake date gives 'soon'. Any other case says the location was not delivered.
        return if (connectionState == DeviceConnectionState.Connected && isTracking) {
            if (wakeDateText.isNotEmpty()) {
                context.getString(R.string.point_info_view_will_resend_in, wakeDateText)
            } else {
                context.getString(R.string.point_info_view_will_resend_soon)
            }
        } else {
            context.getString(R.string.location_info_view_not_delivered)
        }
    }

    //region CardItems
    private fun createMultilineCardItems(location: LocationViewModel): List<Any> {
        val cardItems = mutableListOf<Any>()

        // First multiline item: Latitude/Longitude with copy functionality
        val coordinate = location.coordinate
        // Formatted in the coordinate system the user prefers. Clicking the card emits the raw
        // coordinate for copying, not this text.
        val subtitleText = CoordinateSystemPreferenceUtil.format(coordinate)
        val channel = location.sentByChannel
        cardItems.add(
            CoordinateCardItem(
                title = context.getString(R.string.location_coordinates_title),
                subtitle = subtitleText,
                sentByChannel = channel,
                errorText = if (location.status == TrackingLocationStatus.Error) errorText() else null,
                onClick = {
                    actions.onNext(Action.DidSelectCopyCoordinate(coordinate = coordinate))
                },
            ),
        )

        // Second multiline item: Timestamp
        val timestamp = location.timestamp
        val date = timestamp.toDate()
        // The value!! calls here and in the date formatting above require the user source to
        // already hold a workspace flag.
        val useShortDate = userSource.isWorkspaceUser.value!!
        val formattedDateTime = DateFormatter.formatDateTimeMedium(context, date, useShortDate)
        cardItems.add(
            MultilineCardItem(
                title = context.getString(R.string.location_time_title),
                subtitle = formattedDateTime,
            ) {
            },
        )

        // The speed card appears only when speed is known, and a missing course defaults to 0
        // degrees. Speed is printed with two decimals in the default locale, so 3.456 becomes
        // '3.46 ft/s' followed by the direction.
        location.speedOverGround?.let { speed ->
            val formattedSpeed = String.format("%.2f", speed)
            val course = location.courseOverGround ?: 0f
            val subtitle = "$formattedSpeed ft/s ${LocationViewModel.degreesToDirection(course)}"
            cardItems.add(MultilineCardItem(title = "Speed and Course", subtitle = subtitle) {
            })
        }
        return cardItems
    }

    private fun createCardItems(
        location: LocationViewModel,
        route: RouteViewModel,
        ownerName: String,
    ): List<BasicCardItem> {
        val cardItems = mutableListOf<BasicCardItem>()
        appendCardsForOptionalLocationFields(location, route, ownerName, cardItems)

        // The message card is offered only on other people's routes whose owner is a user, not a
        // resource.
        if (route.isSelfRoute.not() && route.ownerIdentityType == UserProto.IdentityType.User) {
            cardItems.add(
                BasicCardItem(
                    R.drawable.ic_message_highlighted,
                    null,
                    context.getString(R.string.send_a_message),
                    R.color.primaryAccent,
                    onClick = {
                        actions.onNext(Action.DidSelectSendMessage)
                    },
                ),
            )
        }

        return cardItems
    }

    private fun setCardItems(
        basicItems: List<BasicCardItem>,
        multilineItems: List<Any>,
        biometricsItems: List<BiometricsCardItem>,
    ) {
        // Clearing first makes each call replace the cards instead of adding to them.
        rowContainer.removeAllViews()

        // Cards appear in this order: coordinate, time and speed; then altitude, the biometrics
        // link and message; then heart rate cards.
        val all = multilineItems + basicItems + biometricsItems
        all.forEach { item ->
            val view: ConstraintLayout? = when (item) {
                is MultilineCardItem -> {
                    MultilineCard(context).apply {
                        update(item)
                    }
                }
                is CoordinateCardItem -> {
                    CoordinateCard(context).apply {
                        update(item)
                    }
                }
                is BasicCardItem -> {
                    BasicPointInfoCard(context).apply {
                        update(item)
                    }
                }
                is BiometricsCardItem -> {
                    // Biometrics items reuse the basic card and show only their title and click
                    // handler.
                    BasicPointInfoCard(context).apply {
                        update(BasicCardItem(title = item.title, onClick = item.onClick))
                    }
                }
                else -> null
            }

            // Stops at the first item without a card view
            view ?: return
            rowContainer.addView(
                view,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
        }
    }

    private fun appendCardsForOptionalLocationFields(
        location: LocationViewModel,
        route: RouteViewModel,
        ownerName: String,
        cardItems: MutableList<BasicCardItem>,
    ) {
        // Altitude info
        val altitudeInFeet = location.altitude
        // The altitude card appears only when the location carries an altitude, formatted into the
        // feet string.
        if (altitudeInFeet != null) {
            cardItems.add(
                BasicCardItem(
                    imageRes = R.drawable.ic_altitude,
                    title =
                        context.getString(
                            R.string.altitude_value_detailed_feet,
                            altitudeInFeet,
                        ),
                    onClick = {
                    },
                ),
            )
        }

        // Device biometrics

        val isSelfLocation = location.locationId == route.locations.firstOrNull()?.locationId

        // Connection state of the shared DeviceUtil peripheral, checked no matter whose route is
        // shown.
        val connectionState = deviceUtil.peripheral.value.connectionState

        // Picks one biometrics source. It uses the route's alert when this is the route's first
        // location, else the location's own health data, else a device link if the peripheral is
        // connected. With none of these, no card is added.
        val biometricsCardItem = if (route.healthAlert != null && isSelfLocation) {
            createBiometricCard(route = route, ownerName = ownerName)
        } else if (location.healthData != null) {
            createBiometricCard(location = location, ownerName = ownerName)
        } else if (connectionState == Peripheral.ConnectionState.Connected) {
            createBiometricCard(location = location, connectionState = connectionState, ownerName = ownerName)
        } else {
            null
        }
        biometricsCardItem?.let { cardItems.add(it) }
    }

    private fun createBiometricCard(location: LocationViewModel? = null, route: RouteViewModel? = null, connectionState: Peripheral.ConnectionState? = null, ownerName: String): BasicCardItem? {
        // A Connected state passed in wins over any health data and gives a plain link that emits
        // DidSelectDeviceBiometrics.
        if (connectionState == Peripheral.ConnectionState.Connected) {
            return BasicCardItem(
                imageRes = null,
                imageColorRes = null,
                title = context.getString(R.string.biometrics_title),
                isLink = true,
                onClick = {
                    actions.onNext(Action.DidSelectDeviceBiometrics(ownerName))
                },
            )
        }

        // When a location is given it supplies the data, even if its healthData is null. The
        // route's alert is used only when no location is given.
        val currentHealthData = (if (location != null) location.healthData else route?.healthAlert) ?: return null

        // A missing core temperature counts as Warning, so the card then shows the alert icon with
        // the secondary accent tint. A Normal range shows neither icon nor tint.
        val currentHealthDataRange = currentHealthData.coreTemperature?.let {
            HealthDataRangeCalculator.rangeForCoreTemperature(it)
        } ?: HealthDataRange.Warning

        val iconRes = if (currentHealthDataRange != HealthDataRange.Normal) {
            R.drawable.ic_alert_outline
        } else {
            null
        }

        val iconBackgroundTint = when (currentHealthDataRange) {
            HealthDataRange.Warning -> {
                R.color.secondaryAccent
            }
            HealthDataRange.Danger -> {
                R.color.error
            }
            else -> {
                null
            }
        }

        return BasicCardItem(
            imageRes = iconRes,
            imageColorRes = iconBackgroundTint,
            title = context.getString(R.string.biometrics_title),
            isLink = true,
            onClick = {
                when {
                    // Location takes precedence over route, matching how the data source was
                    // chosen above.
                    location != null -> actions.onNext(Action.DidSelectLocationBiometrics(location, ownerName))
                    route != null -> actions.onNext(
                        Action.DidSelectRouteBiometrics(
                            route,
                            ownerName
                        )
                    )

                    else -> null
                }
            },
        )
    }

    private fun generateBiometricsCards(
        location: LocationViewModel,
        route: RouteViewModel,
        ownerName: String,
    ): List<BiometricsCardItem> {
        // Determine if the location is the route's first location
        val isSelfLocation = location.locationId == route.locations.firstOrNull()?.locationId

        // Uses the same two health sources as appendCardsForOptionalLocationFields but has no
        // peripheral fallback, so a connected device alone gives no heart rate card.
        return if (route.healthAlert != null && isSelfLocation) {
            // Use the route's health alert for its first location
            createBiometricCards(route = route, ownerName = ownerName)
        } else {
            // Otherwise use the location's health data, if any
            if (location.healthData != null) {
                createBiometricCards(location = location, ownerName = ownerName)
            } else {
                null
            }
        }.let { biometricsCard -> biometricsCard ?: emptyList() }
    }

    private fun createBiometricCards(
        location: LocationViewModel? = null,
        route: RouteViewModel? = null,
        ownerName: String,
    ): List<BiometricsCardItem> {
        // Get the current health data from either location or route
        val currentHealthData = (if (location != null) location.healthData else route?.healthAlert) ?: return emptyList()

        // Prepare title from heart rate
        val title = "Heart Rate: ${currentHealthData.heartRate}"

        // contactId is set only when the card is built from a route. Clicking the card does
        // nothing.
        return listOf(
            BiometricsCardItem(
                title = title,
                userAccountId = ownerName,
                contactId = route?.ownerId,
                onClick = {},
            ),
        )
    }
    //endregion CardItems

    sealed class Action {
        /**
         * Events sent on actions. The biometrics events carry the owner name shown in the panel.
         */
        data class DidSelectDeviceBiometrics(val ownerName: String) : Action()
        data class DidSelectLocationBiometrics(val location: LocationViewModel, val ownerName: String) : Action()
        data class DidSelectRouteBiometrics(val route: RouteViewModel, val ownerName: String) : Action()
        data class DidSelectCopyCoordinate(val coordinate: Coordinate) : Action()
        object DidSelectDismissBottomSheet : Action()
        object DidSelectSendMessage : Action()
    }
}
