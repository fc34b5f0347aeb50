/*
 * Sealed root of the events a BleSession hands to its onEvent callback.
 */
package com.garmevo.somewearcore.internal.util

sealed class BleEvent
