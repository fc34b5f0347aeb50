/*
 * Fills a metric builder with details of a sent message: its parcel id, payload trace id,
 * conversation id, workspace id and a deferred preview of its text.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearcore.util.GenericMetricBuilder
import com.garmevo.sw.model.entities.Conversation
import com.garmevo.sw.model.entities.message.Message

internal class InternalSendMetricsLambda(
    private val message: Message,
    private val payload: MessagePayload,
    private val conversation: Conversation
) : Function1<GenericMetricBuilder, Unit> {
    override fun invoke(metric: GenericMetricBuilder) {
        metric.apply {
            extras = mapOf(
                "parcelId" to message.parcelId.toUInt(),
                "payloadTraceId" to payload.traceId,
                "conversationId" to conversation.conversationId,
            )
            // The preview is a lambda, so the text snippet is built only when something invokes
            // it.
            internal = MessageContentPreviewLambda(message)
            workspaceId = conversation.workspace?.workspaceId
        }
    }
}
