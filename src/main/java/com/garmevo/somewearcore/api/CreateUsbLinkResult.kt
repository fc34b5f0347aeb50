package com.garmevo.somewearcore.api

/** Result of a create USB link request by the client
 */
sealed interface CreateUsbLinkResult {
    /** The USB link has been created successfully. */
    data object Success: CreateUsbLinkResult

    /** Couldn't create a USB link */
    data class Error(val code: CreateUsbLinkError): CreateUsbLinkResult

    /**
     * False for Success and for any Error whose code differs from the one given.
     */
    fun isError(error: CreateUsbLinkError): Boolean {
        val thisError = (this as? Error) ?: return false
        return thisError.code == error
    }
}
