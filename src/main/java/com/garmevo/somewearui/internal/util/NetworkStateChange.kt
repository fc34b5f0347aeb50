package com.garmevo.somewearui.internal.util

/**
 * Wraps an update to the state of the network service. Used to handle not creating a Flow of nullable objects.
 */
class NetworkStateChange(val hasService: Boolean)
