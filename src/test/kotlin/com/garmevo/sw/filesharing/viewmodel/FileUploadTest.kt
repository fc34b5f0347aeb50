/*
 * These tests cover how the file-sharing view model prepares and uploads a picked file. A content
 * provider registered as "picked" reports the document's name and size, and the resolver serves
 * its bytes. A FileServer records upload URL requests. prepare builds the repository and view
 * model, then turns the main looper until the view state shows success or failure. The upload test
 * instead sets up Realm, WorkManager and a local HTTP server on loopback. It runs the real upload
 * worker against signed URLs where "/1" accepts the body and any other path is refused.
 */
package com.garmevo.sw.filesharing.viewmodel

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.work.Configuration
import androidx.work.WorkManager
import com.aldanex.api.v1.FileServiceProto.GetUploadUrlResponse
import com.aldanex.gen.FileMetadataProto.FileMetadata
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.cryptography.sha256
import com.garmevo.somewearcore.filesharing.data.FileLocalSourceImpl
import com.garmevo.somewearcore.filesharing.data.FileRemoteSource
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.data.FileUploadError
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.sw.filesharing.data.FileMetadataSource
import com.garmevo.sw.filesharing.data.FileRepository
import com.garmevo.sw.filesharing.data.FileRepositoryImpl
import com.garmevo.sw.model.entities.message.FileUploadViewState
import com.garmevo.sw.utils.TestRealmFactoryImpl
import com.garmevo.sw.utils.realm.RealmBuilderModule
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A file picked from a document provider, copied by the app and announced to the file server, then
 * sent by the app's upload worker, with the states the message composer and the message show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileUploadTest {

    /** The picker's provider: one document with the name and size it reports. */
    class PickedDocuments : ContentProvider() {
        /**
         * Set by each test before prepare; query reports these values for any uri.
         */
        var name = ""
        var size = 0L
        override fun onCreate() = true
        /**
         * Returns one row with just the display name and size, whatever the uri, projection or
         * selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(name, size)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The file server's answer to an upload URL request: the stored name, or no URL at all. */
    private class FileServer(private val storedName: String?) : FileRemoteSource {
        /**
         * Each request with a stored name adds its name and size here. When storedName is null
         * nothing is recorded and null comes back, meaning no upload URL.
         */
        val asked = mutableListOf<Pair<String, Long>>()
        var hash = ""
        override suspend fun getFileDownloadUrl(fileId: String, workspaceId: String): Uri? = null
        override suspend fun uploadFile(uploadUrl: String, file: ByteArray): String? = null
        /**
         * Every answer has the same signed URL and file id "file-1", with the server's stored name
         * and the asked workspace.
         */
        override suspend fun getFileUploadUrl(name: String, mimeType: String?, hashSha256: String, workspaceId: String, fileSize: Long) =
            storedName?.let {
                asked += name to fileSize
                hash = hashSha256
                GetUploadUrlResponse.newBuilder().setSignedUploadUrl("https://files.test/put/1")
                    .setFile(FileMetadata.newBuilder().setId("file-1").setName(it).setWorkspaceId(workspaceId)).build()
            }
    }

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The "picked" authority is the one in the picked document's URI.
     */
    private val documents = Robolectric.setupContentProvider(PickedDocuments::class.java, "picked")
    private val picked = Uri.parse("content://picked/document/7")

    private fun prepare(server: FileServer, content: String): FileUploadViewState {
        LogModule.appID = "test"
        // The resolver serves content for the picked URI, so copying the file reads exactly this
        // text.
        shadowOf(application.contentResolver).registerInputStream(picked, ByteArrayInputStream(content.toByteArray()))
        // The local source's database factory throws if it is ever called, so preparing a file
        // must not touch the database.
        val repository = FileRepositoryImpl(server, FileLocalSourceImpl(application, { error("no database") }), FileMetadataSource(RandomIdProvider))
        val viewModel = FileSharingViewModel(application, repository)
        viewModel.prepareFileForUpload(application, picked, "workspace-1")
        // States other than the two end states keep the loop waiting.
        return awaitOnMain { viewModel.fileUploadViewState.value.takeIf { it is FileUploadViewState.FileAddedSuccess || it is FileUploadViewState.FileAddedFail } }
    }

    /** Lets the main looper run until [result] gives a value. */
    private fun <T : Any> awaitOnMain(result: () -> T?): T {
        // Gives up after 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Runs every task queued on the main looper, then checks result.
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            // The short sleep lets work on other threads finish before the next round.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aPickedDocumentIsCopiedAndTakesTheNameTheServerStoresItUnder() {
        val content = "lat,lon\n47.6,-122.3\n"
        documents.name = "trail.csv"
        // The text is 20 characters, so the provider reports size 20.
        documents.size = content.length.toLong()
        // The server stores the file under a different name than the one picked.
        val server = FileServer(storedName = "trail (1).csv")

        val state = prepare(server, content) as FileUploadViewState.FileAddedSuccess

        // The server is asked once, with the picked name and the reported size.
        assertEquals(listOf("trail.csv" to documents.size), server.asked)
        assertEquals(content.sha256(), server.hash)
        assertEquals("https://files.test/put/1", state.uploadUrl)
        assertEquals("file-1", state.fileMetadata.id)
        // The local copy takes the server's stored name. The picked name is not left beside it in
        // the same folder.
        assertEquals("trail (1).csv", state.file.name)
        assertEquals(content, state.file.readText())
        assertFalse(File(state.file.parentFile, "trail.csv").exists())
    }

    @Test
    fun aDocumentOf250MbOrAServerWithoutAnUploadUrlFailsWithItsCode() {
        documents.name = "video.mp4"
        // 250,000,000 bytes is refused before the server is asked, so the asked list stays empty
        // and the code is 211.
        documents.size = 250_000_000L
        val server = FileServer(storedName = "video.mp4")
        assertEquals(FileUploadViewState.FileAddedFail(211), prepare(server, "x"))
        assertEquals(emptyList<Pair<String, Long>>(), server.asked)

        // A size of 1 passes that check, but a server with no upload URL gives code 210.
        documents.size = 1L
        assertEquals(FileUploadViewState.FileAddedFail(210), prepare(FileServer(storedName = null), "x"))
    }

    @Test
    fun theUploadWorkerSendsTheFileAndItsStatusReachesTheMessage() {
        LogModule.appID = "test"
        // Realm is set up with the test factory before the database instance is opened below.
        Realm.init(application)
        RealmBuilderModule.setup(application, TestRealmFactoryImpl())
        // an in-memory realm lives while an instance is open
        val database = RealmBuilderModule.instance.realm()
        // the host names the process after the package, which WorkManager's in-process scheduler checks
        application.applicationInfo.processName = application.packageName
        // WorkManager keeps a single instance in the process and refuses a second initialize, so
        // this only runs once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(application, Configuration.Builder().build())
        FileRepository.setup(application)
        // the file store's signed URLs: the first takes the file, the second refuses it
        val stored = LinkedBlockingQueue<String>()
        // Port 0 takes any free port on loopback; the upload URLs are built from the address it
        // got.
        val fileStore = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/put/") { exchange ->
                val accepted = exchange.requestURI.path.endsWith("/1")
                if (accepted) stored += exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(if (accepted) 200 else 403, -1)
                exchange.close()
            }
            start()
        }
        val viewModel = FileSharingViewModel(application)

        // Writes the same CSV, starts the upload and waits until the file's status flow reaches
        // Uploaded or Failed.
        fun upload(id: String, urlEnd: String): FileStatus.Upload {
            val file = File(application.cacheDir, "$id.csv").apply { writeText("lat,lon\n47.6,-122.3\n") }
            val metadata = FileMetadata.newBuilder().setId(id).setName(file.name).setWorkspaceId("workspace-1").build()
            viewModel.initializeUpload(file, "http://${fileStore.address.hostString}:${fileStore.address.port}/put/$urlEnd", metadata)
            return awaitOnMain { viewModel.fileStatusFlowMap[id]?.value?.takeIf { it == FileStatus.Upload.Uploaded || it is FileStatus.Upload.Failed } }
        }

        try {
            assertEquals(FileStatus.Upload.Uploaded, upload("file-1", "1"))
            // poll gives null when nothing was stored, which fails the comparison.
            assertEquals("lat,lon\n47.6,-122.3\n", stored.poll())
            // the upload's message stands ready for the conversation
            assertEquals("file-1", FileRepository.instance.getFileMetadataMessage("file-1")?.fileMetadataId)

            // The "/2" URL is refused, so the upload ends in Failed.
            val refused = upload("file-2", "2") as FileStatus.Upload.Failed
            assertEquals(FileUploadError.ERROR_FAILED_TO_UPLOAD_FILE, refused.errorCode)
            // The message must be the one FileUploadError gives for that code.
            assertEquals(FileUploadError.getErrorMessage(refused.errorCode), refused.errorMessage)
        } finally {
            // Runs even when an assertion fails: stops the server at once and closes the realm
            // instance that kept the in-memory database alive.
            fileStore.stop(0)
            database.close()
        }
    }
}
