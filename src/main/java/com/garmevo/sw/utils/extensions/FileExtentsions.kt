/*
 * Overwrites key plus .txt in filesDir with value.
 */
package com.garmevo.sw.utils.extensions

import android.content.Context
import java.io.File

fun Context.writeToFile(value:String,key:String){
    File(this.filesDir, "$key.txt").writeText(value)
}
