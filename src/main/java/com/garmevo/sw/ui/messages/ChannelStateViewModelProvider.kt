/*
 * Builds six sample ChannelStateViewModel values for Compose previews, mixing delivered, sending
 * and error states over cellular, radio and satellite channels, with and without a user or an
 * error reason. Each sample takes the current Date for both date arguments when the provider is
 * created, and values hands all six over in a fixed order.
 */
package com.garmevo.sw.ui.messages

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.sw.model.entities.message.ChannelStateViewModel
import com.garmevo.sw.model.entities.message.UserViewModel
import java.util.Date

/**
 * ChannelStateViewModelProvider
 *
 * Sample channel states for previews.
 *
 */
class ChannelStateViewModelProvider : PreviewParameterProvider<ChannelStateViewModel> {

    /**
     * An error case that carries an explicit reason, ChannelDisabled, and no user.
     */
    public val disabled: ChannelStateViewModel = ChannelStateViewModel(
        Date(),
        Date(),
        DevicePayloadChannel.Cellular,
        DevicePayloadStatus.Error,
        false,
        null,
        PayloadErrorReason.ChannelDisabled
    )

    /**
     * A radio error whose reason is null, unlike disabled.
     */
    public val channelViewModelFail: ChannelStateViewModel = ChannelStateViewModel(
        Date(),
        Date(),
        DevicePayloadChannel.Radio,
        DevicePayloadStatus.Error,
        false,
        null,
        null
    )

    public val success: ChannelStateViewModel = ChannelStateViewModel(
        Date(),
        Date(),
        DevicePayloadChannel.Cellular,
        DevicePayloadStatus.Delivered,
        false,
        null,
        null
    )

    /**
     * A satellite sending state whose user is UserViewModel.Unknown rather than null.
     */
    public val bhSendingUnknown: ChannelStateViewModel = ChannelStateViewModel(
        Date(),
        Date(),
        DevicePayloadChannel.Satellite,
        DevicePayloadStatus.Sending,
        false,
        UserViewModel.Unknown,
        null
    )

    /**
     * Same channel and status as success, but with a populated UserViewModel.User.
     */
    public val bhSuccess: ChannelStateViewModel = ChannelStateViewModel(
        Date(),
        Date(),
        DevicePayloadChannel.Cellular,
        DevicePayloadStatus.Delivered,
        false,
        UserViewModel.User(
            "corrumpit",
            null,
            null,
            "Alex Sample"
        ),
        null
    )

    /**
     * A satellite error that pairs the same sample user with HotspotQueueFull as its reason.
     */
    public val backhaulChannelFail: ChannelStateViewModel = ChannelStateViewModel(
        Date(),
        Date(),
        DevicePayloadChannel.Satellite,
        DevicePayloadStatus.Error,
        false,
        UserViewModel.User(
            "corrumpit",
            null,
            null,
            "Alex Sample"
        ),
        PayloadErrorReason.HotspotQueueFull
    )

    /**
     * The preview order starts with backhaulChannelFail and ends with success.
     */
    override val values = sequenceOf(
        backhaulChannelFail,
        bhSuccess,
        bhSendingUnknown,
        disabled,
        channelViewModelFail,
        success
    )
}
