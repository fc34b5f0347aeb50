/*
 * Gives implementers the shared EnvironmentUtil instance unless they override the property.
 */
package com.garmevo.somewearshared.core.util

/**
 * Has environment util
 */
interface HasEnvironmentUtil {
    val environmentUtil: EnvironmentUtil
        get() = EnvironmentUtil.instance
}
