/*
 * Events the viewer picker screen reports: an item picked, a route name finished editing, or back
 * pressed with the field's text.
 */
package com.garmevo.sw.ui.viewerpicker

sealed class ViewerPickerActivityAction {

    data class DidSelectItem(
        val item: ViewerPickerItem
    ) : ViewerPickerActivityAction()

    data class DidFinishEditingRouteInfo(val routeNameUnvalidated: String) : ViewerPickerActivityAction()

    data class DidSelectBack(val textFieldText: String) : ViewerPickerActivityAction()

}
