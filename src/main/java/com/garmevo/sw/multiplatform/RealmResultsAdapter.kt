/*
 * Adapts live Realm results to the shared subscription interface, mapping every entity again on
 * each delivery.
 */
package com.garmevo.sw.multiplatform

import com.garmevo.somewearshared.util.Disposable
import com.garmevo.somewearshared.util.RealmResultsInterface
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults

class RealmResultsAdapter<Entity, Mapped : Any>(
    val results: RealmResults<Entity>,
    val mapper: (Entity) -> Mapped
): RealmResultsInterface<Mapped> {
    override fun subscribe(onChange: (List<Mapped>) -> Unit): Disposable {
        val listener = OrderedRealmCollectionChangeListener<RealmResults<Entity>> { results, changeSet ->
            onChange(results.map(mapper))
        }
        results.addChangeListener(listener)
        // Emits the current contents at once, so subscribers need not wait for a first change;
        // each later change re-maps the whole result set.
        onChange(results.map(mapper))
        return object : Disposable {
            override fun dispose() {
                results.removeChangeListener(listener)
            }
        }
    }
}
