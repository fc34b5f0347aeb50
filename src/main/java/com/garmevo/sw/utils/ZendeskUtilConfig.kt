/*
 * setup() must run before zendeskUtil is first read, and the lazy instance is then kept.
 */
package com.garmevo.sw.utils

import android.content.Context

object ZendeskUtilConfig {
    lateinit var provider: () -> ZendeskUtil

    fun setup(context: Context) {
        provider = { ZendeskUtilImpl(context) }
    }

    val zendeskUtil: ZendeskUtil by lazy { provider() }
}
