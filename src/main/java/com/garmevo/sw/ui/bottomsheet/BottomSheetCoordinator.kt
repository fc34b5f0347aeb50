/*
 * Contract for content shown by a BottomSheetPresenter: identified by token, told why it was
 * removed.
 */
package com.garmevo.sw.ui.bottomsheet

import android.view.View

interface BottomSheetCoordinator {
    val token: CoordinatorToken
    val contentView: View?
    fun onRemoved(dismissReason: BottomSheetDismissReason)
}
