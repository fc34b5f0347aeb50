package com.garmevo.sw.ui.map

import androidx.compose.runtime.Composable

/** The map owner's compose layer until the first scene sets its own content: it shows nothing. */
@Composable
fun MainActivityScreen() {
}
