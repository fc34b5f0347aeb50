/*
 * Handles file sharing for a chat screen. A picked content URI is size-checked, copied to a local
 * file and passed to the repository, which returns upload metadata and a URL. Each of these steps
 * is published through fileUploadViewState. initializeUpload then saves the metadata, mirrors the
 * repository's upload status into a per-file StateFlow kept in fileStatusFlowMap, and starts the
 * upload. initializeUploadFromMessage does the preparation and the upload in one pass, and the
 * download, lookup and cancel calls go straight to FileRepository.
 */
package com.garmevo.sw.filesharing.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.aldanex.gen.FileMetadataProto
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.data.FileUploadError
import com.garmevo.somewearcore.filesharing.data.FileUploadResponse
import com.garmevo.somewearcore.filesharing.extension.getMimeType
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearshared.util.Logger
import com.garmevo.sw.filesharing.data.FileRepository
import com.garmevo.sw.model.entities.message.ChatMessageViewStateImpl
import com.garmevo.sw.model.entities.message.FileUploadViewState
import com.garmevo.sw.ui.filesharing.FileHelper
import com.garmevo.sw.ui.filesharing.FileHelperImpl
import com.garmevo.sw.ui.filesharing.renameTo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FileSharingViewModel(
    private val application: Application,
    private val fileRepository: FileRepository = FileRepository.instance,
    private val fileHelper: FileHelper = FileHelperImpl()
) : AndroidViewModel(application) {

    /**
     * Moves from NoFile to FileAddedPending to FileAddedSuccess or FileAddedFail while a file is
     * picked; initializeUpload and resetFileUploadViewState set it back to NoFile.
     */
    val fileUploadViewState = MutableStateFlow<FileUploadViewState>(value = FileUploadViewState.NoFile)

    /**
     * Keyed by file metadata id, one upload status flow per file; entries are added by both upload
     * methods and never removed, and a repeated id replaces the earlier flow.
     */
    private val _fileStatusFlowMap = mutableMapOf<String, StateFlow<FileStatus.Upload>>()
    val fileStatusFlowMap: Map<String, StateFlow<FileStatus.Upload>> = _fileStatusFlowMap

    private val log: Logger = LogModule.logger("FileSharingViewModel")

    fun resetFileUploadViewState() {
        fileUploadViewState.value = FileUploadViewState.NoFile
    }

    fun isFileUpload(fileMetadataRealm: FileMetadataRealm?): Boolean {
        // A null argument gives false, because null never equals Upload.
        return fileMetadataRealm?.transferTypeEnum == FileMetadataRealm.FileTransferType.Upload
    }

    fun prepareFileForUpload(
        context: Context,
        uri: Uri,
        workspaceId: String,
    ) {
        // Runs on the IO dispatcher because reading the size and copying the content both touch
        // the content stream.
        viewModelScope.launch(Dispatchers.IO) {
            // A null size skips the limit check and the file is still copied; for example
            // 250_000_000 bytes is rejected, while 249_999_999 passes.
            val fileSize = fileHelper.getFileSizeFromUri(context, uri)

            // Reject files of 250 MB or more
            if (fileSize != null && fileSize >= 250_000_000L) {
                fileUploadViewState.value =
                    FileUploadViewState.FileAddedFail(FileUploadError.ERROR_MAX_UPLOAD_SIZE_EXCEEDED)
                return@launch
            }

            // A missing name becomes an empty string, so the pending state is still shown.
            val fileName = fileHelper.getFileName(context, uri) ?: ""
            fileUploadViewState.value =  FileUploadViewState.FileAddedPending(fileName = fileName)
            val file = fileHelper.copyContentUriToFile(context, uri)

            log.debug(
                "File picked for file upload" +
                        "\n uri path ${uri.path} " +
                        "\n file path ${file.path}" +
                        "\n file name ${file.name}" +
                        "\n file size ${file.length()}" +
                        "\n file type ${file.getMimeType()}"
            )

            // Hands off to the private overload, which starts a new coroutine in viewModelScope
            // rather than continuing on IO.
            prepareFileForUpload(file, workspaceId)
        }
    }

    private fun prepareFileForUpload(file: File, workspaceId: String) {
        viewModelScope.launch {
            val responseResult = fileRepository.prepareFileForUpload(
                file = file,
                workspaceId = workspaceId
            )

            // A response that is neither Failure nor Success leaves the state at FileAddedPending.
            if (responseResult is FileUploadResponse.Failure) {
                fileUploadViewState.value =
                    FileUploadViewState.FileAddedFail(responseResult.errorCode)
            } else if (responseResult is FileUploadResponse.Success) {
                // Update file descriptor name if fileMetadata.name is different
                // from the provided file name in FileUploadResponse
                val validFile = if (file.name != responseResult.fileMetadata.name) {
                    // If renameTo returns null the original file is kept, so its name can still
                    // differ from the metadata name.
                    file.renameTo(responseResult.fileMetadata.name) ?: file
                } else file

                fileUploadViewState.value = FileUploadViewState.FileAddedSuccess(
                    file = validFile,
                    uploadUrl = responseResult.uploadUrl,
                    fileMetadata = responseResult.fileMetadata
                )
            }
        }
    }

    /**
     * Expects the file, URL and metadata carried by a FileAddedSuccess state.
     */
    fun initializeUpload(
        file: File,
        uploadUrl: String,
        fileMetadata: FileMetadataProto.FileMetadata
    ) {
        // Reset State
        fileUploadViewState.value = FileUploadViewState.NoFile

        // Initialize fileStatusFlow with None state
        val fileStatusFlow = MutableStateFlow<FileStatus.Upload>(FileStatus.Upload.None)

        viewModelScope.launch {
            try {
                val fileSyncStatusId = fileRepository.saveFileUploadMetadata(fileMetadata).id

                // Collection runs in a child coroutine so uploadFile below can start while
                // statuses stream in; collecting inline would suspend before the upload began. A
                // null flow leaves the status at None.
                launch {
                    fileRepository.observeFileUploadStatus(fileSyncStatusId)
                        ?.collect { fileStatus ->
                            log.debug(
                                "Observe fileStatus fileSyncId file status: %s".format(fileStatus)
                            )
                            // The cast assumes every status observed for an upload id is a
                            // FileStatus.Upload.
                            fileStatusFlow.value = fileStatus as FileStatus.Upload
                        }
                }

                fileRepository.uploadFile(
                    context = application,
                    file = file,
                    uploadUrl = uploadUrl,
                    fileSyncStatusId = fileSyncStatusId
                )
            }  catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught here; when it happens the flow stays at
                // None and no upload starts.
                log.error("Failed to save file upload metadata", e)
            }
        }

        // Store viewModel state
        _fileStatusFlowMap[fileMetadata.id] = fileStatusFlow
    }

    /**
     * Unlike the picker path, this reports preparation errors into the per-file flow and never
     * touches fileUploadViewState.
     */
    fun initializeUploadFromMessage(
        file: File,
        fileMetadataId: String,
        workspaceId: String,
    ) {
        // Registered before preparation so a Failed status can be observed under fileMetadataId.
        val fileStatusFlow = MutableStateFlow<FileStatus.Upload>(FileStatus.Upload.None)

        // Store viewModel state
        _fileStatusFlowMap[fileMetadataId] = fileStatusFlow

        viewModelScope.launch {
            val responseResult = fileRepository.prepareFileForUpload(
                file = file,
                workspaceId = workspaceId
            )

            if (responseResult is FileUploadResponse.Failure) {
                val errorCode = responseResult.errorCode
                fileStatusFlow.value = FileStatus.Upload.Failed(
                    errorCode,
                    FileUploadError.getErrorMessage(errorCode)
                )
                return@launch
            } else if (responseResult !is FileUploadResponse.Success) {
                // Any other response ends the coroutine silently, leaving the flow at None.
                return@launch
            }

            val fileMetadata = responseResult.fileMetadata
            val uploadUrl = responseResult.uploadUrl

            try {
                // The metadata saved here comes from the fresh prepare response, so its id may
                // differ from the fileMetadataId key used in the map.
                val fileSyncStatusId = fileRepository.saveFileUploadMetadata(fileMetadata).id
                launch {
                    fileRepository.observeFileUploadStatus(fileSyncStatusId)
                        ?.collect { fileStatus ->
                            fileStatusFlow.value = fileStatus as FileStatus.Upload
                        }
                }

                fileRepository.uploadFile(
                    context = application,
                    file = file,
                    uploadUrl = uploadUrl,
                    fileSyncStatusId = fileSyncStatusId
                )
            }  catch (e: IllegalArgumentException) {
                log.error("Failed to save file upload metadata", e)
            }
        }
    }

    suspend fun initializeDownload(fileId: String, workspaceId: String): StateFlow<FileStatus.Download> {
        return fileRepository.initializeDownload(fileId, workspaceId)
    }

    fun insertFileSyncStatusInViewState(
        messageViewState: ChatMessageViewStateImpl,
        fileStatus: FileStatus
    ): ChatMessageViewStateImpl {
        // Returns a modified copy; the passed view state is left as it was.
        return messageViewState.copy(
            fileStatus = fileStatus
        )
    }

    fun isFileDownloading(fileMetadataId: String): Boolean {
        return fileRepository.isFileDownloading(fileMetadataId)
    }

    fun getFileMetadata(fileMetadataId: String): FileMetadataRealm? {
        return fileRepository.getFileMetadata(fileMetadataId)
    }

    /**
     * Takes the sync status id, not the file metadata id used by the other lookups.
     */
    fun cancelDownload(fileSyncStatusId: String) {
        fileRepository.cancelDownload(fileSyncStatusId)
    }
}
