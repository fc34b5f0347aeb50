/*
 * Bridges one map download session to coroutine callers: configure forwards the session's progress
 * into this object's subject and turns the session's finish callback into a resume of the
 * suspended awaitDownloadResult call. Await before the session finishes, because a finish with no
 * stored continuation resumes nothing.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.extension.resumeIfActive
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds map download data for a single map download session.
 */
class MapDownloadMetadata {
    val sessionId: String = UUID.randomUUID().toString()
    val progress: PublishSubject<Int> = PublishSubject.create<Int>()
    private val disposable = CompositeDisposable()
    /**
     * Holds only one waiter, so a second awaitDownloadResult call replaces the first.
     */
    private var continuation: CancellableContinuation<SingleMapDownloadSession.DownloadResult>? = null

    suspend fun awaitDownloadResult(): SingleMapDownloadSession.DownloadResult
        = suspendCancellableCoroutine { continuation = it }

    fun configure(mapDownloadSession: SingleMapDownloadSession) {
        mapDownloadSession.progress.subscribeBy { progress.onNext(it) }.addTo(disposable)
        // Cleared after resuming, so a repeated finish callback does nothing.
        mapDownloadSession.onSessionFinished = {
            continuation?.resumeIfActive(it)
            continuation = null
        }
    }
}
