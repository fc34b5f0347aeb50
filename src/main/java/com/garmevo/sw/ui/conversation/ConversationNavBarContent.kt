package com.garmevo.sw.ui.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.garmevo.somewearshared.user.NoActiveWorkspaceBannerController
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.sos.SosBanner
import com.garmevo.sw.ui.user.NoActiveWorkspaceBanner

/**
 * The Messages tab's bar: the hotspot nav bar with the add button, then the SOS and
 * no-active-workspace banners.
 */
@Composable
internal fun ConversationNavBarContent(
    title: String,
    fragment: ConversationFragment,
    noActiveWorkspaceBannerController: NoActiveWorkspaceBannerController,
) {
    Column {
        NavBars.HotspotNavBar(title, fragment.viewModel) { ConversationNavBarItems(fragment) }
        SosBanner(fragment.viewModel.sosBannerController)
        NoActiveWorkspaceBanner(noActiveWorkspaceBannerController)
    }
}
