/*
 * Abstraction that produces a RealmBuilder for a given Android Context.
 */
package com.garmevo.sw.utils

import android.content.Context
import com.garmevo.sw.utils.realm.RealmBuilder

interface RealmFactory {
    fun newInstance(context: Context): RealmBuilder
}
