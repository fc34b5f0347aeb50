/*
 * Predicate that rejects only -1, so 0 and other negatives pass.
 */
package com.garmevo.sw.ui.messages

object NotMinusOneFilter : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return value != -1
    }
}
