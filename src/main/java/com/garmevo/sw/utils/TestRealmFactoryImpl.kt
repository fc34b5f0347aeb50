/*
 * Returns a new TestRealmBuilder on each call and ignores the context.
 */
package com.garmevo.sw.utils

import android.content.Context
import com.garmevo.sw.utils.realm.RealmBuilder

class TestRealmFactoryImpl : RealmFactory {

    override fun newInstance(context: Context): RealmBuilder = TestRealmBuilder()

}
