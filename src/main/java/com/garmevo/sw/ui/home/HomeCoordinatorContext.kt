package com.garmevo.sw.ui.home

import com.garmevo.somewearshared.user.NoActiveWorkspaceBannerController

/**
 * What the home screen shares with its tabs: HomeCoordinator stores it in CoordinatorContext under
 * this class's qualified name, and the tab screens look it up there.
 */
class HomeCoordinatorContext {
    val noActiveWorkspaceBannerController = NoActiveWorkspaceBannerController()
}
