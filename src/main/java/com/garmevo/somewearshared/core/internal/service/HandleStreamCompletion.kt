/*
 * Reacts to the end of a package stream. A null error means the stream finished normally: the
 * restart delay is reset and the stream is left as is. Any error first stops the stream, which
 * clears the started flag and any pending restart. A deadline or unavailable status then schedules
 * a new start; every other status leaves the stream stopped until something else starts it.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.sharedGrpcStatus
import com.garmevo.somewearshared.util.LoggerModule

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PackageStreamClient.handleStreamCompletion(error: Throwable?) {
    when {
        error == null -> {
            LoggerModule.provider(FlowCollector::class.simpleName ?: "").debug("startPackageStream: stream did complete")
            didMakeSuccessfulRequest()
            return
        }
        error.sharedGrpcStatus() == GrpcResult.Status.DEADLINE_EXCEEDED -> {
            LoggerModule.provider(FlowCollector::class.simpleName ?: "").debug("startPackageStream: deadline exceeded")
        }
        else -> {
            LoggerModule.provider(FlowCollector::class.simpleName ?: "").debug("startPackageStream: completed with error; ${error.message}")
        }
    }

    stopPackageStream()

    // Only a timed-out or unavailable stream is restarted
    when (error.sharedGrpcStatus()) {
        GrpcResult.Status.DEADLINE_EXCEEDED -> {
            // Resetting first makes a deadline restart wait the first delay, 1 s, while repeated
            // UNAVAILABLE endings step through 1, 3, 7 and then 15 s.
            didMakeSuccessfulRequest()
            restartPackageStreamAfterDelay()
        }
        GrpcResult.Status.UNAVAILABLE -> restartPackageStreamAfterDelay()
        else -> Unit
    }
}
