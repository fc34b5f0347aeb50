/*
 * Presents a screen for choosing a GPS and send tracking interval, and suspends the caller until
 * the user confirms or backs out. present stores the coroutine continuation, routes the activity's
 * actions into handleActivityAction, and, once the view model is available, reads the device's
 * current frequency, builds two option sections and marks the matching option as selected. All
 * edits go through the sectionMap BehaviorSubject: each selection or "see more" action builds a
 * new map, which is put in Main-then-Extra order and pushed to the view model. Done resumes the
 * caller with the frequency mapped from the last selected item's id and records analytics, while
 * Back resumes with null. Option ids tie items, options and frequencies together, because each
 * Option's id is fixed when it is built and copied into every item made from it.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.SimpleSectionHeaderItem
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps per-presentation state (continuation, id map, last selected item, section map) in fields,
 * so a second present call overwrites the first call's continuation and id map. The Has*
 * interfaces supply the featureFlags, lifecycleContainerRegistry, aldanexDevice, integratedGpsUnit
 * and analyticsRecorder used below.
 */
class DetailedTrackingIntervalCoordinator :
    HasAnalyticsRecorder,
    HasFeatureFlags,
    HasLifecycleContainerRegistry,
    HasAldanexDevice,
    HasIntegratedGpsUnit,
    HasTrackingSource {

    companion object : Log()

    /** Class representing a frequency option for users to select in the Detailed Tracking Interval screen. */
    private data class Option(
        val id: Int = RandomIdProvider.nextId(),
        val titleRes: Int?,
        val gpsTimeRes: Int,
        val sendTimeRes: Int,
        val isInExtraOptionsSection: Boolean
    ) {
        /** Converts this [Option] to a [DetailedTrackingIntervalItem] given a [Context] to extract string resources. */
        fun toItem(context: Context): DetailedTrackingIntervalItem {
            // A null titleRes gives a null title; the two extra options pass null, so their items
            // carry only the subtitle.
            val title = titleRes?.let { context.getString(it) }
            val gpsTime = context.getString(gpsTimeRes)
            val sendingTime = context.getString(sendTimeRes)
            val message = context.getString(R.string.tracking_interval_message, gpsTime, sendingTime)
            // Bold spans are added only for extra-section options and only on API 28 or later,
            // where the TypefaceSpan(Typeface) constructor exists; otherwise the subtitle is the
            // plain formatted String.
            val messageWithFormattedTimes = if (isInExtraOptionsSection && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SpannableString(message).apply {
                    // Each span runs from the first occurrence of its time string in the message
                    // to that start plus the string's length.
                    val gpsTimeStartIndex = message.indexOf(gpsTime)
                    val sendTimeStartIndex = message.indexOf(sendingTime)
                    setSpan(TypefaceSpan(Typeface.DEFAULT_BOLD), gpsTimeStartIndex, gpsTimeStartIndex + gpsTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(TypefaceSpan(Typeface.DEFAULT_BOLD), sendTimeStartIndex, sendTimeStartIndex + sendingTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                message
            }
            // isSelected starts false, and the id is this Option's id, so every item built from
            // one Option matches it in optionIdToFrequencyMap and in selectItemInSection's id
            // comparison.
            return DetailedTrackingIntervalItem(
                id = id,
                title = title,
                subtitle = messageWithFormattedTimes,
                isSelected = false
            )
        }
    }

    /**
     * Walking, vehicle and jump make up the Main section and carry titles; fast and medium have no
     * title and live in the Extra section.
     */
    private val walkingOption = Option(
        titleRes = R.string.tracking_interval_walking_title,
        gpsTimeRes = R.string.tracking_interval_thirty_seconds,
        sendTimeRes = R.string.tracking_interval_time_one_minute,
        isInExtraOptionsSection = false
    )
    private val vehicleOption = Option(
        titleRes = R.string.tracking_interval_vehicle_title,
        gpsTimeRes = R.string.tracking_interval_fifteen_seconds,
        sendTimeRes = R.string.tracking_interval_thirty_seconds,
        isInExtraOptionsSection = false
    )
    private val jumpOption = Option(
        titleRes = R.string.tracking_interval_jump_title,
        gpsTimeRes = R.string.tracking_interval_five_seconds,
        sendTimeRes = R.string.tracking_interval_five_seconds,
        isInExtraOptionsSection = false
    )
    private val fastOption = Option(
        titleRes = null,
        gpsTimeRes = R.string.tracking_interval_thirty_seconds,
        sendTimeRes = R.string.tracking_interval_time_five_minutes,
        isInExtraOptionsSection = true
    )
    private val mediumOption = Option(
        titleRes = null,
        gpsTimeRes = R.string.tracking_interval_time_one_minute,
        sendTimeRes = R.string.tracking_interval_time_ten_minutes,
        isInExtraOptionsSection = true
    )

    /**
     * 300 and 600 seconds: the send intervals for the fast and medium options.
     */
    private val fiveMinInSeconds = TimeUnit.SECONDS.convert(5, TimeUnit.MINUTES).toInt()
    private val tenMinInSeconds = TimeUnit.SECONDS.convert(10, TimeUnit.MINUTES).toInt()

    /**
     * Keys are device frequencies, looked up with TrackingFrequency's equals and hashCode. A
     * frequency not listed here, such as (20, 40), has no option and falls back to walking in
     * setupInitialSectionMap.
     */
    private val frequencyToOptionMap = hashMapOf(
        TrackingFrequency(30, 60) to walkingOption,
        TrackingFrequency(15, 30) to vehicleOption,
        TrackingFrequency(5, 5) to jumpOption,
        TrackingFrequency(30, fiveMinInSeconds) to fastOption, // 30 sec every 5 mins
        TrackingFrequency(60, tenMinInSeconds) to mediumOption // 60 sec every 10 mins
    )

    /**
     * convertSectionMapToOrderedList always places Main before Extra.
     */
    enum class SectionType { Main, Extra }

    /**
     * Assigned in present; the Done and Back branches of handleActivityAction read it, so those
     * actions must not be handled before present runs.
     */
    lateinit var continuation: CancellableContinuation<in TrackingFrequency?>
    /**
     * Read in present to subscribe to the activity's actions and get the application context, and
     * in handleActivityAction to finish the screen.
     */
    private val activity = lifecycleContainerRegistry.subscribeNext(DetailedTrackingIntervalActivity::class)
    private val viewModel = lifecycleContainerRegistry.subscribeNext(DetailedTrackingIntervalViewModel::class)

    /**
     * Holds all section state. It starts as an empty map, which convertSectionMapToOrderedList
     * turns into an empty list, and each change replaces the whole map.
     */
    private val sectionMap = BehaviorSubject.createDefault<Map<SectionType, DetailedTrackingIntervalSection>>(mapOf())
    /** Keeps track of the initial Extra Options section configured at the start of the screen, for re-use. */
    private lateinit var initialExtraOptionsSection: DetailedTrackingIntervalSection

    /**
     * The item whose id decides the frequency returned on Done. It is set on every tap and by
     * setupInitialSectionMap, so pressing Done without a tap returns the preselected frequency.
     */
    private var lastSelectedItem: DetailedTrackingIntervalItem? = null
    /**
     * Option id to frequency, the reverse of frequencyToOptionMap; for example, walkingOption.id
     * maps to TrackingFrequency(30, 60). It stays null until present builds it.
     */
    private var optionIdToFrequencyMap: Map<Int, TrackingFrequency>? = null

    /**
     * Read once when the coordinator is created; it decides which device model supplies the
     * initial frequency.
     */
    private val hasCellTracking = featureFlags.hasPhoneTracking.value

    // Opens the screen and suspends until the user picks a frequency (or null when backing out)
    suspend fun present(fromContext: Context): TrackingFrequency? {
        // The caller stays suspended until a Done or Back action resumes this continuation.
        return suspendCancellableCoroutine { cont ->
            this.continuation = cont
            optionIdToFrequencyMap = frequencyToOptionMap.entries.associateBy({ it.value.id }) { it.key }

            activity.subscribe { it, disposeBag ->
                it.actions.subscribe(this::handleActivityAction).addTo(disposeBag)
            }

            // If no activity is present, there is no context to load strings from, so no sections
            // are emitted.
            viewModel.subscribe { viewModel, disposeBag ->
                val appContext = activity.value?.applicationContext ?: return@subscribe
                // Using the interval currently configured on this device to initialize the mapping of sections.

                // TODO: unify IntegratedGPSUnit and AldaNex model code here, so that there is only one source of truth for frequency
                val initialFrequency =
                    if (hasCellTracking) {
                        // With phone tracking, the frequency comes from the integrated GPS unit's
                        // polling interval and is rebuilt as a TrackingFrequency so it can key
                        // frequencyToOptionMap.
                        integratedGpsUnit.pollingInterval.value.let { TrackingFrequency(it.gpsIntervalSec, it.sendIntervalSec) }
                    }
                    else {
                        aldanexDevice.trackingFrequency.value
                    }

                log.debug("present detailed interval screen: device frequency is currently $initialFrequency; supportsCellTracking=$hasCellTracking")

                // initializeSections always returns both keys, so the two !! below hold.
                val initialSections = initializeSections(appContext)
                val mainOptionsSection = initialSections[SectionType.Main]!!
                val extraOptionsSection = initialSections[SectionType.Extra]!!
                val initialSectionMap = setupInitialSectionMap(
                    initialFrequency = initialFrequency,
                    mainOptionsSection = mainOptionsSection,
                    extraOptionsSection = extraOptionsSection,
                    context = appContext
                )

                // Because this subscribes before the initial map is pushed, the view model first
                // receives the empty list from the default value and then the ordered initial
                // sections.
                sectionMap
                    .map(this@DetailedTrackingIntervalCoordinator::convertSectionMapToOrderedList)
                    .subscribeBy(onNext = { viewModel.sections.onNext(it) })
                    .addTo(disposeBag)
                sectionMap.onNext(initialSectionMap)
            }

            // The activity is started last, after the subscriptions above are registered.
            fromContext.startActivity(Intent(fromContext, DetailedTrackingIntervalActivity::class.java))
        }
    }

    /**
     * Without Main the result is empty even if Extra exists; without Extra it holds Main alone.
     */
    internal fun convertSectionMapToOrderedList(sectionMap: Map<SectionType, DetailedTrackingIntervalSection>): List<DetailedTrackingIntervalSection> {
        val mainSection = sectionMap[SectionType.Main] ?: return emptyList()
        val orderedSections = mutableListOf(mainSection)
        val extraSection = sectionMap[SectionType.Extra] ?: return orderedSections
        orderedSections.add(extraSection)
        return orderedSections
    }

    /**
     * Done and Back both finish the activity and resume the caller; only Done records metrics.
     */
    internal fun handleActivityAction(action: DetailedTrackingIntervalActivity.Action) {
        log.debug("handleActivityAction: $action")
        when (action) {
            is DetailedTrackingIntervalActivity.Action.DidSelectItem -> {
                lastSelectedItem = action.item
                selectItem(action.item)
            }
            is DetailedTrackingIntervalActivity.Action.DidSelectDone -> {
                // Null when no item is selected or the item's id is not an option id; that null is
                // then returned to the caller and skips the interval-specific event.
                val selectedFrequency = optionIdToFrequencyMap?.get(lastSelectedItem?.id)
                activity.value?.finish()
                continuation.resumeIfActive(selectedFrequency)
                emitMetricsWhenFinished(selectedFrequency)
            }
            is DetailedTrackingIntervalActivity.Action.DidSelectBack -> {
                activity.value?.finish()
                continuation.resumeIfActive(null)
            }
            is DetailedTrackingIntervalActivity.Action.DidSelectSeeMore -> appendExtraOptionsSection()
        }
    }

    /**
     * The click event is emitted on every Done, even when the frequency is null. A second,
     * interval-specific event follows only for the five listed pairs; for example, gps 30 with
     * send 300 gives TrackingInterval_30gps_300send. No event is sent when analyticsRecorder is
     * null.
     */
    private fun emitMetricsWhenFinished(frequency: TrackingFrequency?) {
        analyticsRecorder?.emitEvent(AppAnalyticEvent.TeamTrackingIntervalUpdateClicked)

        frequency ?: return

        val gpsSeconds = frequency.gpsSeconds
        val sendingSeconds = frequency.sendingSeconds

        // Any other pair returns from the method without a second event.
        val event: AppAnalyticEvent = when {
            gpsSeconds == 30 && sendingSeconds == 60 -> AppAnalyticEvent.TrackingInterval_30gps_60send
            gpsSeconds == 15 && sendingSeconds == 30 -> AppAnalyticEvent.TrackingInterval_15gps_30send
            gpsSeconds == 5 && sendingSeconds == 5 -> AppAnalyticEvent.TrackingInterval_5gps_5send
            gpsSeconds == 30 && sendingSeconds == 300 -> AppAnalyticEvent.TrackingInterval_30gps_300send
            gpsSeconds == 60 && sendingSeconds == 600 -> AppAnalyticEvent.TrackingInterval_60gps_600send
            else -> return
        }

        analyticsRecorder?.emitEvent(event)
    }

    /**
     * Every item is unselected here. This must run before appendExtraOptionsSection, which reads
     * the lateinit initialExtraOptionsSection set below.
     */
    private fun initializeSections(context: Context): Map<SectionType, DetailedTrackingIntervalSection> {
        val walkingOptionItem = walkingOption.toItem(context)
        val vehicleOptionItem = vehicleOption.toItem(context)
        val jumpOptionItem = jumpOption.toItem(context)
        val fastOptionItem = fastOption.toItem(context)
        val mediumOptionItem = mediumOption.toItem(context)

        val walkingVehicleJumpOptions = listOf(walkingOptionItem, vehicleOptionItem, jumpOptionItem)
        val fastMediumOptions = listOf(fastOptionItem, mediumOptionItem)

        val mainOptionsSection = DetailedTrackingIntervalSection(
            header = null,
            footer = null,
            items = walkingVehicleJumpOptions
        )
        val extraOptionsSection = DetailedTrackingIntervalSection(
            header = SimpleSectionHeaderItem(
                title = context.getString(R.string.tracking_interval_extra_options_title)
            ),
            footer = null,
            items = fastMediumOptions
        )

        initialExtraOptionsSection = extraOptionsSection

        return mapOf(
            SectionType.Main to mainOptionsSection,
            SectionType.Extra to extraOptionsSection
        )
    }

    /**
     * Has three outcomes, and each sets lastSelectedItem. No match selects the first Main item and
     * leaves Extra out. A Main match selects that item, again without Extra. An Extra match
     * deselects Main, gives it a footer and includes Extra with the match selected.
     */
    private fun setupInitialSectionMap(
        initialFrequency: TrackingFrequency,
        mainOptionsSection: DetailedTrackingIntervalSection,
        extraOptionsSection: DetailedTrackingIntervalSection,
        context: Context
    ): Map<SectionType, DetailedTrackingIntervalSection> {
        val initialFrequencyOption = frequencyToOptionMap[initialFrequency]

        val initialSectionMap = mutableMapOf<SectionType, DetailedTrackingIntervalSection>()
        log.debug("will present initial tracking interval as selected: $initialFrequencyOption")
        if (initialFrequencyOption == null) {
            log.warn("Current hotspot frequency doesn't match list options; frequency=$initialFrequency")
            // first() is walking, the first item initializeSections puts in Main.
            val walkingOptionToSelect = mainOptionsSection.items.first()
            lastSelectedItem = walkingOptionToSelect
            initialSectionMap[SectionType.Main] = selectItemInSection(walkingOptionToSelect, mainOptionsSection)
        } else {
            // Membership is decided by id, because toItem copies the Option's id into each item.
            val isFoundInMainSection = mainOptionsSection.items.map { it.id }.contains(initialFrequencyOption.id)
            if (isFoundInMainSection) {
                // A fresh item built from the same Option shares its id, so selectItemInSection
                // marks the matching existing item.
                val selectedItem = initialFrequencyOption.toItem(context)
                lastSelectedItem = selectedItem
                initialSectionMap[SectionType.Main] = selectItemInSection(selectedItem, mainOptionsSection)
            } else {
                // This is the same footer that appendExtraOptionsSection adds whenever Extra is
                // shown.
                initialSectionMap[SectionType.Main] = deselectSection(mainOptionsSection).copy(
                    footer = SimpleSectionFooterItem()
                )
                val selectedItem = initialFrequencyOption.toItem(context)
                lastSelectedItem = selectedItem
                initialSectionMap[SectionType.Extra] = selectItemInSection(selectedItem, extraOptionsSection)
            }
        }
        return initialSectionMap
    }

    /**
     * Requires sectionMap to hold the initial map; with only the default empty map, the Main
     * lookup throws. The section that does not contain the item is fully deselected.
     */
    private fun selectItem(selectedItem: DetailedTrackingIntervalItem) {
        val oldSectionMap = sectionMap.value!!.toMutableMap()
        val mainOptionsSection = oldSectionMap[SectionType.Main]!!
        val extraOptionsSection = oldSectionMap[SectionType.Extra]

        // contains compares whole items with equals, whereas selectItemInSection matches only by
        // id.
        if (mainOptionsSection.items.contains(selectedItem)) {
            val newMainOptionsSection = selectItemInSection(selectedItem, mainOptionsSection)
            val newSectionMap = oldSectionMap.toMutableMap().apply {
                this[SectionType.Main] = newMainOptionsSection
                extraOptionsSection?.let {
                    this[SectionType.Extra] = deselectSection(it)
                }
            }
            sectionMap.onNext(newSectionMap)
        } else if (extraOptionsSection?.items?.contains(selectedItem) == true) {
            val newOldOptionsSection = deselectSection(mainOptionsSection)
            val newExtraOptionsSection = selectItemInSection(selectedItem, extraOptionsSection)
            val newSectionMap = oldSectionMap.toMutableMap().apply {
                this[SectionType.Main] = newOldOptionsSection
                this[SectionType.Extra] = newExtraOptionsSection
            }
            sectionMap.onNext(newSectionMap)
        } else {
            // No map is emitted, so the screen keeps its current selection.
            log.error("Selected item not in any section; item=$selectedItem")
        }
    }

    /**
     * Rewrites every item's isSelected: true only where the id matches, so a section without that
     * id ends up fully deselected.
     */
    private fun selectItemInSection(
        itemToMarkAsSelected: DetailedTrackingIntervalItem,
        section: DetailedTrackingIntervalSection
    ): DetailedTrackingIntervalSection {
        val newItemGroup = section.items.map {
            val selected = it.id == itemToMarkAsSelected.id
            it.copy(isSelected = selected)
        }

        return section.copy(items = newItemGroup)
    }

    private fun deselectSection(section: DetailedTrackingIntervalSection): DetailedTrackingIntervalSection {
        val newItemGroup = section.items.map {
            it.copy(isSelected = false)
        }
        return section.copy(items = newItemGroup)
    }

    /**
     * Main gains a footer, and Extra is set to the section stored by initializeSections, whose
     * items are all unselected.
     */
    private fun appendExtraOptionsSection() {
        val oldSectionMap = sectionMap.value!!.toMutableMap()
        val mainOptionsSection = oldSectionMap[SectionType.Main]!!
        val newMainOptionsSection = mainOptionsSection.copy(footer = SimpleSectionFooterItem())
        val newSectionMap = oldSectionMap.toMutableMap().apply {
            this[SectionType.Main] = newMainOptionsSection
            this[SectionType.Extra] = initialExtraOptionsSection
        }
        sectionMap.onNext(newSectionMap)
    }
}
