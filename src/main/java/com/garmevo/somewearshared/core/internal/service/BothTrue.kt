/*
 * Infix AND of two Booleans; unlike &&, both operands are always evaluated.
 */
package com.garmevo.somewearshared.core.internal.service

internal infix fun Boolean.bothTrue(other: Boolean): Boolean = this && other
