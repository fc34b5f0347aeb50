/*
 * Shows and dismisses coordinators' sheets; a single sheet is dismissed by its coordinator's
 * token.
 */
package com.garmevo.sw.ui.bottomsheet

interface BottomSheetPresenter {
    fun presentBottomSheetCoordinator(coordinator: BottomSheetCoordinator)
    fun dismissBottomSheetCoordinator(token: CoordinatorToken)
    fun dismissAllBottomSheets()
    fun isBottomSheetVisible(): Boolean
}
