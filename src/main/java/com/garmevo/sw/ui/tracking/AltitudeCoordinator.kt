/*
 * Shows a list of the latest altitude reading for each user over the last three hours, and
 * suspends the caller until the user backs out. present stores the continuation and starts
 * AltitudeActivity. When that activity emits DidSelectBack, it is finished and the continuation
 * resumes with true. Each view model that arrives starts a Realm changeset flow, whose results
 * pass through createItems into the view model's items subject. Rows need the activity for string
 * resources, so they are built only while one is registered.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.findTrackingLocationsWithAltitudeOrderByTimestampDesc
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.toBpInstant
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.kotlin.toChangesetFlow
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

class AltitudeCoordinator : HasLifecycleContainerRegistry, HasRealm, HasUserSource {
    companion object : Log()

    internal var continuation: CancellableContinuation<Boolean>? = null

    /**
     * Three hours converted to seconds gives 10800, which is subtracted from the current time to
     * set the query's lower bound.
     */
    private val timeWindowSeconds: Long = TimeUnit.SECONDS.convert(3L, TimeUnit.HOURS)

    private val disposable = CompositeDisposable()

    private val activity: LifecycleContainer<AltitudeActivity> =
        lifecycleContainerRegistry.subscribeNext(AltitudeActivity::class)

    private val viewModel: LifecycleContainer<AltitudeViewModel> =
        lifecycleContainerRegistry.subscribeNext(AltitudeViewModel::class)

    init {
        // The actions subscription goes into the disposable handed in with this activity, not into
        // the coordinator's own field.
        activity.subscribe { activity, disposable ->
            activity.actions
                .subscribeBy(onNext = { action ->
                    if (action == AltitudeActivity.Action.DidSelectBack) {
                        activity.finish()
                        continuation?.resumeIfActive(true)
                    }
                })
                .addTo(disposable)
        }
        viewModel.subscribe { _, _ ->
            subscribeToLocationUpdates()
        }
        viewModel.subscribeInvalidation {
            disposable.clear()
        }
    }

    /**
     * The continuation is stored before the activity starts so that a back action can resume it; a
     * second call overwrites the stored one.
     */
    suspend fun present(fromContext: Context): Boolean = suspendCancellableCoroutine { continuation ->
        this.continuation = continuation
        fromContext.startActivity(Intent(fromContext, AltitudeActivity::class.java))
    }

    private fun subscribeToLocationUpdates() {
        useRealm { database ->
            val model = viewModel.value ?: return@useRealm
            val since = Date().toBpInstant().minusSeconds(timeWindowSeconds)
            // Every changeset carries the whole result set, so the list is rebuilt from scratch on
            // each change; the flow runs in the view model's viewModelScope.
            database.findTrackingLocationsWithAltitudeOrderByTimestampDesc(since.toDate())
                .toChangesetFlow()
                .onEach { change ->
                    val locations = change.collection
                    log.debug("subscribeToLocationUpdates: new locations with altitude: count=${locations.size}")
                    model.items.onNext(createItems(locations))
                }
                .launchIn(model.viewModelScope)
        }
    }

    internal fun createItems(locations: List<TrackingLocation>): List<Item> {
        // Locations arrive newest first, so the first one seen per user is kept
        val latestByUser = LinkedHashMap<String, TrackingLocation>()
        for (location in locations) {
            // Locations of archived users are dropped before the per-user check, so they never
            // hide another entry.
            if (location.user?.isArchived == true) {
                continue
            }
            val key = userKey(location.user?.id)
            if (!latestByUser.containsKey(key)) {
                latestByUser[key] = location
            }
        }
        // Altitude is force-unwrapped, so every location passed in must carry one. Example:
        // newest-first input A 900 m, A 1200 m, self 500 m keeps A at 900 and self at 500, giving
        // rows A then self.
        val sorted = latestByUser.entries.sortedByDescending { it.value.altitude!! }
        // Without an activity there are no string resources, so the deduplicated list is discarded
        // and an empty list is returned.
        val activity = activity.value ?: return emptyList()
        return sorted.map { (_, location) ->
            val subtitle = DateFormatter.formatDateTimeMedium(
                activity,
                location.timestamp,
                userSource.isWorkspaceUser.value!!
            )
            val altitude = activity.getString(R.string.altitude_value_comma_meters, location.altitude!!.toInt())
            val user = location.user
            // A null user marks the own row, titled with the "me" string; any other user must have
            // a non-null displayName.
            val isSelf = user == null
            val title: String = if (isSelf) activity.getString(R.string.me) else user!!.displayName!!
            AltitudeListItem(title, subtitle, altitude, isSelf)
        }
    }

    // Locations without a user belong to the current user
    private fun userKey(forUserId: String?): String = forUserId ?: "self"
}
