/*
 * Renders a screen showing, for one outgoing message, the delivery status on each transmission
 * channel. onCreate binds the view model and installs OutgoingDetailsPage as the page content.
 * That page collects the view model's channel list as Compose state and draws a header item
 * followed by one row per channel. Each row picks a backhaul or a regular channel layout. It then
 * chooses a right-hand view from the channel's status (sending, delivered, error or disabled), and
 * every right-hand view is drawn by RightIconTitleStackedView using the text styles held as
 * fields.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.ChannelStateViewModel
import com.garmevo.sw.model.entities.message.UserViewModel
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Icon
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.VerticalSpacer
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.ui.component.string

/**
 * Activity whose whole UI is Compose content installed through setPageContent. All composables
 * below are members so they can read viewModel and the shared style fields directly.
 */
class MessageDetailsActivity : AppBarActivity() {
    private val log: Logger = LoggerModule.provider(MessageDetailsActivity::class.simpleName.orEmpty())
    /**
     * Assigned in onCreate before setPageContent runs, so every composable that reads it sees an
     * initialized value. Reading it before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MessageDetailsViewModel

    /**
     * Title styles for the right-hand status: sent uses the default body style, sending is italic
     * tertiary, disabled is tertiary but upright, and error uses the error color.
     */
    val sentStyle = TextStyles.BodyTextStyle16()
    val sendingStyle = TextStyles.BodyTextStyle16(Colors.tertiaryOnSurface).copy(fontStyle = FontStyle.Italic)
    val disabledStyle = TextStyles.BodyTextStyle16(Colors.tertiaryOnSurface)
    val errorStyle = TextStyles.BodyTextStyle16(Colors.error)
    val rightViewSubtitleStyle = TextStyles.BodyTextStyle13(Colors.secondaryOnSurface)
    val smallPageHeaderStyle = TextStyles.BodyTextStyle13(Colors.tertiaryOnSurface)
    private val channelIconTint = Colors.rowLeftIconTint
    private val rowLeftTextStyle = TextStyles.BodyTextStyle16(Colors.primaryOnSurface)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the instance scoped to this activity, so it survives
        // configuration changes. The factory lambda is only invoked when no stored instance exists
        // yet.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory { MessageDetailsViewModel() },
            ).get(MessageDetailsViewModel::class.java)
        val pageTitle = getString(R.string.message_details_nav_bar)
        // The lambda becomes the Compose content under an app bar titled with the resolved page
        // title.
        setPageContent(pageTitle) {
            OutgoingDetailsPage()
        }
    }

    @Composable
    fun OutgoingDetailsPage() {
        // Reading the collected state inside composition subscribes this function, so any new
        // channel list recomposes the page.
        val channelList = viewModel.channelViewModels.collectAsState().value
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The header is always the first lazy item, so an empty channel list still shows the
            // header alone.
            item { TransmissionStatusRow() }
            // No key is given, so rows are identified by position in the list rather than by
            // channel.
            items(channelList) { channelViewModel ->
                OutgoingChannelRow(channelViewModel)
            }
        }
    }

    @Composable
    fun TransmissionStatusRow() {
        // The spacer and the row are both emitted into the same lazy item, so the spacer adds 16dp
        // above the header text.
        VerticalSpacer(16.dp)
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(Spacers.rowPaddingValues)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.swui_transmission_status),
                modifier = Modifier.wrapContentHeight(),
                style = smallPageHeaderStyle,
            )
        }
    }

    @Composable
    fun OutgoingChannelRow(
        @PreviewParameter(ChannelStateViewModelProvider::class) channelViewModel: ChannelStateViewModel,
    ) {
        // Inside the LazyColumn the maximum height is unbounded, so fillMaxHeight has no effect
        // and the fixed height sets the row size.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .height(Spacers.defaultRowHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Backhaul entries get their own icon, title and status texts; every other entry uses
            // the per-channel layout.
            if (channelViewModel.isBackhaulChannel){
                BackhaulRow(channelViewModel)
            }else {
                ChannelRow(channelViewModel)
            }
        }
    }

    // Right-hand status column: fills the remaining row width after the left channel view
    private fun RowScope.RightViewModifier(): Modifier =
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 16.dp)
            .weight(1f)

    @Composable
    fun ChannelRow(channelState: ChannelStateViewModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacers.rowPaddingValues)
                .background(Colors.surface),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The channel decides both the icon and the title. A channel that toDisplayName does
            // not map yields an empty title.
            LeftChannelView(Modifier.wrapContentSize(), iconForChannel(channelState.channel), channelState.channel.toDisplayName(context()))

            val rightViewModifier = RightViewModifier()

            // Delivered is the only terminal status shown as success; any other terminal status
            // goes to the error view. Every non-terminal status shows as sending.
            if (channelState.channelStatus.isTerminal){
                if (channelState.channelStatus == DevicePayloadStatus.Delivered) {
                    RightDeliveredView(
                        rightViewModifier,
                    )
                } else {
                    RightErrorView(
                        rightViewModifier,
                        channelState.channel,
                        channelState.errorReason,
                    )
                }
            } else {
                RightSendingView(
                    rightViewModifier,
                )
            }
        }
    }

    @Composable
    fun LeftChannelView(modifier: Modifier, iconRes: Int, title: String) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // sizeIn with equal minimum and maximum pins the channel icon to exactly 20dp square.
            Icon(
                icon = iconRes,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .sizeIn(20.dp, 20.dp, 20.dp, 20.dp),
                tint = channelIconTint,
            )

            Text(
                text = title,
                style = rowLeftTextStyle,
            )
        }
    }
    /**
     * Radio maps to the mesh icon and Cellular to the cell tower. Satellite, and any other
     * channel, falls through to the satellite sky icon.
     */
    private fun iconForChannel(channel: DevicePayloadChannel): Int = when (channel) {
            DevicePayloadChannel.Radio -> R.drawable.swui_mesh
            DevicePayloadChannel.Cellular -> R.drawable.swui_cell_tower
            else -> R.drawable.swui_sat_sky
    }

    @Composable
    fun BackhaulRow(channelState: ChannelStateViewModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacers.rowPaddingValues)
                .background(Colors.surface),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only Cellular gets the cell backhaul icon; every other channel gets the satellite
            // backhaul icon. The title is the same backhaul string whatever the channel.
            LeftChannelView(Modifier.wrapContentSize(), when(channelState.channel) {
                DevicePayloadChannel.Cellular -> R.drawable.swui_ic_cell_backhaul
                else -> R.drawable.swui_ic_sat_backhaul
            }, string(R.string.swui_backhaul))

            val rightViewModifier = RightViewModifier()

            // Same status dispatch as ChannelRow, except that delivery also credits the hotspot
            // user and errors use backhaul-specific subtitles.
            if (channelState.channelStatus.isTerminal) {
                if (channelState.channelStatus == DevicePayloadStatus.Delivered) {
                    RightBackhaulDeliveredView(rightViewModifier, channelState.hotspotUser)
                } else {
                    RightBackhaulErrorView(rightViewModifier, channelState.errorReason)
                }
            } else {
                RightSendingView(rightViewModifier)
            }
        }
    }

    @Composable
    fun RightDeliveredView(modifier: Modifier) {
        RightIconTitleStackedView(
            modifier = modifier,
            iconRes = R.drawable.ic_check_plain,
            iconTint = Colors.tertiaryAccent,
            title = stringResource(R.string.swui_payload_delivered),
            titleStyle = sentStyle
        )
    }

    @Composable
    fun RightBackhaulDeliveredView(modifier: Modifier, backhaulUser: UserViewModel?) {
        // Only a UserViewModel.User supplies a name. For example, a null hotspotUser or any other
        // subtype falls back to the generic backhaul node name in the "via" subtitle.
        val sharer: String = when (backhaulUser) {
            is UserViewModel.User -> backhaulUser.displayName
            else -> stringResource(R.string.swui_backhaul_node_name)
        }
        RightIconTitleStackedView(
            modifier = modifier,
            iconRes = R.drawable.ic_check_plain,
            iconTint = Colors.tertiaryAccent,
            title = stringResource(R.string.swui_payload_delivered),
            titleStyle = sentStyle,
            subtitle = stringResource(R.string.swui_backhaul_via, sharer),
            subtitleStyle = rightViewSubtitleStyle
        )
    }

    @Composable
    fun RightBackhaulErrorView(modifier: Modifier, errorReason: PayloadErrorReason? = null) {
        // The title matches the regular error view; only the subtitle depends on the backhaul
        // reason.
        val title = stringResource(R.string.swui_payload_error)
        val subtitleString = errorReason.getBackhaulErrorSubtitle()
        // stringResource is only called for a resolved id. Reasons with no subtitle mapping,
        // including a null reason, leave the subtitle null, so no subtitle line is drawn.
        val subtitle = if (subtitleString != null) stringResource(subtitleString) else null
        RightIconTitleStackedView(
            modifier = modifier,
            title = title,
            titleStyle = errorStyle,
            subtitle = subtitle,
            subtitleStyle = rightViewSubtitleStyle
        )
    }

    @Composable
    fun RightSendingView(modifier: Modifier) {
        // No icon and no subtitle, so only the italic sending title appears.
        RightIconTitleStackedView(
            modifier = modifier,
            title = stringResource(R.string.swui_payload_sending),
            titleStyle = sendingStyle
        )
    }

    @Composable
    fun RightErrorView(
        modifier: Modifier,
        channel: DevicePayloadChannel,
        errorReason: PayloadErrorReason? = null,
    ) {
        // A disabled channel is shown as such rather than as an error
        if (errorReason == PayloadErrorReason.ChannelDisabled) {
            // Drawn as a plain disabled-style title with no icon or subtitle.
            RightIconTitleStackedView(
                modifier = modifier,
                title = string(R.string.swui_payload_channel_disabled),
                titleStyle = disabledStyle,
            )
        } else {
            // Only Radio errors carry the not-found subtitle. For example, a failed Cellular
            // channel shows just the error title.
            val subTitle = if (channel == DevicePayloadChannel.Radio) stringResource(R.string.swui_payload_radio_error_not_found) else null
            RightIconTitleStackedView(
                modifier = modifier,
                title = stringResource(R.string.swui_payload_error),
                titleStyle = errorStyle,
                subtitle = subTitle,
                subtitleStyle = rightViewSubtitleStyle,
            )
        }
    }

    @Composable
    fun RightIconTitleStackedView(
        modifier: Modifier,
        iconRes: Int? = null,
        iconTint: Color? = null,
        title: String,
        titleStyle: TextStyle,
        subtitle: String? = null,
        subtitleStyle: TextStyle? = null
    ) {
        // End alignment right-aligns both the title row and the subtitle within the space given by
        // RightViewModifier.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional; with iconRes null the title row holds only the text. A
                // missing tint falls back to Color.Unspecified.
                if (iconRes != null) {
                    // sizeIn here sets only a 14dp minimum width and height and leaves the maximum
                    // unbounded.
                    Icon(
                        icon = iconRes,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .sizeIn(14.dp, 14.dp),
                        tint = iconTint ?: Color.Unspecified,
                    )
                }

                Text(
                    text = title,
                    style = titleStyle,
                )
            }
            // The subtitle line exists only when a subtitle is given. Its style falls back to
            // titleStyle when subtitleStyle is null.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = subtitleStyle ?: titleStyle,
                )
            }
        }
    }

    /**
     * Extension on a nullable receiver, so a null reason reaches the else branch and yields no
     * subtitle. Only HotspotQueueFull and BackhaulNotFound produce a string id.
     */
    private fun PayloadErrorReason?.getBackhaulErrorSubtitle(): Int? {
        return when (this) {
            PayloadErrorReason.HotspotQueueFull -> R.string.swui_satellite_queue_full
            PayloadErrorReason.BackhaulNotFound -> R.string.swui_backhaul_not_found
            else -> null
        }
    }

    /**
     * Radio shows as mesh, Cellular as cell and Satellite as satellite. Any other channel maps to
     * no resource.
     */
    private fun DevicePayloadChannel.toDisplayName(context: Context): String {
        val displayString = when(this) {
            DevicePayloadChannel.Radio -> R.string.swui_payload_channel_mesh
            DevicePayloadChannel.Cellular -> R.string.swui_payload_channel_cell
            DevicePayloadChannel.Satellite -> R.string.swui_payload_channel_satellite
            else -> null
        }
        // A channel with no mapped resource becomes an empty string rather than null, so callers
        // always get a String.
        return displayString?.let { context.getString(it) }.orEmpty()
    }

    sealed class Action {

    }

}
