/*
 * Declares a single object with no members, so its type is its only information.
 */
package com.garmevo.sw.ui.map

object AssetsHeaderItem
