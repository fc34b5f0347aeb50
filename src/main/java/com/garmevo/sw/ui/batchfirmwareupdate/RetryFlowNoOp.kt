/*
 * A do-nothing function object for places that require a retry callback.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

private object RetryFlowNoOp : () -> Unit {
    override fun invoke() {}
}
