/*
 * Hands one stream package to didReceivePackageFromStream, which confirms it and emits it as
 * inbound mail.
 */
package com.garmevo.somewearshared.core.internal.service

import com.aldanex.wire.Package

internal suspend fun PackageStreamClient.collectPackageFromStream(p: Package) {
    didReceivePackageFromStream(p)
}
