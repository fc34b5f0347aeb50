/*
 * Checks a Uri's scheme by exact, case-sensitive match; a null scheme gives false.
 */
package com.garmevo.sw.utils.extensions

import android.net.Uri

fun Uri.isFile(): Boolean = scheme == "file"
fun Uri.isHttps(): Boolean = scheme == "https"
