package com.garmevo.sw.ui.utils

import androidx.lifecycle.LifecycleOwner

/**
 * Wrapper [LifecycleOwner] to ensure that all instances of it inject the [LifecycleOwnerRegistry].
 */
interface RegisteredLifecycleOwner : HasLifecycleOwnerRegistry, LifecycleOwner
