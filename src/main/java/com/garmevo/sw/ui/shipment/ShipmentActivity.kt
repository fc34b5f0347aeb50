package com.garmevo.sw.ui.shipment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.customviews.ActionBars
import com.garmevo.sw.databinding.ActivityShipmentsBinding
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Shipment
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.ui.base.BindingActivity
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.extension.findView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Sort
import io.realm.kotlin.where

class ShipmentActivity : BindingActivity<ActivityShipmentsBinding>(), HasRealm {

    ///
    /// property
    ///

    val disposable = CompositeDisposable()

    ///
    /// view
    ///

    private val recyclerView by findView<RecyclerView>(R.id.recycler_view)
    private val adapter = ShipmentListAdapter()

    /**
     * Workspaces may legitimately be empty, so emptiness cannot show they have loaded; this flag
     * does.
     */
    private var didLoadWorkspaces = false

    // cache
    private var shipments: Collection<Shipment> = emptyList()
    private var contacts: Map<String, Contact> = emptyMap()
    private var workspaces: Map<String, Workspace> = emptyMap()

    ///
    /// lifecycle
    ///

    override fun inflateBinding(inflater: LayoutInflater): ActivityShipmentsBinding {
        val binding = ActivityShipmentsBinding.inflate(inflater)
        return binding
    }

    private fun reloadShipmentItems() {
        // If shipments or contacts become empty after loading, the adapter is not reloaded and
        // keeps its last items.
        if (shipments.isEmpty() || contacts.isEmpty() || !didLoadWorkspaces) {
            // wait until initial contacts, workspaces *and* shipments arrived
        } else {
            // Shipments whose list item comes back null are dropped from the list.
            val items = shipments.mapNotNull {
                it.toListItem(contacts, workspaces)
            }
            adapter.reload(items)
        }
    }

    ///
    /// action
    ///

    private fun didTapShipmentItem(item: ShipmentListItem) {
        CheckpointActivity.startActivity(this, item.id)
    }

    ///
    /// ui
    ///

    private fun setupToolbar() {
        ActionBars.styleBackButton(supportActionBar)

        views.let {
            setSupportActionBar(it.navigationBar.toolbar)
            supportActionBar?.title = "SHIPMENTS"
            ActionBars.styleBackButton(supportActionBar)
            it.navigationBar.toolbar.setNavigationOnClickListener { finish() }
        }
    }

    ///
    /// update
    ///

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Each stream caches its data and tries a reload, so the list appears once all three have
        // emitted, in any order.
        useRealm { realm ->
            val shipmentChanges = realm.where<Shipment>()
                .sort("timestamp", Sort.DESCENDING)
                .findAll()
                .asChangesetObservable()
            // Newest shipments come first, and the adapter keeps that order.
            shipmentChanges.subscribeBy(onNext = {
                shipments = it.collection
                reloadShipmentItems()
            }).addTo(disposable)

            // If two workspaces share an id, the later one replaces the earlier in the map.
            realm.where<Workspace>().findAll().asChangesetObservable().subscribeBy(onNext = {
                workspaces = it.collection.associateBy { it.workspaceId }
                didLoadWorkspaces = true
                reloadShipmentItems()
            }).addTo(disposable)

            // If two contacts share an account id, toMap keeps the later one.
            val contactChanges = realm.where<Contact>()
                .findAll()
                .asChangesetObservable()
            // contacts without a user account id are skipped
            contactChanges.subscribeBy(onNext = {
                contacts = it.collection.mapNotNull { it.userAccountId?.let { accountId -> accountId to it } }.toMap()
                reloadShipmentItems()
            }).addTo(disposable)
        }
        adapter.didSelectItem = { didTapShipmentItem(it) }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    ///
    /// companion
    ///

    companion object : Log()

}
