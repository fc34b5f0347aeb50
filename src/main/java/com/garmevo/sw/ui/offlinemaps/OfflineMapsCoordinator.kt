/*
 * Runs the offline maps screen. present opens the activity, waits for its view model, sends the
 * view model's actions to handleAction, and subscribes to the offline regions stream so each
 * emission rebuilds the list through updateScreen. updateScreen caches the map metadata newest
 * first in currentMapInfoList, and view actions look up bounds there by id. Choosing view or
 * create completes the view model with a Result and finishes the activity, which lets present
 * return; the subscription is cleared when it does.
 */
package com.garmevo.sw.ui.offlinemaps

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.aldanex.gen.OfflineMapProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.util.Container
import com.garmevo.somewearshared.util.ContainerRegistry
import com.garmevo.sw.R
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.sources.HasOfflineMapsSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.tracking.MapStyle
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.mapInfo
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

class OfflineMapsCoordinator : HasAnalyticsRecorder, HasLifecycleContainerRegistry, HasOfflineMapsSource {
    
    private val viewModelContainer: Container<OfflineMapsViewModel> =
        ContainerRegistry.instance.prepare(OfflineMapsViewModel::class.simpleName!!)
    
    private val activity: LifecycleContainer<OfflineMapsActivity> =
        lifecycleContainerRegistry.subscribeNext(OfflineMapsActivity::class)
    
    private val disposable = CompositeDisposable()
    
    suspend fun present(fromContext: Context): Result? {
        log.debug("present: start")
        
        fromContext.startActivity(Intent(fromContext, OfflineMapsActivity::class.java))
        
        // If the container gives no view model, present returns null without subscribing or
        // recording the analytics event.
        val model = viewModelContainer.awaitCreate() ?: return null
        // Each action is launched as a coroutine in the view model's scope, so suspending steps
        // such as the delete confirmation run there.
        model.actions = { action -> model.viewModelScope.launch {
            handleAction(action)
        }}
        
        offlineMapsSource.offlineMapsObservable
            .subscribeBy(onNext = ::updateScreen)
            .addTo(disposable)
        
        analyticsRecorder?.emitEvent(AppAnalyticEvent.OfflineMapsList)
        
        try {
            return model.awaitComplete()
        } finally {
            // Clearing in finally stops the regions subscription whether awaitComplete returns,
            // throws or is cancelled.
            disposable.clear()
        }
    }
    
    /**
     * Written by updateScreen and read when a map is selected for viewing. It keeps base maps even
     * though the screen never lists them.
     */
    private var currentMapInfoList: List<OfflineMapProto.OfflineMapMetadata> = emptyList()
    
    internal fun updateScreen(offlineRegions: List<OfflineRegion>) {
        log.debug("updatePageItems; offlineRegions count=${offlineRegions.size}")
        
        // Returns before anything is cached if the view model is not yet created.
        val viewModel = viewModelContainer.value ?: return
        
        // This case does not return. An empty list still flows on and also reaches the empty
        // mapItems path below.
        if (offlineRegions.isEmpty()) {
            log.debug("user has no offline regions")
            viewModel.isEmpty.value = true
        }
        
        val mapInfoList = offlineRegions.mapNotNull { it.mapInfo }
        currentMapInfoList = mapInfoList.sortedByDescending { it.timestamp.toDate() }
        
        // Without an activity the cache is still updated, but the screen is not.
        val activity = activity.value ?: return
        val mapItems = currentMapInfoList.mapNotNull {
            if (it.isBaseMap) null else {
                val formattedDate = DateFormatter.formatDateOnly(it.timestamp.toDate())
                val placeName = it.place.takeIf { it.isNotEmpty() }
                    ?: activity.getString(R.string.offline_maps_default_map_name)
                // Index 0 adds no suffix. Index 1 gives " (2)" and index 2 gives " (3)", so a
                // title reads like "Place date (3)".
                val uniqueness = if (it.uniquenessIndex > 0) {
                    " (${it.uniquenessIndex + 1})"
                } else {
                    ""
                }
                
                val title = "$placeName $formattedDate$uniqueness"
                val mapStyle = MapStyle.from(it.mapStyle) ?: MapStyle.Outdoors
                MapItem(it.id, title, mapStyle, it.sizeBytes)
            }
        }
        
        if (mapItems.isEmpty()) {
            viewModel.isEmpty.value = true
            return
        }
        viewModel.isEmpty.value = false
        
        // Sums every entry with metadata, base maps included, not only the listed items. sumBy
        // adds the sizes as Int values.
        val totalMapSpace = mapInfoList.sumBy { it.sizeBytes }
        // Storage budget for all offline maps (200 MiB)
        val maxStorageSpaceBytes: Long = 200 * 1024L * 1024L
        // For example, 150 MiB used leaves 52428800 bytes. Use above 200 MiB would go negative, so
        // it is clamped to 0 below.
        var totalMapSpaceLeft = maxStorageSpaceBytes - totalMapSpace
        if (totalMapSpaceLeft < 0) {
            log.warn("total map space left calculated to less than 0; totalMapSpace=$totalMapSpace, maxStorageSpaceBytes=$maxStorageSpaceBytes")
            totalMapSpaceLeft = 0
        }
        
        // Rows are ordered as the create row, then the remaining space row, then the maps newest
        // first.
        val sectionItems = mutableListOf<Any>().apply {
            this += CreateNewMapItem
            this += RemainingSpaceItem(totalMapSpaceLeft)
            addAll(mapItems)
        }
        
        val section = OfflineMapsSection(sectionItems)
        viewModel.section.value = section
        viewModel.isEmpty.value = mapItems.isEmpty()
    }
    
    internal suspend fun handleAction(action: OfflineMapsActivity.Action) {
        log.debug("handleAction: ${action::class.java.simpleName}")
        
        when (action) {
            is OfflineMapsActivity.Action.DidSelectDeleteMap -> {
                val mapId = action.mapId
                val activity = activity.value ?: return
                // Suspends until the user answers. The map is deleted only on confirmation, and
                // nothing happens if the activity is gone.
                val confirmDelete = Dialogs.presentConfirmDeleteMap(activity, action.mapName)
                if (confirmDelete) {
                    offlineMapsSource.delete(mapId)
                }
            }
            
            is OfflineMapsActivity.Action.DidSelectViewMap -> {
                val mapId = action.mapId
                // An id that is not in the cached list is ignored.
                val item = currentMapInfoList.firstOrNull { it.id == mapId } ?: return
                // Arguments go in north, east, south, west order.
                val bounds = LatLngBounds.from(
                    item.latitudeNorth,
                    item.longitudeEast,
                    item.latitudeSouth,
                    item.longitudeWest
                )
                val mapStyle = MapStyle.from(item.mapStyle) ?: MapStyle.Outdoors
                // Completing the view model resumes awaitComplete in present, and finishing closes
                // the screen.
                viewModelContainer.value?.complete(Result.ViewMap(mapStyle, bounds))
                activity.value?.finish()
            }
            
            is OfflineMapsActivity.Action.DidSelectCreateNewMap -> {
                viewModelContainer.value?.complete(Result.DidSelectCreateMap)
                activity.value?.finish()
            }
        }
    }
    
    /**
     * The value present returns once the user picks a map to view or asks to create one.
     */
    sealed class Result {
        object DidSelectCreateMap : Result()
        
        data class ViewMap(
            val mapStyleToView: MapStyle,
            val bounds: LatLngBounds
        ) : Result()
    }
    
    companion object : Log()
}
