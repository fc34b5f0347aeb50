/*
 * Gives implementers a default zendeskUtil getter that reads ZendeskUtilConfig.zendeskUtil on
 * every access, without caching it.
 */
package com.garmevo.sw.utils

interface HasZendeskUtil {
    val zendeskUtil: ZendeskUtil get() {
        return ZendeskUtilConfig.zendeskUtil
    }
}
