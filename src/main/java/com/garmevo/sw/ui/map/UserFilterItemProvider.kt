/*
 * Gives Compose previews one sample UserFilterItem to render.
 */
package com.garmevo.sw.ui.map

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.garmevo.sw.ui.contact.ContactId

/**
 * UserFilterItemProvider class to override preview parameter for preview
 *
 */
class UserFilterItemProvider : PreviewParameterProvider<UserFilterItem> {
    /**
     * A one-item list turned into a sequence with an empty ContactId, selected and not locked.
     */
    override val values = listOf(
        UserFilterItem(ContactId(""), "dkkgkgkkkdkdkdkkdkdkd dkkdkdkdkkdkdkdkdkdkdkdkkdkdkdkdkdkdkdk", true, false)
    ).asSequence()
}
