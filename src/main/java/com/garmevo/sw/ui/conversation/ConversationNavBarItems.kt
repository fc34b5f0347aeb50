/*
 * Puts a single primary add button in the conversation nav bar; a tap forwards to the fragment's
 * delegate when one is set.
 */
package com.garmevo.sw.ui.conversation

import androidx.compose.runtime.Composable

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.NavBars

@Composable
internal fun ConversationNavBarItems(
    fragment: ConversationFragment
) {
    NavBars.BarItemPrimary(
        res = R.drawable.ic_add_circle_solid,
        description = "Add",
        onClick = { fragment.delegate?.conversationFragmentDidPressAdd() }
    )
}
