/*
 * Draws the inside of a group members button within a Row: a group icon tinted with the secondary
 * on-surface color, followed by the member count styled by the activity.
 */
package com.garmevo.sw.ui.messages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Icon

class GroupMembersButtonContent(
    private val numGroupMembers: Int,
    private val activity: MessagesActivity
) {

    /**
     * As a member extension on RowScope, it needs both a RowScope and this instance in scope, for
     * example with(content) { Content() } inside a Row.
     */
    @Composable
    fun RowScope.Content() {
        Icon(
            icon = R.drawable.ic_group_icon,
            modifier = Modifier.padding(start = 4.dp),
            tint = Colors.secondaryOnSurface
        )

        Text(
            text = numGroupMembers.toString(),
            modifier = Modifier.padding(start = 2.dp, end = 4.dp),
            style = activity.GroupMembersTextStyle
        )
    }

}
