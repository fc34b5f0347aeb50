package com.garmevo.somewearcore.exception

/**
 * Exception thrown when a size limit has been exceeded.
 * @param message The exception message.
 */
class SizeLimitExceededException(
    message: String,
) : kotlin.Exception(
    message,
)
