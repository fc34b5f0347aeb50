/*
 * Mirrors the device's firmware update progress flow into an Rx subject that the UI can observe,
 * and stops the collection when the view model is cleared.
 */
package com.garmevo.sw.viewmodels.device

import androidx.lifecycle.ViewModel
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexDevice
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FirmwareUpdateViewModel: ViewModel(), HasAldanexDevice {

    private var disposable: Disposable? = null

    private var progressJob: Job? = null

    /**
     * Reads 0 until the device flow emits its first value.
     */
    val progress: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    init {
        // Mirror the device's firmware update progress into the subject
        progressJob = aldanexDevice.firmwareUpdateProgress
            .onEach { progress.onNext(it) }
            .launchIn(Scopes.default())
    }

    override fun onCleared() {
        disposable?.dispose()
        // Cancelling the job stops the flow collection, so no progress is pushed after the view
        // model is cleared.
        progressJob?.cancel()
        super.onCleared()
    }
}
