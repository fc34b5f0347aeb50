/*
 * Implementers get the shared WeatherSource instance through this default getter.
 */
package com.garmevo.sw.model.sources

interface HasWeatherSource {
    val weatherSource: WeatherSource
        get() = WeatherSource.instance
}
