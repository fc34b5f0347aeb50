/*
 * Holds the banner's visibility state, which starts hidden, and a shared flow of user actions that
 * NoActiveWorkspaceBannerController collects.
 */
package com.garmevo.somewearshared.user

import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Presenter

class NoActiveWorkspaceBannerViewModel {
    val isVisible = CommonStateFlow(false)
    val actions = CommonSharedFlow<Action>()
    sealed interface Action {
        class DidSelect(val presenter: Presenter) : Action
        object DidDismiss : Action
    }
}
