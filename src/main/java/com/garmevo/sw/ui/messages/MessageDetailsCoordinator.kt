/*
 * Opens the message details screen for one message and passes that message's id to the screen's
 * view model once it exists. present starts MessageDetailsActivity, then suspends on a registry
 * container until the view model is created, and sets the id on it. If the await yields null,
 * present returns and the id is never set. A helper also keys a list of channel states by the
 * channel that sent each one.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.content.Intent
import com.garmevo.somewearshared.util.Container
import com.garmevo.somewearshared.util.ContainerRegistry
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.model.entities.message.MessageChannelStateImpl

class MessageDetailsCoordinator(
    private val messageId: String
) : HasLifecycleContainerRegistry, HasContactSource, HasConversationSource, HasRealm {

    private val viewModelContainer: Container<MessageDetailsViewModel> = ContainerRegistry.instance.prepare(MessageDetailsViewModel::class.simpleName!!)
    private val log: Logger = LoggerModule.provider(MessageDetailsCoordinator::class.simpleName ?: "")

    suspend fun present(fromContext: Context) {
        // start the activity
        log.debug("present: start")
        fromContext.startActivity(Intent(fromContext, MessageDetailsActivity::class.java))

        // wait for vm
        val messageDetailsViewModel = viewModelContainer.awaitCreate() ?: return

        // update vm
        messageDetailsViewModel.setMessageId(messageId)
    }
}

/**
 * If two states share a channel, associateBy keeps the later one in the list.
 */
fun List<MessageChannelStateImpl>.toMap(): Map<DevicePayloadChannel, MessageChannelStateImpl> = associateBy { it.sentByChannel }.toMutableMap()
