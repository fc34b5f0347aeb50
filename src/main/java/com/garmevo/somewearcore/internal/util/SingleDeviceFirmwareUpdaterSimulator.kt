/*
 * Fakes a firmware update without any device. update() suspends while a coroutine on
 * Scopes.default() posts progress 0, 10, up to 90 at three-second steps. It then resumes the
 * caller with Success or Error, chosen at random.
 */
package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SingleDeviceFirmwareUpdaterSimulator : SingleDeviceFirmwareUpdater {
    companion object : Log()

    override val progressValue: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
    private var continuation: Continuation<FirmwareUpdateResult>? = null
    override suspend fun update(): FirmwareUpdateResult {
        return suspendCoroutine {
            continuation = it
            Scopes.default().launch {
                updateStub()
            }
        }
    }

    private suspend fun updateStub() {
        // nextInt(5) yields 0 to 4; the even values 0, 2 and 4 fail, so about three in five runs
        // end in Error.
        val shouldFail = Random.nextInt(5) % 2 == 0
        // Ten steps of three seconds take about 30 seconds; the last progress value posted is 90,
        // never 100.
        repeat(10) {
            progressValue.onNext(10 * it)
            delay(3000L)
        }
        val result = if (shouldFail) FirmwareUpdateResult.Error else FirmwareUpdateResult.Success
        continuation?.resume(result)
    }
}
