/*
 * Tests the local file-sync status source against a named Realm file. The first test creates a
 * pending download status and follows it through the source's status flow as the main looper runs.
 * It then stores a failure for that status. The second test creates a started status and has
 * syncFileStatus reconcile it with a download that the manager's query does not return.
 */
package com.garmevo.somewearcore.filesharing.data

import android.app.Application
import android.os.Looper
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatusById
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A file download's status: stored in one transaction, found by later queries, followed by its flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLocalSourceImplTest {

    @Test
    fun statusFlowFollowsEachStoredUpdate() {
        LogModule.appID = "test"
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        // The source gets a function that opens this same configuration, so the source and the
        // test read and write one realm.
        val configuration = RealmConfiguration.Builder().name("files.realm").build()
        val source = FileLocalSourceImpl(context, { Realm.getInstance(configuration) })
        val metadata = FileMetadataRealm().apply { fileMetadataId = "file-1" }

        val created = Realm.getInstance(configuration).use {
            source.createFileSyncStatus(it, metadata, FileSyncStatusRealm.FileSyncType.Download, FileSyncStatusRealm.FileSyncStatus.Pending)
        }
        // A status stored as Pending already counts as downloading.
        assertTrue(source.isFileDownloading("file-1"))

        val statusFlow = source.getFileStatusFlow(created.id)!!
        // the flow is collected on the main looper
        shadowOf(Looper.getMainLooper()).idle()
        // A stored Pending download appears in the flow as Downloading, carrying the status id.
        assertEquals(FileStatus.Download.Downloading(created.id), statusFlow.value)

        // The failure is stored with an empty message. The flow below carries FileDownloadError's
        // message for code 104, so the message shown comes from the code.
        Realm.getInstance(configuration).use { source.updateFileSyncStatus(it, created.id, FileStatus.Download.Failed(104, "")) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(FileStatus.Download.Failed(104, FileDownloadError.getErrorMessage(104)), statusFlow.value)
        // Once the status has failed, the file no longer counts as downloading.
        assertFalse(source.isFileDownloading("file-1"))
    }

    @Test
    fun downloadTheManagerNoLongerHasEndsFailed() {
        LogModule.appID = "test"
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        val configuration = RealmConfiguration.Builder().name("files.realm").build()
        // With Dispatchers.Unconfined, work the source launches runs on the calling thread until
        // it first suspends. That is what the direct read after syncFileStatus relies on.
        val source = FileLocalSourceImpl(context, { Realm.getInstance(configuration) }, CoroutineScope(Dispatchers.Unconfined))
        val metadata = FileMetadataRealm().apply { fileMetadataId = "file-2" }
        val created = Realm.getInstance(configuration).use {
            // Unlike the first test, the metadata row is stored in its own transaction before the
            // status is created on the same realm.
            it.executeTransaction { realm -> realm.copyToRealm(metadata) }
            source.createFileSyncStatus(it, metadata, FileSyncStatusRealm.FileSyncType.Download, FileSyncStatusRealm.FileSyncStatus.Started)
        }

        // no download with this id, as after the user cancelled it: the manager's query is empty
        source.syncFileStatus(created.id, metadata.id, 42L)

        // A fresh realm instance reads the stored row, and its status is paired with its error
        // code for a single comparison.
        val stored = Realm.getInstance(configuration).use { realm ->
            realm.findFileSyncStatusById(created.id)!!.let { it.statusValueEnum to it.errorCode }
        }
        // A download the manager no longer lists ends Failed with ERROR_UNKNOWN instead of staying
        // Started.
        assertEquals(FileSyncStatusRealm.FileSyncStatus.Failed to FileDownloadError.ERROR_UNKNOWN, stored)
    }
}
