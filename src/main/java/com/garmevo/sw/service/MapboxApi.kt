/*
 * Retrofit interface for Mapbox reverse geocoding: the path puts longitude before latitude, joined
 * by an encoded comma, and passes result types and the access token as query parameters.
 */
package com.garmevo.sw.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MapboxApi {
    @GET("/geocoding/v5/mapbox.places/{longitude}%2C{latitude}.json")
    fun getGeocode(
        @Path("latitude")
        latitude: Double,
        @Path(value = "longitude", encoded = true)
        longitude: Double,
        @Query(value = "types", encoded = true)
        types: String,
        @Query(value = "access_token", encoded = true)
        accessToken: String
    ): Call<ResponseBody>
}
