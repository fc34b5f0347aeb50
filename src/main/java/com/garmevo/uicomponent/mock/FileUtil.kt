/*
 * Loads a JSON file from the app's assets and turns it into an object of the caller's chosen type
 * through the shared Gson instance.
 */
package com.garmevo.uicomponent.mock

import android.content.Context

import com.garmevo.somewearcore.api.GsonUtils

import java.nio.charset.StandardCharsets

class FileUtil {

    companion object {
        /**
         * Inline and reified, so T::class.java is known at runtime. readLine drops line breaks, so
         * the lines are joined without separators before parsing.
         */
        inline fun <reified T> getJsonFromAssets(context: Context, assetName: String): T {
            val stringBuilder = StringBuilder()
            val list = context.applicationContext.assets.list("")
            list?.forEach {
                println("loading test asset:$it")
            }
            val inputStream = context.applicationContext.assets.open(assetName)
            val bufferedReader = inputStream.bufferedReader(StandardCharsets.UTF_8)
            while (true) {
                val readLine: String = bufferedReader.readLine() ?: break
                stringBuilder.append(readLine)
            }
            bufferedReader.close()

            return GsonUtils.GSON.fromJson(stringBuilder.toString(), T::class.java)
        }
    }

}
