/*
 * Declares an SOS banner's observable state, whether it shows and which users it lists, plus a
 * stream of actions.
 */
package com.garmevo.sw.ui.sos

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface SosBannerViewModel {
    val shouldShow: MutableStateFlow<Boolean>
    val users: MutableStateFlow<List<SosUser>>
    val actions: MutableSharedFlow<SosBannerAction>
}
