/*
 * Mixin that gives implementers the shared UserContextUtil singleton by default.
 */
package com.garmevo.somewearshared.auth

interface HasUserContextUtil {
    val userContextUtil: UserContextUtil
        get() = UserContextUtil.instance
}
