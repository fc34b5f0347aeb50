@file:JvmName("RelayServiceKt")

package com.garmevo.sw.service

import com.garmevo.somewearshared.util.LoggerModule

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback

/**
 * Transport failures are logged and resume with null. Every HTTP response, error statuses
 * included, resumes with a CallResponse.
 */
suspend fun <T : Any> Call<T>.suspend(): CallResponse<T>? = suspendCoroutine { cont ->
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("onFailure: ${call.request().method} ${
                call.request().url
            }; ${t.message}")
            cont.resume(null)
        }

        override fun onResponse(call: Call<T>, rawResponse: retrofit2.Response<T>) {
            cont.resume(CallResponse(call, rawResponse))
        }
    })
}

/**
 * Null on non-2xx responses or a missing body.
 */
fun <T : Any> CallResponse<T>.body(): Response<T>? =
    rawResponse.body()?.let {
        Response(
            it,
            rawResponse.headers().get("x-user-account-id")
        )
    }
