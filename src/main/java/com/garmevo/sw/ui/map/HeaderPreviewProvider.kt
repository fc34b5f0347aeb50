/*
 * Supplies a one-element sequence of string resource ids, filters_status, as parameters for
 * Compose previews.
 */
package com.garmevo.sw.ui.map

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.garmevo.sw.R

class HeaderPreviewProvider : PreviewParameterProvider<Int> {

  override val values: Sequence<Int> = listOf(
    R.string.filters_status,
  ).asSequence()
}
