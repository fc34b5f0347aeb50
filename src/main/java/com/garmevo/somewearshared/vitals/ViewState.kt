/*
 * Base for view states, whose subclasses override success, so reads return the subclass value.
 */
package com.garmevo.somewearshared.vitals

abstract class ViewState(
    open val success: Boolean = false
)
