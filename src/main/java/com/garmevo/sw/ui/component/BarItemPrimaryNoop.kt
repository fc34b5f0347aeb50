/*
 * Shared do-nothing callback for places that require a () -> Unit handler.
 */
package com.garmevo.sw.ui.component

private object BarItemPrimaryNoop : () -> Unit {
    override fun invoke() {}
}
