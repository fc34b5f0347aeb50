/*
 * Base presenter that binds a wrapped UI object to a lifecycle observer and runs its coroutines in
 * a scope built from that observer. It sends activity-for-result and permission requests through a
 * delegate that subclasses supply. Both contexts are fetched lazily on first use. A wrapped
 * VisibilityProducer has its show and hide events fed into the observer at construction.
 */
package com.garmevo.uicomponent.util

import android.content.Context
import android.content.Intent

import java.util.UUID

import kotlinx.coroutines.CoroutineScope

abstract class ViewPresenter(
    private val wrappedInstance: Any,
    private val contextProvider: () -> Context,
    private val extraResourceContextProvider: (() -> Context)?,
    val lifecycleObserver: LifecycleObserver<*>,
    private val lifecycleScope: CoroutineScope = LifecycleBoundScope(lifecycleObserver)
) : CoroutineScope by lifecycleScope {

    val id: String = UUID.randomUUID().toString()

    val context: Context by lazy { contextProvider() }

    val extraResourceContext: Context? by lazy { extraResourceContextProvider?.invoke() }

    init {
        if (wrappedInstance is VisibilityProducer) {
            lifecycleObserver.attachVisibilityEvents(wrappedInstance.visibilityObservable.event)
        }
    }

    /**
     * Called again on every request, because the presenter keeps no reference to the delegate.
     */
    abstract fun preparePresenterDelegate(): ViewPresenterDelegate

    suspend fun startActivityForResult(intent: Intent): ActivityResult {
        return preparePresenterDelegate().startActivityForResult(intent)
    }

    suspend fun requestPermissions(permissions: Array<String>): PermissionResult {
        return preparePresenterDelegate().requestPermissions(permissions)
    }

    suspend fun requestPermission(permission: String): PermissionResult {
        return requestPermissions(arrayOf(permission))
    }

    override fun toString(): String {
        return "ViewPresenter($wrappedInstance)"
    }
}
