/*
 * Lets a holder hand out the view that shows a message's sending channel indicators.
 */
package com.garmevo.sw.ui.messages.holders

import android.view.View

interface SendingChannelStateViewHolder {
    fun getChannelStateView(): View
}
