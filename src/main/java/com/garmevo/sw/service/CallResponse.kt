/*
 * Pairs a Retrofit call with the raw response it produced.
 */
package com.garmevo.sw.service

import retrofit2.Call
import retrofit2.Response

data class CallResponse<T>(
    val call: Call<T>,
    val rawResponse: Response<T>
)
