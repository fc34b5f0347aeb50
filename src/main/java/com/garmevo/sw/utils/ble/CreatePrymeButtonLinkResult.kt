package com.garmevo.sw.utils.ble

internal enum class CreatePrymeButtonLinkResult {
    ExpectedCancellation, Success, Error
}
