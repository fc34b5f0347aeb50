package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.model.sources.HealthActivityModel
import com.garmevo.sw.utils.DateComparisonUtil
import java.util.Date
import java.util.concurrent.TimeUnit

private const val SELF_KEY = "self"

/**
 * Indexes health activity by user and timestamp, so that a health reading can be
 * matched to a location reading (within a minute), or the latest reading before a
 * given time can be looked up. A null user id stands for the local user.
 */
class HealthDataOrganized(sortedHealthActivity: List<HealthActivityModel>) {
    private var healthEventsByUser: HashMap<String, Map<Date, HealthActivityModel>>
    private var sortedEventTimestampsByUser: HashMap<String, List<Date>>
    /**
     * 60,000 ms; a reading exactly one minute old is not attached.
     */
    private val thresholdForAttachingToLocationMs = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.MINUTES).toInt()

    init {
        val (eventsByUser, eventTimestampsByUser) = prepareForTimestampJoin(sortedHealthActivity)
        healthEventsByUser = eventsByUser
        sortedEventTimestampsByUser = eventTimestampsByUser
    }

    /**
     * Given a list of sorted health events, create per-user maps that can
     * be used to quickly retrieve the health event closest to a location
     * event by examining health and location timestamps.
     */
    private fun prepareForTimestampJoin(sortedHealthActivity: List<HealthActivityModel>):
    Pair<HashMap<String, Map<Date, HealthActivityModel>>, HashMap<String, List<Date>>> {
        log.debug("updateHealthActivity: start; count=${sortedHealthActivity.size}")

        val healthEventsByUser = HashMap<String, Map<Date, HealthActivityModel>>()
        val sortedEventTimestampsbyUser = HashMap<String, List<Date>>()

        // groupBy keeps input order, so each user's timestamp list is sorted only if the input is
        // sorted.
        sortedHealthActivity
            .groupBy { userKey(it.userId) }
            .forEach { (userKey, eventsForUser) ->
                sortedEventTimestampsbyUser[userKey] = eventsForUser.map { it.timestamp }

                // With duplicate timestamps, associateBy keeps the last event, while the timestamp
                // list keeps every copy.
                val healthEventsByTimestamp = eventsForUser.associateBy { it.timestamp }
                healthEventsByUser[userKey] = healthEventsByTimestamp
            }

        return Pair(healthEventsByUser, sortedEventTimestampsbyUser)
    }

    /**
     * Accepts, for instance, the date of a location point update, and finds the most
     * recent health event at or before that timestamp.
     *
     * Returns the health event if it was less than `thresholdForAttachingToLocationMs`
     * (one minute) before the location timestamp.
     */
    fun findClosestHeartRateBeforeTimestamp(
        locationTimestamp: Date,
        forUserId: String?,
    ): HealthActivityModel? {
        val userKey = userKey(forUserId)
        // A user with no readings yields null.
        val eventTimestampsForUser = sortedEventTimestampsByUser[userKey] ?: return null
        val healthEventsForUserByTimestamp = healthEventsByUser[userKey] ?: return null

        // Latest health event timestamp at or before the location timestamp
        val closestHeartRateTimestamp: Date? =
            DateComparisonUtil.findClosestDateBeforeOrEqualToGiven(
                locationTimestamp,
                eventTimestampsForUser,
            )
        if (closestHeartRateTimestamp == null) {
            return null
        }

        // Example: location at 12:00:30 and reading at 12:00:00 give 30,000 ms, so the reading is
        // attached.
        val deltaInTime = locationTimestamp.time - closestHeartRateTimestamp.time
        if (deltaInTime < thresholdForAttachingToLocationMs) {
            return healthEventsForUserByTimestamp[closestHeartRateTimestamp]
        }

        return null
    }

    /**
     * Returns the latest reading strictly before the given time, with no age limit, or null if
     * there is none.
     */
    fun findMostRecentHealthData(userIdOrNullForSelf: String?, beforeTimestamp: Date): HealthActivityModel? {
        val key = userKey(userIdOrNullForSelf)
        val eventTimestampsForUser = sortedEventTimestampsByUser[key] ?: return null
        val healthEventsByTimestamp = healthEventsByUser[key] ?: return null

        // Strictly before, unlike the at-or-equal lookup above; findLast gives the latest match
        // when the list is ascending.
        val mostRecentTimestamp = eventTimestampsForUser.findLast { it.before(beforeTimestamp) }
        return mostRecentTimestamp?.let { healthEventsByTimestamp[it] }
    }

    private fun userKey(forUserId: String?): String {
        return forUserId ?: SELF_KEY
    }

    companion object : Log()
}
