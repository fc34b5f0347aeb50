/*
 * Shows the NFC pairing prompt for a pair state, in the primary accent colour with 16 dp padding,
 * inside a row.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.uicomponent.device.NfcViewModel

@Composable
fun RowScope.NfcPairLabel(
    state: NfcViewModel.NfcPairState,
) {
    // Disabled, None and Error share the pair-new string, while Pairing shows the searching
    // string.
    val label = when (state) {
        NfcViewModel.NfcPairState.Disabled,
        NfcViewModel.NfcPairState.None,
        NfcViewModel.NfcPairState.Error,
        -> context().getString(R.string.swui_nfc_pair_new)

        NfcViewModel.NfcPairState.Pairing -> context().getString(R.string.swui_nfc_pair_searching)

        // Paired gives an empty label, but the Text and its padding are still laid out.
        NfcViewModel.NfcPairState.Paired -> ""
    }
    Text(
        text = label,
        modifier = Modifier.padding(16.dp),
        style = TextStyles.BodyTextStyle16(Colors.primaryAccent)
    )
}
