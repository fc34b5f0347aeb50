/*
 * Looks up place, region and country names for a coordinate through a Retrofit client that each
 * instance builds once. The raw JSON body is handed to MapboxGeocodeJsonResponse.parse.
 */
package com.garmevo.sw.service

import com.mapbox.mapboxsdk.Mapbox
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate

import okhttp3.OkHttpClient

import org.json.JSONObject

import retrofit2.Retrofit

class MapboxServiceImpl : MapboxService {

    companion object : Log()

    private val baseUrl = "https://api.mapbox.com"
    private val api: MapboxApi = run {
        val httpClient = OkHttpClient.Builder().build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .build()

        retrofit.create(MapboxApi::class.java)
    }

    override suspend fun getGeocode(coordinate: Coordinate): MapboxGeocodeJsonResponse? {
        // Without an access token from the Mapbox SDK, no request is sent and the lookup yields
        // null.
        val accessToken = Mapbox.getAccessToken() ?: return null

        val geocode = api.getGeocode(
            coordinate.latitude,
            coordinate.longitude,
            "place,region,country",
            accessToken
        )
        // A transport failure makes suspend return null, and a non-2xx reply has no body, so both
        // cases end in null.
        val response = geocode.suspend()

        return response?.rawResponse?.body()?.let {
            val json = JSONObject(it.string())
            MapboxGeocodeJsonResponse.parse(json)
        }
    }
}
