/*
 * Values passed to BottomSheetCoordinator.onRemoved saying why its sheet was taken away.
 */
package com.garmevo.sw.ui.bottomsheet

enum class BottomSheetDismissReason {
    Programmatic,
    SheetInteraction,
    Replaced;
}
