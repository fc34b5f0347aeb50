/*
 * Mixin that gives implementers the shared AuthUtil singleton by default.
 */
package com.garmevo.somewearshared.auth

interface HasAuthUtil {
    val authUtil: AuthUtil
        get() = AuthUtil.instance
}
