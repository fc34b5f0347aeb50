package com.garmevo.sw.ui.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.TextStyles

// Validation message shown below a text field; empty when there is no error.
internal fun textFieldErrorViewContent(
    error: LocalValidationUtil.Error?,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(modifier = Modifier.height(4.dp))
    val description = if (error != null) LocalContext.current.getString(error.description()) else ""
    Text(
        description,
        style = TextStyles.BodyTextStyle13(Colors.error),
    )
}
