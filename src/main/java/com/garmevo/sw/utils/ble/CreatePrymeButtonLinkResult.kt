/*
 * Declares three outcome constants, in the order ExpectedCancellation, Success, Error.
 */
package com.garmevo.sw.utils.ble

enum class CreatePrymeButtonLinkResult {
    ExpectedCancellation, Success, Error
}
