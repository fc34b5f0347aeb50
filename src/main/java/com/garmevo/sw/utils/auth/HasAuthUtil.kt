/*
 * Gives implementers an authUtil property that defaults to the shared AuthUtil.instance.
 */
package com.garmevo.sw.utils.auth

import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthUtil

interface HasAuthUtil {
  val authUtil: AuthProvider
    get() = AuthUtil.instance
}
