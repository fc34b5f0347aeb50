/*
 * Common type for list rows; every row exposes an optional title.
 */
package com.garmevo.sw.ui.component

interface Item {
    val title: String?
}
