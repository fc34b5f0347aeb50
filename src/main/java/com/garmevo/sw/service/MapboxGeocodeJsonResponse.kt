/*
 * Turns a Mapbox reverse-geocode JSON body into place, region and country names, taking the "text"
 * of the first three entries of "features" by position. Any missing key, a feature count below
 * three or malformed JSON is logged and gives null.
 */
package com.garmevo.sw.service

import com.garmevo.somewearcore.api.Log

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MapboxGeocodeJsonResponse(
    val place: String,
    val region: String,
    val country: String
) {
    companion object : Log() {
        fun parse(fromJson: JSONObject): MapboxGeocodeJsonResponse? {
            try {
                val features = JSONArray(fromJson.getString("features"))
                // Meaning comes only from position: index 0 is read as the place, 1 as the region
                // and 2 as the country.
                val placeText = JSONObject(features.get(0).toString()).getString("text")
                val regionText = JSONObject(features.get(1).toString()).getString("text")
                val countryText = JSONObject(features.get(2).toString()).getString("text")

                return MapboxGeocodeJsonResponse(placeText, regionText, countryText)

            } catch (e: JSONException) {
                log.error("could not parse features from geocode response")
            }

            return null
        }
    }
}
