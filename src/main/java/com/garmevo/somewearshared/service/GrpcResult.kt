/*
 * Wraps the result of a backend call as either a Success, which carries data and an optional
 * account id, or an Error, which carries a raw status code. Both keep the environment the call
 * went to. transform maps success data and passes errors through, and Status turns integer codes
 * into named values.
 */
package com.garmevo.somewearshared.service

/// ─── Result Types ─────────────────────────────────────────────────────────────
sealed class GrpcResult<out V> {
    abstract val environmentInfo: SharedEnvironmentInfo

    data class Success<out V>(val data: V, val userAccountId: String?, override val environmentInfo: SharedEnvironmentInfo) : GrpcResult<V>()

    data class Error<out V>(val statusCode: Int, override val environmentInfo: SharedEnvironmentInfo) : GrpcResult<V>() {
        val status: Status? = Status.fromCode(statusCode)
    }

    /**
     * Only a Success runs transformer. An Error is rebuilt under the new type with the same code
     * and environment.
     */
    inline fun <T> transform(transformer: (V) -> T): GrpcResult<T> =
        when (this) {
            is Success -> Success(transformer(this.data), this.userAccountId, this.environmentInfo)
            is Error -> Error(this.statusCode, this.environmentInfo)
        }

    enum class Status(val code: Int) {
        OK(0),
        CANCELLED(1),
        UNKNOWN(2),
        INVALID_ARGUMENT(3),
        DEADLINE_EXCEEDED(4),
        NOT_FOUND(5),
        ALREADY_EXISTS(6),
        PERMISSION_DENIED(7),
        RESOURCE_EXHAUSTED(8),
        FAILED_PRECONDITION(9),
        ABORTED(10),
        OUT_OF_RANGE(11),
        UNIMPLEMENTED(12),
        INTERNAL(13),
        UNAVAILABLE(14),
        DATA_LOSS(15),
        UNAUTHENTICATED(16);

        companion object {
            /**
             * Tries the code as an array index first and falls back to a scan. fromCode(5) gives
             * NOT_FOUND, and fromCode(99) gives null.
             */
            fun fromCode(code: Int): Status? =
                values().getOrNull(code)
                    ?.takeIf { it.code == code }
                    ?: values().firstOrNull { it.code == code }
        }
    }

    class StatusException(
        message: String,
        statusCode: Int
    ) : RuntimeException(message) {
        val status: Status? = Status.fromCode(statusCode)
    }
}
