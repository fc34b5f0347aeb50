/*
 * Compose helpers that read the current Android Context from the composition to fetch strings, and
 * wrap Material's Icon so callers pass drawable and string resource ids instead of a painter and
 * text.
 */
package com.garmevo.sw.ui.component

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
fun context(): Context = LocalContext.current

@Composable
fun string(@StringRes id: Int): String = context().getString(id)

/**
 * The default tint is the current content color with the current content alpha applied; when
 * descriptionRes is null the content description is null.
 */
@Composable
fun Icon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier.wrapContentSize(),
    @StringRes descriptionRes: Int? = null,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) = Icon(
    painter = painterResource(icon),
    contentDescription = descriptionRes?.let { context().getString(it) },
    modifier = modifier,
    tint = tint
)
