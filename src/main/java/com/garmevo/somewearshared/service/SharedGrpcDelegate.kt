package com.garmevo.somewearshared.service

/**
 * Custom delegate type provided when instantiating the [SharedGrpcClientImpl].
 */
interface SharedGrpcDelegate: UnaryGrpcDelegate, StreamGrpcDelegate {
    fun start()

    /**
     * Requests require auth unless requiresAuth is set to false.
     */
    class Metadata(
        val userAccountId: String? = null,
        val requestId: Int? = null,
        val requiresAuth: Boolean = true
    )

    companion object {
        val emptyBytes = ByteArray(0)
    }
}
