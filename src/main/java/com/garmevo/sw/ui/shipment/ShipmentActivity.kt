/*
 * Shows a list of shipments, newest first, built from three live Realm queries for shipments,
 * workspaces and contacts. The latest result of each query is cached in a field. Every emission
 * triggers a rebuild, which waits until all three have arrived. Each shipment becomes a row
 * through toListItem, which picks a sender or recipient label from the contact or workspace maps
 * and, for outbound shipments, a per-channel delivery status from detailStatus. Tapping a row
 * opens CheckpointActivity for that shipment, and all subscriptions are disposed in onDestroy.
 */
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
import com.aldanex.gen.PackageProto.Package
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.sw.utils.DateFormatter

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
     * Workspaces use a flag rather than an emptiness check, so an empty workspace table still lets
     * the list render; shipments and contacts must be non-empty.
     */
    private var didLoadWorkspaces = false

    // cache
    private var shipments: Collection<Shipment> = emptyList()
    /**
     * Keyed by the contact's userAccountId string; workspaces are keyed by workspaceId, matching
     * the toString() lookups in toListItem.
     */
    private var contacts: Map<String, Contact> = emptyMap()
    private var workspaces: Map<String, Workspace> = emptyMap()

    ///
    /// lifecycle
    ///

    override fun inflateBinding(inflater: LayoutInflater): ActivityShipmentsBinding {
        return ActivityShipmentsBinding.inflate(inflater)
    }

    private fun reloadShipmentItems() {
        if (shipments.isEmpty() || contacts.isEmpty() || !didLoadWorkspaces) {
            // wait until initial contacts, workspaces *and* shipments arrived
        } else {
            // Shipments with no package, or whose first package has no parsable proto, map to null
            // and are dropped.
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
        // Each query is turned into a changeset observable that emits the current results and
        // again on every change, so the caches always hold the latest collection.
        useRealm { realm ->
            val shipmentChanges = realm.where<Shipment>()
                .sort("timestamp", Sort.DESCENDING)
                .findAll()
                .asChangesetObservable()
            // The DESCENDING timestamp sort is what gives the list its newest-first order, since
            // reloadShipmentItems keeps the collection's order.
            shipmentChanges.subscribeBy(onNext = {
                shipments = it.collection
                reloadShipmentItems()
            }).addTo(disposable)

            realm.where<Workspace>().findAll().asChangesetObservable().subscribeBy(onNext = {
                workspaces = it.collection.associateBy { it.workspaceId }
                didLoadWorkspaces = true
                reloadShipmentItems()
            }).addTo(disposable)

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
        // Disposing first stops Realm callbacks from touching the adapter while the activity is
        // being torn down.
        disposable.dispose()
        super.onDestroy()
    }

    ///
    /// companion
    ///

    companion object : Log()

}

fun Shipment.toListItem(contacts: Map<String, Contact>, workspaces: Map<String, Workspace>): ShipmentListItem? {
    // Only the first package supplies the source, target and workspace ids, which are looked up in
    // the maps as strings.
    val tp = packages.firstOrNull() ?: return null
    val tpk = tp.getPackageProto() ?: return null

    val sourceId = tpk.sourceUserId
    val targetId = tpk.targetUserId
    val workspaceId = tpk.workspaceId
    val sourceContact = contacts[sourceId.toString()]
    val targetContact = contacts[targetId.toString()]
    val workspace = workspaces[workspaceId.toString()]

    val userName = when {
        isOutbound -> {
            // Outbound falls back from the target contact (name, id) to the workspace (name, id)
            // to "?"; inbound always appends the source id, e.g. "From: ?, 42" when the contact is
            // unknown.
            val toStr = targetContact?.let { "${it.nameOrContactInfo}, $targetId" }
                ?: workspace?.let { "${it.name}, ${it.workspaceId}" }
                ?: "?"
            "To: $toStr"
        }
        else -> {
            val fromStr = sourceContact?.nameOrContactInfo ?: "?"
            "From: $fromStr, $sourceId"
        }
    }

    val packageType =
        if (tpk.type== Package.PackageType.Part) {
            // A Part package shows the type of the reassembled full package when one exists.
            fullPackage?.type ?: tpk.type
        } else tpk.type
    // An empty summary falls back to the type's debug name, e.g. TrackingDelta gives "LocationΔ".
    val summary = summary.takeIf { it.isNotEmpty() } ?: packageType.toDebugName()
    // For outbound shipments without any status, and for all inbound ones, the detail is
    // "workspace name, id", or "" when the workspace is unknown.
    val detail = (if (isOutbound) detailStatus() else null) ?: workspace?.let { "${workspace.name}, ${workspace.workspaceId}" } ?: ""
    return ShipmentListItem(
        id = RealmId(id),

        title = userName,
        content = summary,
        detail = detail,
        rightText = DateFormatter.formatDate("M/d\nH:mm:ss", timestamp)!!
    )
}

private fun Package.PackageType.toDebugName(): String = when(this) {
    Package.PackageType.MediaPart -> "AudioStream"
    Package.PackageType.TrackingLocation -> "Location"
    Package.PackageType.TrackingDelta -> "Location\u0394"
    else -> this.name
}

private fun Shipment.detailStatus(): String? {
    // Per channel, from the newest package that has any status: the newest status wins,
    // except that Delivered replaces anything and other terminal statuses are kept
    val status = mutableMapOf<DevicePayloadChannel, DevicePayloadStatus>()
    // Packages are scanned from highest index down, and the scan stops at the first one with any
    // non-None checkpoint.
    for (p in packages.sort("index", Sort.DESCENDING)) {
        for (c in p.checkpoints.sort("timestamp", Sort.ASCENDING)) {
            if (c.payloadStatus == DevicePayloadStatus.None) continue
            // Example for one channel with checkpoints in time order: a terminal status T, then a
            // non-terminal N, then Delivered. T is stored first, N is ignored because T is
            // terminal, and Delivered replaces T. Any later checkpoints are then skipped.
            when (status[c.channel] ?: DevicePayloadStatus.None) {
                DevicePayloadStatus.None -> status[c.channel] = c.payloadStatus
                DevicePayloadStatus.Delivered -> continue
                else -> {
                    if (c.payloadStatus == DevicePayloadStatus.Delivered) {
                        status[c.channel] = c.payloadStatus
                    } else if (status[c.channel]?.isTerminal != true) {
                        status[c.channel] = c.payloadStatus
                    }
                }
            }
        }
        if (status.isNotEmpty()) break
    }
    if (status.isEmpty()) return null

    // If any channel is Delivered, only those channels are listed, ordered by enum ordinal, e.g.
    // "Delivered (A,B)".
    val delivered = status.asSequence()
        .filter { (_, status) -> status == DevicePayloadStatus.Delivered }
        .sortedBy { (channel, _) -> channel.ordinal }
        .map { (channel, _) -> channel.name }
        .joinToString(",")
    if (delivered.isNotEmpty()) return "Delivered ($delivered)"

    // With no Delivered channel, the result is "Channel:Status" pairs ordered by channel ordinal
    // and joined by commas; each status is printed with its toString.
    return status.asSequence()
        .sortedBy { (channel, _) -> channel.ordinal }
        .map { (channel, status) -> "${channel.name}:$status" }
        .joinToString(",")
}
