/*
 * Default RealmFactory, which builds a new RealmBuilderImpl from the Context on every call.
 */
package com.garmevo.sw.utils

import android.content.Context
import com.garmevo.sw.utils.realm.RealmBuilder
import com.garmevo.sw.utils.realm.RealmBuilderImpl

class RealmFactoryImpl : RealmFactory {
    override fun newInstance(context: Context): RealmBuilder = RealmBuilderImpl(context)
}
