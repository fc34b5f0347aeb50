/*
 * Declares a single callback, didSelectBack, which implementers use to handle a back selection.
 */
package com.garmevo.sw.ui.offlinemaps

interface RemovableSceneCoordinator {
    fun didSelectBack()
}
