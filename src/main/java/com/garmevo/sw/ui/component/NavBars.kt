/*
 * Builds the top navigation bars for screens with Compose Material. Each bar is a Column holding a
 * surface-coloured Row, then Views.Separator underneath. The Row holds an optional back button
 * followed by a zero-elevation TopAppBar of height Spacers.topNavBarHeight. The HotspotNavBar
 * overloads narrow step by step, from title resource to string to title composable, and end in
 * HotspotNavBarInternal, which MessagesNavBar also uses with a badged back button.
 * RadioMeshPillView reads two DeviceStatusBarViewModel streams through subscribeAsState and draws
 * its pill only while isNode is true.
 */
package com.garmevo.sw.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.subscribeAsState
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import kotlinx.coroutines.launch

/**
 * Applies to the whole NavBars object, so experimental coroutine APIs used anywhere inside it need
 * no per-call opt-in.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

object NavBars {

    /**
     * Resolves the title resource through LocalContext on every composition and passes the
     * resulting string to the String overload.
     */
    @Composable
    fun HotspotNavBar(
        @StringRes titleRes: Int,
        hotspotStatusViewModel: DeviceStatusBarViewModel,
        onBack: (() -> Unit)? = null,
        barItems: @Composable (RowScope.() -> Unit) = { }
    ) {
        HotspotNavBar(
            LocalContext.current.getString(titleRes),
            hotspotStatusViewModel, onBack, barItems
        )
    }

    /**
     * Wraps the plain string in Views.NavBarTitle so every title reaches the internal bar as a
     * composable slot.
     */
    @Composable
    fun HotspotNavBar(
        title: String,
        hotspotStatusViewModel: DeviceStatusBarViewModel,
        onBack: (() -> Unit)? = null,
        barItems: @Composable (RowScope.() -> Unit) = { }
    ) {

        HotspotNavBar(
            titleView = {
                Views.NavBarTitle(title)

            },
            hotspotStatusViewModel,
            onBack,
            barItems
        )
    }

    /**
     * Turns a nullable onBack into a nullable back-button slot: null onBack means no button, and
     * HotspotNavBarInternal then gives the title an 8.dp start inset. zIndex(1f) draws the button
     * above the TopAppBar wherever the two overlap.
     */
    @Composable
    fun HotspotNavBar(
        titleView: @Composable () -> Unit,
        hotspotStatusViewModel: DeviceStatusBarViewModel,
        onBack: (() -> Unit)? = null,
        barItems: @Composable (RowScope.() -> Unit) = { }
    ) {
        HotspotNavBarInternal(
            titleView,
            hotspotStatusViewModel,

            if (onBack != null) (@Composable { BackButton(Modifier.zIndex(1f), onBack) }) else null,
            barItems
        )
    }

    /**
     * Like HotspotNavBar, but onBack is required, so the badged back button is always shown,
     * carrying badgeCount.
     */
    @Composable
    fun MessagesNavBar(
        titleView: @Composable () -> Unit,
        hotspotStatusViewModel: DeviceStatusBarViewModel,
        onBack: () -> Unit,
        badgeCount : Int,
        barItems: @Composable (RowScope.() -> Unit) = { }
    ) {
        HotspotNavBarInternal(
            titleView,
            hotspotStatusViewModel,
            { BackButtonWithBadge(Modifier.zIndex(1f), badgeCount, onBack) },
            barItems
        )
    }

    /**
     * Same column, row and separator layout, but without the device view model. The back button
     * gets a plain Modifier with no zIndex, the TopAppBar gets no start inset, and the actions are
     * only barItems.
     */
    @Composable
    fun SettingsNavBar(
        modifier: Modifier = Modifier,
        titleView: @Composable () -> Unit,
        barItems: @Composable (RowScope.() -> Unit) = { },
        onBack: (() -> Unit)? = null,

        )  {
        // A null onBack yields a null slot, so the row below skips the button entirely instead of
        // drawing an empty one.
        val backButton: (@Composable () -> Unit)? =
            if (onBack != null) (@Composable { BackButton(Modifier, onBack) }) else null

        // The Column stacks the bar row above the separator, aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .background(Colors.surface),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //if back button provided display it
                if (backButton != null)
                    backButton()

                TopAppBar(
                    title = titleView,
                    modifier = Modifier
                        .height(Spacers.topNavBarHeight),
                    navigationIcon = null, actions = { barItems() },
                    backgroundColor = Colors.surface,
                    elevation = 0.dp
                )
            }

            // Draws the line under the bar row, so the separator spans the back button as well as
            // the TopAppBar.
            Views.Separator()
        }
    }

    /**
     * Layout shared by HotspotNavBar and MessagesNavBar. The caller's barItems are handed to
     * HotspotNavBarInternalContent together with the view model, and its invoke() runs inside the
     * TopAppBar's RowScope actions.
     */
    @Composable
    private fun HotspotNavBarInternal(
        titleView: @Composable () -> Unit,
        hotspotStatusViewModel: DeviceStatusBarViewModel,
        backButton: (@Composable () -> Unit)?,
        barItems: @Composable (RowScope.() -> Unit) = { }
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Row's own surface background matches the TopAppBar's backgroundColor, so the
            // back-button area and the bar read as one strip.
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .background(Colors.surface),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //if back button provided display it
                if (backButton != null)
                    backButton()

                // The start inset is 8.dp only when there is no back button; with one,
                // BackButton's own 8.dp start padding supplies the gap. After the caller's items
                // come the mesh pill and the device pill.
                TopAppBar(
                    title = titleView,
                    modifier = Modifier
                        .height(Spacers.topNavBarHeight)
                        .padding(
                            start = if (backButton != null) 0.dp else 8.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    navigationIcon = null, actions = {
                        with(HotspotNavBarInternalContent({ barItems() }, hotspotStatusViewModel)) { invoke() }
                    },
                    backgroundColor = Colors.surface,
                    elevation = 0.dp
                )
            }

            Views.Separator()
        }
    }

    /**
     * Standalone bar with an inline text title. It applies the same start-inset rule as the
     * hotspot bar, 0.dp with a back button and 8.dp without, and places barItems directly as
     * actions.
     */
    @Composable
    fun BasicNavBar(title: String, onBack: (() -> Unit)? = null, barItems: @Composable (RowScope.() -> Unit) = { }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .background(Colors.surface),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //if back button provided display it
                if (onBack != null)
                    BackButton(
                        Modifier.zIndex(1f),
                        onBack
                    )

                TopAppBar(
                    title = {
                        Views.NavBarTitle(title)
                    },
                    modifier = Modifier
                        .height(Spacers.topNavBarHeight).padding(
                            start = if (onBack != null) 0.dp else 8.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    navigationIcon = null,
                    actions = {

                        barItems()

                    },
                    backgroundColor = Colors.surface,
                    elevation = 0.dp
                )
            }

            Views.Separator()
        }
    }

    /**
     * The 40.dp width includes the 8.dp start padding, leaving 32.dp for the button content. Every
     * bar's back button uses this same spacing.
     */
    @Composable
    fun BackButton(modifier: Modifier, onClick: () -> Unit) {
        IconButton(onClick, modifier.width(40.dp).padding(
            start = 8.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        )) {
            Icon(painterResource(R.drawable.ic_back_button), contentDescription = null)
        }
    }

    /**
     * The badge drawable is rebuilt on each composition from the back-button drawable, with a
     * top-right badge in primaryAccent and no border. maximumCounter(99) limits how large a number
     * the badge displays.
     */
    @Composable
    fun BackButtonWithBadge(modifier: Modifier, badgeCount: Int, onClick: () -> Unit) {
        val context = LocalContext.current

        val badge = DrawableBadge.Builder(context)
            .drawableResId(R.drawable.ic_back_button)
            .badgeSize(R.dimen.badge_size)
            .badgePosition(BadgePosition.TOP_RIGHT)
            .badgeColor(R.color.primaryAccent)
            .showBorder(false)
            .maximumCounter(99)
            .build()

        // The library returns an Android Drawable, so it is rasterised with toBitmap and wrapped
        // as an ImageBitmap before Compose's Icon can draw it.
        val icon  = badge.get(badgeCount) .toBitmap().asImageBitmap()

        IconButton(onClick, modifier.width(40.dp)
            .padding(
                start = 8.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )) {
            // Color.Unspecified turns off Icon's content-colour tint, so the badge keeps its own
            // accent colour instead of being recoloured as one flat shape.
            Icon(bitmap = icon, contentDescription = null, Modifier.size(16.dp), tint = Color.Unspecified)
        }

    }

    /**
     * Icon-only action for a bar's actions slot. The icon is tinted primaryAccent unless the
     * caller overrides it, description is used as the accessibility label, and the default onClick
     * does nothing.
     */
    @Composable
    fun BarItemPrimary(
        @DrawableRes res: Int,
        description: String?=null,
        iconTintColor : Color = Colors.primaryAccent,
        onClick: () -> Unit={ }
    ) {
        IconButton(onClick) {
            Icon(painterResource(res), description, tint = iconTintColor)
        }
    }

    /**
     * Both values are collected as Compose state, so any emission from either stream recomposes
     * the pill. While isNode is false, nothing at all is emitted, including the trailing spacer.
     */
    @Composable
    fun RadioMeshPillView(viewModel: DeviceStatusBarViewModel, onClick: suspend () -> Unit) {

        val state = viewModel.meshGroupMembersInRange.subscribeAsState()
        val isNode = viewModel.isNode.subscribeAsState()

        if (isNode.value) {
            // The clickable lambda is not a suspend function, so the suspend onClick runs in this
            // composition-bound scope. Compose cancels that scope when the pill leaves
            // composition, for example when isNode turns false.
            val coroutineScope = rememberCoroutineScope()
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // RoundedCornerShape(50) means 50 percent corners, so at 32.dp height each end has
                // a 16.dp radius and the pill has fully round ends. clip comes before background
                // and clickable, so both the fill and the click ripple follow that shape.
                Row(
                    modifier = Modifier.height(32.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Colors.pillConnectedSurface).clickable(onClick = {
                            coroutineScope.launch {
                                onClick()
                            }
                        }),
                    verticalAlignment = Alignment.CenterVertically
                )
                {

                    // Inside the pill, content runs as 12.dp gap, 16.dp mesh icon, 8.dp gap, the
                    // count, then a 12.dp gap.
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .width(12.dp)
                    )

                    Icon(painter = painterResource(R.drawable.swui_mesh), tint = Color.Unspecified, contentDescription = "Mesh Radio", modifier = Modifier.size(16.dp))

                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .width(8.dp)
                    )

                    // Shows the stream's latest value in its toString form, so an Int value of 3
                    // appears as "3".
                    Text(state.value.toString(), style = TextStyles.BodyTextStyle14Bold(Colors.primaryOnSurface))

                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .width(12.dp)
                    )

                }
                // This 12.dp spacer sits outside the clipped clickable Row, so it separates the
                // pill from the next action without enlarging the tap area.
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier
                        .width(12.dp)
                )
            }

        }
    }
}
