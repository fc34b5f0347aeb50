/*
 * Takes a stream error and discards it; nothing is logged or rethrown.
 */
package com.garmevo.somewearshared.core.internal.service

internal suspend fun PackageStreamClient.ignoreStreamError(@Suppress("UNUSED_PARAMETER") _e: Throwable?) = Unit
