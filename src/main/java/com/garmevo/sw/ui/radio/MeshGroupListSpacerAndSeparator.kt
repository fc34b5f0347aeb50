/*
 * Draws a section spacer followed by a separator line inside a lazy list item.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmevo.sw.ui.component.Views

@Composable
fun LazyItemScope.MeshGroupListSpacerAndSeparator() {
    Views.SectionSpacer()
    Views.SeparatorLine()
}
