package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.map.JumpToUsersDestination

/**
 * Hands a jump-to-users destination to the delayed deeplink processing.
 */
internal fun MapHomeCoordinator.processJumpToUsersDeeplink(mapSceneDeeplink: JumpToUsersDestination) {
    // Routes through processDelayedDeeplink rather than handling the destination here.
    processDelayedDeeplink(mapSceneDeeplink)
}
