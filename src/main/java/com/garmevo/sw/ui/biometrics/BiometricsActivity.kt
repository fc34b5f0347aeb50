/*
 * Shows biometrics for a location report, for a route's health alert or, when neither is
 * available, for the device's own user. onCreate styles the toolbar and then subscribes on the
 * main thread to the view model's locationInfo and routeInfo streams. Each emission goes to
 * setupView, which resizes the cards and fills them from the attached health data. Route emissions
 * and the self fallback also start getHeartRateStream, which keeps overwriting the heart-rate and
 * timestamp cards from HealthViewModel's state. Back and copy requests are only pushed into
 * actions for outside subscribers, and the Rx subscriptions share one CompositeDisposable that is
 * cleared in onDestroy.
 */
package com.garmevo.sw.ui.biometrics

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.biometrics.HealthViewModel
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityBiometricsBinding
import com.garmevo.sw.model.entities.HealthDataRange
import com.garmevo.sw.model.entities.HealthDataRangeCalculator
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.sources.HealthActivityModel
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.TemperatureUtil
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.toPx
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

class BiometricsActivity :
    BindingActivity<ActivityBiometricsBinding>(),
    HasUserSource {
    /**
     * Events this screen emits but never handles itself; whoever subscribes to actions decides
     * what back navigation or copying does.
     */
    sealed class Action {
        object DidSelectBack : Action()

        data class DidSelectCopyText(
            val text: String,
        ) : Action()
    }

    /**
     * Built lazily through ViewModelProvider with the activity as owner, so the same instance is
     * returned across configuration changes instead of calling the factory again.
     */
    private val viewModel: BiometricsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { BiometricsViewModel() },
        )[BiometricsViewModel::class.java]
    }

    private val healthViewModels: HealthViewModel by viewModels()

    /**
     * Being a PublishSubject, it replays nothing: a subscriber only gets actions emitted after it
     * subscribes.
     */
    val actions: PublishSubject<Action> = PublishSubject.create()

    override fun inflateBinding(inflater: LayoutInflater): ActivityBiometricsBinding = ActivityBiometricsBinding.inflate(inflater)

    /**
     * Holds the Rx subscriptions made in onCreate; the heart-rate coroutine is not in here and
     * instead ends with lifecycleScope.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Each emission pairs a location with its owner name; this path fills rows from the
        // location but, unlike routes, starts no heart-rate stream.
        viewModel.locationInfo
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { ownerName -> setupView(ownerName.first, null, ownerName.second) },
            ).addTo(disposable)
        // For routes, the first element supplies both the rows and the ownerId used for the live
        // heart-rate stream; every emission calls getHeartRateStream again.
        viewModel.routeInfo
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { ownerName ->
                    setupView(null, ownerName.first, ownerName.second)
                    getHeartRateStream(ownerName.first.ownerId)
                },
            ).addTo(disposable)
        // Without a location or route, show the device's own biometrics
        if (!viewModel.locationInfo.hasValue() && !viewModel.routeInfo.hasValue()) {
            getHeartRateStream(ContactId.self)
            setupDeviceBiometricView()
        }
    }

    /**
     * Returns early when both are null and prefers location when both are given; rows are filled
     * only if the location has healthData or the route has a healthAlert, otherwise cards keep
     * their layout defaults.
     */
    private fun setupView(
        location: LocationViewModel?,
        route: RouteViewModel?,
        owner: String?,
    ) {
        if (route == null && location == null) return
        val hasCoordinateUI = location != null
        resize(views.nameCard.root)
        // The coordinate card exists only for locations, so for routes it is gone and never
        // resized.
        views.coordinateCard.root.setVisibleElseGone(hasCoordinateUI)
        if (hasCoordinateUI) {
            resize(views.coordinateCard.root)
        }
        resize(views.timestampCard.root)
        resize(views.coreTemperatureCard.root)
        resize(views.heartRateCard.root)
        resize(views.breathingRateCard.root)
        resize(views.postureCard.root)
        views.nameCard.run {
            titleView.text = getString(R.string.callsign)
            subtitleView.text = owner
        }

        if (location != null) {
            location.healthData?.let { metrics ->
                setupLocationRows(location)
                setupBiometricRows(metrics)
            }
        } else if (route != null) {
            route.healthAlert?.let { metrics ->
                setupRouteRows(route)
                setupBiometricRows(metrics)
            }
        }
    }

    /**
     * Self mode leaves only the timestamp and heart-rate cards, which getHeartRateStream then
     * fills.
     */
    private fun setupDeviceBiometricView() {
        views.nameCard.root.setVisibleElseGone(false)
        views.coordinateCard.root.setVisibleElseGone(false)
        views.coreTemperatureCard.root.setVisibleElseGone(false)
        views.breathingRateCard.root.setVisibleElseGone(false)
        views.postureCard.root.setVisibleElseGone(false)
    }

    // Sets a fixed card height and shifts the title and subtitle margins to fit it
    private fun resize(layout: View) {
        // A new LinearLayout.LayoutParams replaces the old object, so only the width carries over
        // and the height becomes a fixed 72 dp in pixels.
        val width = layout.layoutParams.width
        val height = 72.toPx()
        layout.layoutParams = LinearLayout.LayoutParams(width, height)

        // The title is pushed 15 dp from the top and the subtitle 32 dp, stacking them inside the
        // 72 dp card; if either child lacks ConstraintLayout params the method returns before the
        // later steps.
        val title = layout.findViewById<TextView>(R.id.titleView)
        (title.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            setMargins(leftMargin, 15.toPx(), rightMargin, bottomMargin)
            title.layoutParams = this
        } ?: return

        val value = layout.findViewById<TextView>(R.id.subtitleView)
        (value.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            setMargins(leftMargin, 32.toPx(), rightMargin, bottomMargin)
            value.layoutParams = this
        } ?: return
        layout.invalidate()
        layout.requestLayout()
    }

    private fun setupLocationRows(location: LocationViewModel) {
        views.coordinateCard.run {
            // The indicator icon is shown only for payloads that arrived over the satellite
            // channel.
            val isSatellite = location.sentByChannel == DevicePayloadChannel.Satellite
            titleView.text = getString(R.string.location_coordinates_title)
            ivChannelIndicator.setVisibleElseGone(isSatellite)
            val coordinate = CoordinateSystemPreferenceUtil.format(location.coordinate)
            subtitleView.text = coordinate
            // Copies the same formatted string that is displayed, so the copied text follows the
            // user's coordinate-system preference.
            root.onClick {
                actions.onNext(Action.DidSelectCopyText(coordinate))
            }
        }
        views.timestampCard.run {
            titleView.text = getString(R.string.location_time_title)
            // Requires userSource.isWorkspaceUser to already hold a value; the !! throws
            // otherwise.
            subtitleView.text =
                DateFormatter.formatDateTimeMedium(this@BiometricsActivity, location.timestamp.toDate(), userSource.isWorkspaceUser.value!!)
        }
    }

    /**
     * Sets the report-time title only when the alert carries a timestamp; without one the card
     * keeps its layout text.
     */
    private fun setupRouteRows(route: RouteViewModel) {
        views.timestampCard.run {
            route.healthAlert?.let {
                it.timestamp?.let { timestamp ->
                    titleView.text = getString(R.string.biometrics_report_time_title)
                    subtitleView.text = DateFormatter.formatDateTimeMedium(this@BiometricsActivity, timestamp, userSource.isWorkspaceUser.value!!)
                }
            }
        }
    }

    private fun setupBiometricRows(healthData: HealthActivityModel) {
        views.coreTemperatureCard.let {
            it.titleView.text = getString(R.string.biometrics_core_temp_title)

            val coreTemperature = healthData.coreTemperature
            // A missing temperature counts as Warning, so null gives a highlighted icon with the
            // accent tint next to the unknown text.
            val range =
                if (coreTemperature != null) {
                    HealthDataRangeCalculator.rangeForCoreTemperature(coreTemperature.toFloat())
                } else {
                    HealthDataRange.Warning
                }

            // Only Danger changes the text color; for the other ranges the subtitle keeps its
            // current color.
            if (range == HealthDataRange.Danger) {
                it.subtitleView.setTextColor(color(R.color.error))
            }

            if (coreTemperature != null) {
                it.subtitleView.text =
                    TemperatureUtil.preciseStringFrom(applicationContext, coreTemperature.toFloat())
            } else {
                it.subtitleView.showUnknownText()
            }

            // Normal hides the icon; Warning and Danger show it, tinted accent or error. For
            // example, Danger gives error-colored text and a visible error-tinted icon.
            val isHighLight =
                when (range) {
                    HealthDataRange.Normal -> false
                    HealthDataRange.Warning -> true
                    HealthDataRange.Danger -> true
                }

            val iconTint =
                when (range) {
                    HealthDataRange.Normal -> R.color.secondaryAccent
                    HealthDataRange.Warning -> R.color.secondaryAccent
                    HealthDataRange.Danger -> R.color.error
                }

            it.iconView.setVisibleElseGone(isHighLight)
            it.iconView.imageTintList = ColorStateList.valueOf(color(iconTint))
        }

        views.heartRateCard.let {
            it.titleView.text = getString(R.string.biometrics_heart_rate_title)

            healthData.heartRate?.let { heartRate ->
                it.subtitleView.text = getString(R.string.biometrics_heart_rate_value, heartRate)
            } ?: kotlin.run {
                it.subtitleView.showUnknownText()
            }
            // The confidence line appears only alongside a known heart rate, and a missing
            // confidence is shown as 0.
            if (healthData.heartRate != null) {
                it.confidenceView.visibility = View.VISIBLE
                val confidence = healthData.heartRateConfidence ?: 0
                it.confidenceView.text = getString(R.string.biometrics_confidence, confidence)
            }
        }

        views.breathingRateCard.let {
            it.titleView.text = getString(R.string.biometrics_breathing_rate_title)

            healthData.breathingRate?.let { breathingRate ->
                it.subtitleView.text = getString(R.string.biometrics_breathing_rate_value, breathingRate)
            } ?: kotlin.run {
                it.subtitleView.showUnknownText()
            }
            if (healthData.breathingRate != null) {
                it.confidenceView.visibility = View.VISIBLE
                val confidence = healthData.breathingRateConfidence ?: 0
                it.confidenceView.text = getString(R.string.biometrics_confidence, confidence)
            }
        }

        views.postureCard.let {
            it.titleView.text = getString(R.string.biometrics_posture_title)

            val posture = healthData.posture
            // The posture icon is visible only when an angle is known.
            val isHighlighted = posture != null
            it.iconView.setVisibleElseGone(isHighlighted)

            posture?.let { postureAngle ->
                it.iconView.rotation = (postureAngle.toFloat() - 90)
                it.subtitleView.text = getString(R.string.biometrics_posture_value, postureAngle)
            } ?: kotlin.run {
                it.subtitleView.showUnknownText()
            }
        }
    }

    /**
     * The toolbar arrow and the system back both emit DidSelectBack. The enabled callback
     * intercepts back, so the activity does not finish on its own.
     */
    private fun setupToolbar() {
        views.biometricsToolbar.let {
            setSupportActionBar(it.toolbar)
            supportActionBar?.title = getString(R.string.biometrics_title).uppercase()
            ActionBars.styleBackButton(supportActionBar)
            it.toolbar.setNavigationOnClickListener {
                actions.onNext(Action.DidSelectBack)
            }
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    actions.onNext(Action.DidSelectBack)
                }
            },
        )
    }

    /**
     * Requests the contact's heart rate, then collects heartRateState for the activity's
     * lifecycle. Each state overwrites the heart-rate subtitle and the timestamp card, leaving the
     * confidence line untouched.
     */
    private fun getHeartRateStream(contactId: ContactId) {
        healthViewModels.getHeartRate(contactId.value)

        lifecycleScope.launch {
            healthViewModels.heartRateState.collect { state ->
                val updatedAs =
                    state?.lastSent?.let { lastSent ->
                        DateFormatter.formatDateTimeMedium(
                            this@BiometricsActivity,
                            lastSent,
                            userSource.isWorkspaceUser.value!!,
                        )
                    } ?: run {
                        "--"
                    }

                views.heartRateCard.let {
                    it.titleView.text = getString(R.string.biometrics_heart_rate_title)
                    state?.heartRate?.let { heartRate ->
                        it.subtitleView.text = getString(R.string.biometrics_heart_rate_value, heartRate)
                    } ?: kotlin.run {
                        it.subtitleView.showUnknownText()
                    }
                }

                views.timestampCard.let {
                    // Also replaces the report-time title set by setupRouteRows once a state
                    // arrives.
                    it.titleView.text = getString(R.string.location_time_title)
                    views.timestampCard.subtitleView.text = updatedAs
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the Rx subscriptions so no emission reaches setupView after the views are gone.
        disposable.dispose()
    }

    companion object : Log()
}

/**
 * Shows the unknown placeholder in a muted color; that color stays on the view until something
 * sets another, as the Danger branch does.
 */
private fun TextView.showUnknownText() {
    text = context.getString(R.string.biometrics_unknown)
    setTextColor(context.color(R.color.tertiaryOnSurface))
}
