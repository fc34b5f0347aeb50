package com.garmevo.sw.utils

/**
 * The three named failures map one to one. Every other result becomes FailureOther, even one that
 * is not a failure.
 */
internal fun SingleMapDownloadSession.DownloadObserver.ObserverResult.toErrorResult(): SingleMapDownloadSession.DownloadResult = when (this) {
    is SingleMapDownloadSession.DownloadObserver.ObserverResult.FailureConnection -> SingleMapDownloadSession.DownloadResult.FailureConnection
    is SingleMapDownloadSession.DownloadObserver.ObserverResult.FailureServer -> SingleMapDownloadSession.DownloadResult.FailureServer
    is SingleMapDownloadSession.DownloadObserver.ObserverResult.FailureMaxSpaceReached -> SingleMapDownloadSession.DownloadResult.FailureMaxSpaceReached
    else -> SingleMapDownloadSession.DownloadResult.FailureOther
}
