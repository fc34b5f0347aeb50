package com.garmevo.somewearshared.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Provides the view model's coroutine scope and registers the view model with the [ContainerRegistry].
 */
open class BaseViewModel: ViewModel(), ViewModelInterface {

    // region Config

    override val scope: CoroutineScope = viewModelScope

    // endregion Config

    // region Properties

    private val instanceId = ContainerRegistry.buildInstanceId()
    /**
     * All instances of a class share this key and are told apart by instanceId. simpleName is null
     * for anonymous classes, so the !! throws for an anonymous subclass.
     */
    private val containerKey = this::class.simpleName!!

    // endregion Properties

    // region Overrides

    override fun onCreate() {
        // Constructing the view model does not register it. Registration happens only when
        // onCreate is called.
        ContainerRegistry.instance.onCreate(containerKey, this, instanceId, scope)
    }

    /**
     * Made public so it can be called from outside. It unregisters with the same key and id used
     * in onCreate.
     */
    public override fun onCleared() {
        super.onCleared()
        ContainerRegistry.instance.onDestroy(containerKey, instanceId)
    }

    // endregion Overrides

}
