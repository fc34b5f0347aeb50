/*
 * Deletes everything under the app's files and cache directories and the rest of its data
 * directory, then signs out through authUtil. Afterwards it kills the app's background processes
 * and its own process, so the call does not return. Failed deletions are only logged.
 */
package com.garmevo.sw.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.utils.auth.HasAuthUtil
import java.io.File

object WipeAppDataUtil : Log(), HasAuthUtil {
    suspend fun wipeAndQuit(context: Context) {
        log.debug("wipeAndQuit: start; filesDir=${context.filesDir}; cacheDir=${context.cacheDir}")
        var deletedAllFiles = true

        context.filesDir.walkBottomUp().forEach {
            // delete() is evaluated before the &&, so an earlier failure never skips later
            // deletions. Bottom-up order empties each directory before it is deleted.
            deletedAllFiles = it.delete() && deletedAllFiles
        }

        context.cacheDir.walkBottomUp().forEach {
            deletedAllFiles = it.delete() && deletedAllFiles
        }

        // Dropping the last path segment of filesDir gives its parent directory: a/b/files becomes
        // a/b.
        with(context.filesDir.absolutePath.split("/").toMutableList()) {
            removeLastOrNull()
            joinToString("/")
        }
            .let { File(it).walkBottomUp() }
            .let { files ->
                // The app's data directory itself comes last and is kept
                val lastIndex = files.count() - 1
                files.forEachIndexed { index, file ->
                    if (index != lastIndex) {
                        deletedAllFiles = file.delete() && deletedAllFiles
                    }
                }
            }

        log.debug("wipeAndQuit: deletedAllFiles=$deletedAllFiles")

        with (authUtil) { signOut(false) }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(context.packageName)
        Process.killProcess(Process.myPid())
    }
}
