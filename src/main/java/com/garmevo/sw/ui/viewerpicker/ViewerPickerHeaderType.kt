/*
 * Sections of the viewer picker list; each maps to one header title.
 */
package com.garmevo.sw.ui.viewerpicker

enum class ViewerPickerHeaderType {
    RouteName,
    TrackingViewer,
    DefaultViewer,
    WorkspaceMember,
    ShareWith
}
