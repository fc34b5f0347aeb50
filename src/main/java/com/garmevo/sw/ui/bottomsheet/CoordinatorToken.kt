/*
 * Inline Int wrapper that keeps coordinator identifiers apart from other integers.
 */
package com.garmevo.sw.ui.bottomsheet

@JvmInline
value class CoordinatorToken(val value: Int)
