/*
 * Runs the payload database inside a Robolectric application. Each test initializes Realm, builds
 * a database over the app's files directory, writes rows and reads them back through the query
 * methods. The first test covers status rows: ordering by creation time, filtering by channel and
 * direction, and taking out pending transfers. The second covers payload content and its refusal
 * of a message that has no sender.
 */
package com.garmevo.db.realm

import android.app.Application
import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.StatusReporter
import io.realm.Realm
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The payload status store: one write, then the queries that read it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AldanexCoreDatabaseTest {

    /**
     * Every row is an outbound status reported by the app for the user's own hotspot. Rows differ
     * only in uuid, parcel id, creation second, channel and status, and the uuid is the name the
     * assertions look for.
     */
    private fun status(uuid: String, parcelId: Int, createdSecond: Long, channel: DevicePayloadChannel, status: DevicePayloadStatus) =
        PayloadStatus(
            uuid, Instant.fromEpochSeconds(createdSecond), parcelId, isOutbound = true, channel, status, StatusReporter.App,
            isHttpUpdate = false, HotspotIdType.Mine, hotspotUserAccountId = 0, deviceRequestedAppSend = false,
            sentCellUpdateToDevice = false, errorReason = null
        )

    @Test
    fun statusesComeBackNewestFirstAndPendingTransfersAreTakenOut() {
        LogModule.appID = "test"
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        val database = AldanexCoreDatabase(AldanexCoreDatabaseLibraryConfiguration(null, { context.filesDir }, false, null, null))

        // Rows go in out of creation order (100, 300, 200), so the newest-first sort in the
        // queries really has something to reorder.
        database.insertPayloadStatuses(
            listOf(
                status("queued", 1, 100, DevicePayloadChannel.Satellite, DevicePayloadStatus.Queued),
                status("cell", 2, 300, DevicePayloadChannel.Cellular, DevicePayloadStatus.PendingTransfer),
                status("satellite", 3, 200, DevicePayloadChannel.Satellite, DevicePayloadStatus.PendingTransfer),
                // parcel id 0 fails isValidForWrite, so it is not stored
                status("unset", 0, 400, DevicePayloadChannel.Satellite, DevicePayloadStatus.Queued),
            )
        )

        // An empty channel list matches every channel. The three stored rows come back by creation
        // second, 300, 200 and then 100, and the parcel-0 row is absent.
        assertEquals(listOf("cell", "satellite", "queued"), database.findStatuses(emptyList(), true, HotspotIdType.Mine).map { it.uuid })
        // Limiting the query to Satellite drops the cellular row, which leaves satellite (200)
        // ahead of queued (100).
        assertEquals(listOf("satellite", "queued"), database.findStatuses(listOf(DevicePayloadChannel.Satellite), true, HotspotIdType.Mine).map { it.uuid })
        // Every row was stored with isOutbound true, so asking for inbound rows gives an empty
        // list.
        assertEquals(emptyList<String>(), database.findStatuses(emptyList(), false, HotspotIdType.Mine).map { it.uuid })

        // Only rows that are both Satellite and PendingTransfer are removed and returned. The
        // queued satellite row and the pending cellular row stay.
        assertEquals(listOf("satellite"), database.deletePendingTransferStatusesForChannels(setOf(DevicePayloadChannel.Satellite)).map { it.uuid })
        // Reading parcel ids 1 to 3 afterwards shows what survived, cell (300) before queued
        // (100). This confirms that the delete took only the satellite row.
        assertEquals(listOf("cell", "queued"), database.findStatusesOrderByCreatedDateDesc(listOf(1, 2, 3)).map { it.uuid })
    }

    @Test
    fun messageWithoutSenderIsRefusedAndItsParcelCanBeStoredLater() {
        LogModule.appID = "test"
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        val database = AldanexCoreDatabase(AldanexCoreDatabaseLibraryConfiguration(null, { context.filesDir }, false, null, null))
        // The two inserts below differ only in sourceUserId, so in this test the sender alone
        // decides whether the content is accepted.
        val message = PayloadContent(
            parcelId = 7, type = PackageType.Message, data = byteArrayOf(1, 2), timestamp = Instant.fromEpochSeconds(100),
            sourceUserId = 0, workspaceId = 0, targetUserId = 0, targetIdentityId = 0, sentByBackhaul = false, imei = 0,
            encrypted = true, packageId = 0, traceId = ""
        )

        // no sender: refused, and the parcel id stays open for the complete message
        assertFalse(database.insertUniquePayloadContent(message))
        // The same parcel id is accepted once a sender is set. This shows that the refused insert
        // left no row that would make the second one a duplicate.
        assertTrue(database.insertUniquePayloadContent(message.copy(sourceUserId = 42)))
        // findPayload looks the row up by parcel id and returns it with the sender and the
        // encrypted flag as they were written.
        assertEquals(42L, database.findPayload(7)?.sourceUserId)
        assertTrue(database.findPayload(7)!!.encrypted)
    }
}
