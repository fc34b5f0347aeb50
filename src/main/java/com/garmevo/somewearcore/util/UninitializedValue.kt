package com.garmevo.somewearcore.util

/**
 * Private sentinel, so it is visible only inside this file.
 */
private object UninitializedValue
