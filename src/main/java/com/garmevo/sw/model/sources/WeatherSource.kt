package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.ForecastRequestPayload
import com.garmevo.sw.model.entities.forecast.Forecast

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Singleton manager that can be used to obtain any forecast
 * information necessary.
 */
interface WeatherSource {

    /**
     * Start the weather source manager.
     */
    fun start()

    /**
     * The current network forecast in this manager.
     */
    val forecast: BehaviorSubject<Forecast>

    /**
     * A forecast request payload subject that will emit a payload whenever a forecast request
     * is received.
     */
    val forecastRequest: PublishSubject<ForecastRequestPayload>

    /**
     * Submit a request for forecast information at a specified
     * coordinate location.
     */
    fun requestForecast(coordinate: Coordinate)

    /**
     * Reset stored forecast information.
     */
    fun reset()

    /**
     * The provider is a var, so a different WeatherSource can be swapped in. By default the lambda
     * builds a fresh WeatherSourceImpl each time it is invoked.
     */
    companion object: Singleton<WeatherSource>() {
        override var instanceProvider: () -> WeatherSource = {
            WeatherSourceImpl()
        }
    }
}
