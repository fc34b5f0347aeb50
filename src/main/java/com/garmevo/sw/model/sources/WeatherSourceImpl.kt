/*
 * Keeps the latest weather forecast in a BehaviorSubject, sends forecast requests through the
 * router service and turns incoming router payloads into forecast updates. requestForecast saves
 * the coordinate and time as pending request info before sending. When a ForecastPayload arrives,
 * that pending info is copied to stored info, both it and the DTO are persisted, and the mapped
 * forecast is emitted. The forecast subject is created lazily and seeded from the persisted DTO.
 * start must be called before incoming payloads and app-activation reloads are handled.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.ForecastProto
import com.aldanex.gen.ForecastRequestProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.SerializablePreferenceMapper
import com.garmevo.somewearcore.util.withProto
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.addTo
import com.garmevo.somewearui.internal.util.HasApplicationUtil
import com.garmevo.sw.model.entities.ForecastPayload
import com.garmevo.sw.model.entities.ForecastRequestPayload
import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.model.mappers.ForecastMapper
import com.garmevo.sw.service.HasRouterService

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.Instant

class WeatherSourceImpl: WeatherSource, HasApplicationUtil, HasRouterService {

    /**
     * Lazy, so persisted storage is read only on first access; start checks isInitialized so
     * activation reloads do nothing until the subject has been created.
     */
    private val lazyForecast: Lazy<BehaviorSubject<Forecast>> = lazy { BehaviorSubject.createDefault(initialForecast()) }
    private val forecastRequestLazy: Lazy<PublishSubject<ForecastRequestPayload>> = lazy { PublishSubject.create() }

    override val forecast: BehaviorSubject<Forecast>
        get() = lazyForecast.value

    override val forecastRequest: PublishSubject<ForecastRequestPayload>
            get() = forecastRequestLazy.value

    /**
     * Persists the raw DTO rather than the mapped Forecast, so the mapping is redone with stored
     * request info on every load.
     */
    private val storedForecast = AppPreference.withProto<ForecastProto.ForecastDto>("WeatherSource.storedForecast") {
        ForecastProto.ForecastDto.parseFrom(it)
    }

    private val storedRequestInfo = AppPreference<ForecastRequestInfo>(
        "WeatherSource.storedRequestInfo",
        SerializablePreferenceMapper(ForecastRequestInfo.serializer())
    )

    private val pendingRequestInfo = AppPreference<ForecastRequestInfo>(
        "WeatherSource.pendingRequestInfo",
        SerializablePreferenceMapper(ForecastRequestInfo.serializer())
    )

    private val disposable = DisposableGroup()

    override fun start() {
        // Each router payload is dispatched by type; payloads of any other type are ignored.
        routerService.payload.onEach {
            val payload = it.payload
            if (payload is ForecastRequestPayload) {
                val routingInfo = payload.routingInfo
                // Copies routingInfo with the wrapper's summaryStatus, so forecastRequest
                // subscribers see the channel status reported by the router.
                val nextRoutingInfo = routingInfo.copy(channelStatus = it.summaryStatus)
                payload.routingInfo = nextRoutingInfo
                didReceiveForecastRequestPayload(payload)
            } else if (payload is ForecastPayload) {
                didReceiveForecastPayload(payload)
            }
        }.addTo(disposable)
        // Reload the stored forecast whenever the app becomes active, if it was already loaded
        applicationUtil.state.filter { it == ApplicationState.Active }.onEach {
            if (lazyForecast.isInitialized()) {
                reloadForecast()
            }
        }.launchIn(Scopes.default())
    }

    override fun requestForecast(coordinate: Coordinate) {
        // Recorded before sending so the eventual reply can be tagged with this coordinate and
        // time; a newer request overwrites it, so a reply is always paired with the latest
        // request.
        pendingRequestInfo.value = ForecastRequestInfo(coordinate = coordinate, seconds = Instant.now().epochSecond)
        val routerPayload = ForecastRequestProto.ForecastRequest.newBuilder()
            .setLatitude(coordinate.latitude.toFloat())
            .setLongitude(coordinate.longitude.toFloat())
            .build()
            .let {
                ForecastRequestPayload(it)
            }
        log.debug("requestForecast: sending forecast request")
        routerService.send(routerPayload)
    }

    override fun reset() {
        // pendingRequestInfo is left unchanged, so a reply arriving after reset still takes the
        // last requested coordinate.
        storedForecast.value = null
        storedRequestInfo.value = null
        forecast.onNext(Forecast.buildEmpty())
    }

    private fun didReceiveForecastRequestPayload(payload: ForecastRequestPayload) {
        log.debug("didReceiveForecastRequestPayload: start; parcelId=${payload.parcelId}; status=${payload.status}")
        forecastRequest.onNext(payload)
    }

    private fun didReceiveForecastPayload(payload: ForecastPayload) {
        log.debug("didReceiveForecastPayload: start; parcelId=${payload.parcelId}; status=${payload.status}")
        val dto = payload.forecastDto
        // Null if no request was recorded; the mapper then receives null coordinate and date.
        val requestInfo = pendingRequestInfo.value
        storedRequestInfo.value = requestInfo
        storedForecast.value = dto
        forecast.onNext(ForecastMapper.forecastFromDto(dto, requestInfo?.coordinate, requestInfo?.dateTime))
    }

    private fun initialForecast(): Forecast {
        // With no stored DTO, an empty forecast is returned instead.
        return storedForecast.value?.let { dto ->
            val requestInfo = storedRequestInfo.value
            ForecastMapper.forecastFromDto(dto, requestInfo?.coordinate, requestInfo?.dateTime)
        } ?: Forecast.buildEmpty()
    }

    private fun reloadForecast() {
        val forecast = initialForecast()
        // Skips emitting so that a missing stored forecast never replaces the value the subject
        // already holds.
        if (forecast.isEmpty()) {
            return
        }
        this.forecast.onNext(forecast)
    }

    companion object: Log()
}
