/*
 * Records router payloads in Realm as shipments, tracked packages and checkpoints while a stored
 * enabled flag is true. Construction subscribes to that flag. True calls start, and false clears
 * the payload subscription, so toggling the preference turns recording on and off. When start does
 * not return early, it also deletes shipments older than seven days, with their packages and
 * checkpoints. Each payload is written in its own transaction, where addCheckpoint finds or
 * creates the shipment and package and then appends a checkpoint.
 */
package com.garmevo.sw.model.sources

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.MessagePayload
import com.garmevo.somewearcore.api.SosMessagePayload
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexRouter
import com.garmevo.sw.model.entities.Checkpoint
import com.garmevo.sw.model.entities.Shipment
import com.garmevo.sw.model.entities.ShipmentId
import com.garmevo.sw.model.entities.TrackedPackage
import com.garmevo.sw.utils.extensions.toDate
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.google.protobuf.ByteString
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class ShipmentSourceImpl :
  ShipmentSource,
  HasRealm,
  HasAldanexRouter {
  private val disposable = CompositeDisposable()
  private val dataDisposable = CompositeDisposable()

  /**
   * Built from the stored preference under this key, with false as the default when nothing is
   * stored.
   */
  private val isShipmentsEnabled: BehaviorSubject<Boolean> =
    AppPreference
      .withBoolean("ShipmentSource.enabled")
      .toBehaviorSubject(false)
      .subject

  override fun isShipmentsEnabled() = isShipmentsEnabled

  init {
    this.isShipmentsEnabled().subscribeBy { shipmentsEnabled ->
      if (shipmentsEnabled) {
        start()
      } else {
        dataDisposable.clear()
      }
    }.addTo(disposable)
  }

  override fun start() {
    // Returns when disabled or when a payload subscription already exists. Repeated calls from the
    // flag subscription or from callers therefore neither subscribe twice nor rerun the cleanup.
    if (!this.isShipmentsEnabled().value!! || dataDisposable.size() > 0) return
    log.debug("start: shipments enabled")

    // start cleanup job for old shipments
    Scopes.serial().launch {
      useRealm {
        // The cutoff is seven days before now. A shipment stamped eight days ago is deleted, and
        // one stamped six days ago stays.
        val time7DaysAgo = Instant.now().minus(7, ChronoUnit.DAYS).toDate()
        val shipmentsToCleanup =
          it.where(Shipment::class.java).lessThan("timestamp", time7DaysAgo).findAll()
        if (shipmentsToCleanup.isEmpty()) return@useRealm

        log.debug("start: will cleanup old shipments; count=${shipmentsToCleanup.size}")
        it.executeTransaction {
          // Children are deleted first: each package's checkpoints, then the packages, then the
          // shipments. Deleting only the shipments would leave their packages and checkpoints
          // behind in Realm.
          shipmentsToCleanup.forEach { shipment ->
            shipment.packages.forEach { tp -> tp.checkpoints.deleteAllFromRealm() }
            shipment.packages.deleteAllFromRealm()
          }
          shipmentsToCleanup.deleteAllFromRealm()
        }
      }
    }

    // Each payload the router reports becomes a shipment, its parcel a tracked package, and each
    // status a checkpoint, until shipments are turned off.
    aldanexRouter.payload.onEach { routerPayload ->
      val payload = routerPayload.payload
      // Launched on Scopes.serial(), like the cleanup, with each payload getting its own
      // transaction.
      Scopes.serial().launch {
        useRealm { realm -> realm.executeTransaction { addCheckpoint(it, payload) } }
      }
    }.addTo(dataDisposable)
  }

  private fun addCheckpoint(realm: Realm, payload: DevicePayload) {
    val shipmentId = payload.shipmentId()
    // A shipment is keyed by sender user ID plus trace ID. The first payload for a key creates it
    // and sets summary and direction, and later payloads reuse it without updating those fields.
    val shipment = realm.where(Shipment::class.java).equalTo("shipmentIdValue", shipmentId.value).findFirst()
      ?: realm.copyToRealm(Shipment().apply {
        this.shipmentId = shipmentId
        summary = payload.shipmentSummary()
        isOutbound = payload.isOutbound
      })
    // Packages are matched by parcelId within the shipment. A new package stores the payload's
    // fields as a serialized Package proto and is added to the shipment's list.
    val trackedPackage = shipment.packages.firstOrNull { it.parcelId == payload.parcelId }
      ?: realm.copyToRealm(TrackedPackage().apply {
        parcelId = payload.parcelId
        payloadTraceId = payload.traceId
        packageData = PackageProto.Package.newBuilder()
          .setType(payload.packageType)
          .setData(ByteString.copyFrom(payload.serializedData))
          .setSourceUserId(payload.sourceUserId)
          .setTargetUserId(payload.targetUserId)
          .setWorkspaceId(payload.workspaceId)
          .build()
          .toByteArray()
      }).also { shipment.packages.add(it) }
    // A checkpoint is appended for every payload, repeats included, recording the payload's status
    // and channel.
    trackedPackage.checkpoints.add(realm.copyToRealm(Checkpoint().apply {
      payloadStatus = payload.status
      channel = payload.channel
    }))
  }

  override fun destroy() {
    // Clearing both sets stops flag changes from restarting recording and ends the payload
    // subscription.
    disposable.clear()
    dataDisposable.clear()
  }

  private fun DevicePayload.shipmentId(): ShipmentId =
    ShipmentId.build(this.sourceUserId, this.traceId)

  /**
   * Gives the message text, an SOS label with the SOS type name, or an empty string for any other
   * payload kind.
   */
  private fun DevicePayload.shipmentSummary(): String =
    when (this) {
      is MessagePayload -> this.content
      is SosMessagePayload -> "SOS event – ${this.type.name}"
      else -> ""
    }

  companion object : Log()
}
