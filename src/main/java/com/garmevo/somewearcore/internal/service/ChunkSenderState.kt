/*
 * Enumerates three chunk sender states: idle, scheduled and sending.
 */
package com.garmevo.somewearcore.internal.service

enum class ChunkSenderState {
    IDLE,
    SCHEDULED,
    SENDING,
}
