/*
 * Plain Exception subclass that carries only a message and adds no fields.
 */
package com.garmevo.somewearshared.core.exception

class SizeLimitExceededException(
    message: String
) : Exception(message)
