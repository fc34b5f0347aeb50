package com.garmevo.sw.ui.home

/**
 * Events HomeActivity emits to HomeCoordinator.
 */
sealed class HomeAction {
    object DidHideConversationTab : HomeAction()
    object DidSetupActivityAndFragments : HomeAction()
}
