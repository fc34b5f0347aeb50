/*
 * Two sizes of scroll padding footer: small or large.
 */
package com.garmevo.sw.ui.component

enum class ScrollPaddingFooterSize {
    Small,
    Large
}
