/*
 * Lists the two user actions the SOS banner view can emit.
 */
package com.garmevo.sw.ui.sos

enum class SosBannerAction {
    DidSelectBanner, DidSelectDismiss
}
