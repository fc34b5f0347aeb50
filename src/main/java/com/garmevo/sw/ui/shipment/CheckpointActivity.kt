/*
 * Shows one shipment and the checkpoints of all its tracked packages, found by the Realm id passed
 * in the launching intent. onCreate looks up the shipment, then subscribes to three live Realm
 * result streams: the shipment's packages, all workspaces and all contacts. Each stream stores its
 * latest collection in a field and calls reloadItems. reloadItems builds the list only once
 * packages and contacts are non-empty and workspaces have emitted at least once. All subscriptions
 * are held in one CompositeDisposable that onDestroy disposes.
 */
package com.garmevo.sw.ui.shipment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityCheckpointsBinding
import com.garmevo.sw.model.entities.Checkpoint
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Shipment
import com.garmevo.sw.model.entities.TrackedPackage
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.extension.findView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class CheckpointActivity: BindingActivity<ActivityCheckpointsBinding>(), HasRealm {

    companion object: Log() {
        const val ShipmentRealmIdIntentKey = "ShipmentRealmIdIntentKey"

        /**
         * Passes only the id's value string under ShipmentRealmIdIntentKey; onCreate reads it back
         * with the same key and finishes the activity if it is absent.
         */
        fun startActivity(from: Context, shipmentId: RealmId) {
            val intent = Intent(from, CheckpointActivity::class.java).apply {
                putExtra(ShipmentRealmIdIntentKey, shipmentId.value)
            }
            from.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCheckpointsBinding {
        return  ActivityCheckpointsBinding.inflate(inflater)
    }

    /**
     * Collects the three Realm subscriptions made in onCreate so that onDestroy can end them
     * together.
     */
    val disposable = CompositeDisposable()
    private val recyclerView: RecyclerView by findView(R.id.recycler_view)
    private val adapter = CheckpointListAdapter()
    /**
     * Assigned inside onCreate's useRealm block before any subscription is made, so it is set
     * whenever a stream callback reaches reloadItems.
     */
    lateinit var shipment: Shipment
    var trackedPackages: Collection<TrackedPackage> = emptyList()
    var contacts: Map<String, Contact> = emptyMap()
    /**
     * An empty workspace map is a valid result, so it can't mark readiness the way the empty
     * packages and contacts collections do; this flag records that the workspace stream has
     * emitted at least once.
     */
    var didLoadWorkspaces = false
    var workspaces: Map<String, Workspace> = emptyMap()

    /**
     * Each stream calls this after storing its data. It returns early until all three inputs are
     * ready, and until then the adapter has no header and shows nothing.
     */
    fun reloadItems() {
        if (trackedPackages.isEmpty()) {
            return
        }

        if (contacts.isEmpty()) {
            return
        }

        if (!didLoadWorkspaces) {
            return
        }


        val checkpointListItems = mutableListOf<CheckpointListItem>()
        // Flattens every package's checkpoints into one list in package order, and each item is
        // labelled by its parent package.
        trackedPackages.forEach { trackedPackage: TrackedPackage ->
            trackedPackage.checkpoints.forEach { checkpoint ->
                checkpointListItems += checkpoint.toListItem(trackedPackage)
            }
        }

        // If the shipment yields no header item, the adapter keeps whatever it showed before.
        val shipmentListItem = shipment.toListItem(contacts, workspaces) ?: return

        adapter.reload(shipmentListItem, checkpointListItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val shipmentId = intent.getStringExtra(ShipmentRealmIdIntentKey)
        if (shipmentId == null) {
            log.error("onCreate: missing ShipmentRealmIdIntentKey in intent")
            finish()
            return
        }

        setupToolbar()

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        useRealm { realm ->
            val foundShipment = realm.where(Shipment::class.java).equalTo(Shipment::id.name, shipmentId).findFirst()
            // A missing shipment ends the activity before any subscription is made.
            if (foundShipment == null) {
                log.error("onCreate: failed to find Shipment; realmId=$shipmentId")
                finish()
                return@useRealm
            }
            shipment = foundShipment

            // Each changeset emission replaces trackedPackages with the full current collection,
            // not just the changes.
            shipment.packages
                .asChangesetObservable()
                .subscribeBy { change ->
                    trackedPackages = change.collection
                    reloadItems()
                }
                .addTo(disposable)

            realm.where(Workspace::class.java)
                .findAll()
                .asChangesetObservable()
                .subscribeBy { change ->
                    workspaces = change.collection.associateBy { it.workspaceId }
                    didLoadWorkspaces = true
                    reloadItems()
                }
                .addTo(disposable)

            // Contacts without a userAccountId are dropped and the rest are keyed by that id, with
            // the last duplicate kept.
            realm.where(Contact::class.java)
                .findAll()
                .asChangesetObservable()
                .subscribeBy { change ->
                    contacts = change.collection.mapNotNull { contact ->
                        (contact.userAccountId ?: return@mapNotNull null) to contact
                    }.toMap()
                    reloadItems()
                }.addTo(disposable)
        }
    }

    override fun onDestroy() {
        // Disposing first stops the streams, so later Realm changes no longer call reloadItems on
        // a destroyed activity.
        disposable.dispose()
        super.onDestroy()
    }

    private fun setupToolbar() {
        ActionBars.styleBackButton(supportActionBar)
        setSupportActionBar(views.navigationBar.toolbar)
        supportActionBar?.title = "CHECKPOINTS"
        ActionBars.styleBackButton(supportActionBar)
        views.navigationBar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * A named checkpoint gets an empty title and its name as content. An unnamed one uses the
     * channel name as title and the payload status name as content.
     */
    private fun Checkpoint.toListItem(parent: TrackedPackage): CheckpointListItem {
        val name: String
        val content: String
        if (this.name.isNotEmpty()) {
            name = ""
            content = this.name
        } else {
            name = this.channel.name
            content = this.payloadStatus.name
        }
        // Package index 0 shows the parcel id; any other index shows, for example, "Part 2" for
        // index 2.
        val rightText = if (parent.index == 0) {
            parent.parcelId.toString()
        } else {
            "Part ${parent.index}"
        }
        // Gives a two-line detail: month/day first, then the time to milliseconds, for example
        // "3/7" over "14:05:09.123".
        val detail = DateFormatter.formatDate("M/d\nH:mm:ss.SSS", this.timestamp)

        return CheckpointListItem(
            RealmId(this.id),
            name,
            content,
            rightText,
            detail
        )
    }
}
