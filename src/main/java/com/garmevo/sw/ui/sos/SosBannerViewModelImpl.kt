/*
 * Banner state starts hidden with no users; actions has no replay, so collectors miss actions
 * emitted before they start.
 */
package com.garmevo.sw.ui.sos

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SosBannerViewModelImpl : SosBannerViewModel {
    override val shouldShow = MutableStateFlow(false)
    override val users = MutableStateFlow(emptyList<SosUser>())
    override val actions = MutableSharedFlow<SosBannerAction>()
}
