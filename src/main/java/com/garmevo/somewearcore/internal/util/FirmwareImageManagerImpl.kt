/*
 * Keeps a local cache of firmware images fetched from the backend, in folders under
 * filesDir/FirmwareImages named by hardware flavor, software type, cohort and firmware flavor, and
 * chooses between that cache and the versions bundled with the app. When start sees connectivity,
 * getLatestReleases prefetches app and network releases, at most once an hour.
 * getLatestReleaseForDevice asks for a device-specific release or falls back to the cache.
 * getAndSaveImage sends each request to the matching endpoint and stores a new release encrypted,
 * removing older files beside it; cached paths it hands out are deleted by onUpdateComplete.
 */
package com.garmevo.somewearcore.internal.util

import android.content.Context
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.extension.toWire
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearcore.internal.extension.toHex
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.FirmwareImageManager
import com.garmevo.somewearcore.util.FirmwareImageResponse
import com.garmevo.somewearcore.util.HasFirmwareImageClient
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearcore.util.withLong
import com.garmevo.somewearshared.core.api.FirmwareImagePath
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.nio.channels.Channels
import java.security.MessageDigest
import java.util.Date

/**
 * Suffix added to a plaintext image's name to form the name of its encrypted copy; getLatestInDir
 * strips it before parsing a file name as a version.
 */
internal const val FIRMWARE_ENCRYPTED_FILE_EXTENSION = ".enc"

/**
 * Converts a [FirmwareVersion] to a unique file path.
 *
 * This extension function generates a path by concatenating the `hardwareFlavor`, `softwareType`, **cohort**
 * (or "default" when absent), `firmwareFlavor`, and `displayString` properties of the [FirmwareVersion] to form a
 * string that serves as a unique identifier for the firmware version's encrypted file path
 */
private fun FirmwareVersion.toFilePath(): String =
  "${this.hardwareFlavor.name}/${this.softwareType.name}/${this.cohort ?: "default"}/${this.firmwareFlavor.name}/${this.displayString}"

/**
 * The throttle timestamp lives in an app preference and so survives restarts, while
 * finishedFirstReleaseAttempt and filesToCleanUp start fresh with each instance.
 */
internal class FirmwareImageManagerImpl(
    val context: Context
) : FirmwareImageManager, HasFirmwareImageClient, HasSharedConnectivityUtil {
    companion object : Log() {
        /**
         * Size floor in bytes; getAndSaveImage treats a cached .enc file of at most minDFUFileSize
         * + 16 = 200,016 bytes as empty or incomplete.
         */
        const val minDFUFileSize = 200_000
        /**
         * 3,600 seconds, the minimum gap between two backend prefetches in getLatestReleases.
         */
        const val latestReleaseThrottleSec = 60 * 60
        /**
         * Cohort names compared with the backend's getDeviceCohort result in isFlavorSwitch.
         */
        const val defaultCohort = "default"
        const val centralCohort = "central"
    }

    /**
     * False until the first getLatestReleases call of this instance, which lets that call bypass
     * the throttle even when the stored timestamp is recent.
     */
    private var finishedFirstReleaseAttempt = false

    /**
     * Root of the cache; toFilePath and getLatestCachedForHardwareAndFlavor build their paths
     * below it.
     */
    private val imagesDir = File(context.filesDir, "FirmwareImages")

    private val networkScope = Scopes.network()

    /**
     * Epoch seconds of the last prefetch that ran to the end; null until one is stored.
     */
    private val lastReleasesRequestSec = AppPreference.withLong("FirmwareImageManager.lastReleasesRequest")
    /**
     * Null when FileEncryptionManager construction fails, in which case downloads write no .enc
     * copy.
     */
    private val fileEncryptionManager: FileEncryptionManager? =
        FileEncryptionManager(context, FIRMWARE_ENCRYPTION_KEY)



    override val supportedVersions = SupportedFirmwareVersions()
    /**
     * Plaintext image paths handed out from the cache, deleted together in cleanUpFiles.
     */
    private val filesToCleanUp = mutableListOf<File>()

    private fun addFileForCleanup(file: File) {
        filesToCleanUp.add(file)
    }

    /**
     * Deletes each queued path that still exists, then empties the list so the next update starts
     * with no queued paths.
     */
    private fun cleanUpFiles() {
        log.debug("clean up decrypted files")
        filesToCleanUp.forEach { file ->
            log.debug("cleanUpFiles: deleting file=${file.absolutePath}")
            if (file.exists()) {
                file.delete()
            }
        }
        filesToCleanUp.clear()
    }

    override fun start() {
        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "").debug("start")
        // Each true emission from hasConnectivity starts getLatestReleases in networkScope; the
        // throttle there keeps repeated reconnects from reaching the backend more than once an
        // hour.
        connectivityUtil.hasConnectivity.onEach { connected ->
            if (connected) getLatestReleases()
        }.launchIn(networkScope)
    }

    /**
     * Returns true when the response carries no signature. Otherwise it hashes the whole file with
     * the algorithm named by sig.type and compares the hex digest with sig.signature as an exact
     * string.
     */
    private fun signatureIsValid(response: FirmwareImageResponse.Available, file: File): Boolean {
        val sig = response.signature
        if (sig == null) return true

        val fileDigest = try {
            val digest = MessageDigest.getInstance(sig.type)
            digest.digest(file.readBytes())
        } catch (e: Exception) {
            LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                .error("signatureIsValid: couldn't create digest", e)
            return false
        }
        return fileDigest.toHex() == sig.signature
    }

    /**
     * Writes the download to file, encrypts it to a sibling with the .enc suffix, then checks the
     * signature on the plaintext. An invalid signature deletes both files and throws, which
     * getAndSaveImage catches to fall back to the cache; after a valid one only the .enc copy
     * remains.
     */
    private fun downloadAndSaveImage(response: FirmwareImageResponse.Available, file: File) {
        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
            .debug("downloadAndSaveImage: will download image=$response to file=${file.absolutePath}")

        // Create file and directory if they don't exist
        file.parentFile!!.let { if (!it.exists()) it.mkdirs() }
        file.createNewFile()

        URL(response.url).openStream().use {
            Channels.newChannel(it).use { rbc ->
                FileOutputStream(file).use { fos ->
                    fos.channel.transferFrom(rbc, 0, Long.MAX_VALUE)
                    // Forces the written bytes to storage before the file is read back for
                    // encryption and hashing.
                    fos.channel.force(true)
                }
            }
        }

        // Same folder and name plus .enc, matching the encryptedFile that getAndSaveImage checks
        // and keeps.
        val encryptedFile = File(file.parentFile, "${file.name}$FIRMWARE_ENCRYPTED_FILE_EXTENSION")
        fileEncryptionManager?.encryptFileInChunks(file, encryptedFile)

        log.debug("downloadAndSaveImage: encrypted file saved to ${encryptedFile.absolutePath}")

        if (!signatureIsValid(response, file)) {
            LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                .warn("downloadAndSaveImage: invalid signature, ignoring")
            // Delete the files if the signature is invalid.
            file.delete()
            encryptedFile.delete()
            throw IllegalArgumentException("invalid signature")
        }

        // Removes the plaintext so that only the encrypted copy stays on disk.
        file.delete()
    }

    /**
     * Queries the endpoint for version.softwareType and returns the released image, a cached one,
     * or null when neither the cache nor the bundled resources have one. On Available it reuses an
     * existing .enc file above the size floor, otherwise it downloads. A failed download and the
     * UpToDate and Error responses all fall back to getLatestCachedForHardwareAndFlavor with the
     * requested version's flavors.
     */
    private suspend fun getAndSaveImage(imei: String, version: FirmwareVersion): FirmwareImage? {
        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
            .debug("getAndSaveImage: imei=%s; version=%s".format(imei, version))

        val response = when (version.softwareType) {
            FirmwareVersion.SoftwareType.App -> firmwareImageClient.getLatestAppRelease(imei, version)
            FirmwareVersion.SoftwareType.Network -> firmwareImageClient.getLatestNetworkRelease(imei, version)
        }

        return when(response) {
            is FirmwareImageResponse.Available -> {
                LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                    .debug("getAndSaveImage: got image=$response")
                // Paths come from response.version, so the cohort the backend returns selects the
                // cohort folder.
                val file = File(imagesDir, response.version.toFilePath())
                val encryptedFile = File(imagesDir, response.version.toFilePath() + FIRMWARE_ENCRYPTED_FILE_EXTENSION)
                // Example: a cached .enc file of 150,000 or exactly 200,016 bytes is deleted and
                // downloaded again, while one of 200,017 bytes is reused.
                if( encryptedFile.exists() && encryptedFile.length() <= (minDFUFileSize + 16)){
                    log.warn("getAndSaveImage: found empty or incomplete dfu file, deleting")
                    encryptedFile.delete()
                }
                if (encryptedFile.exists()) {
                    log.debug("getAndSaveImage: file exists will return cached version from ${file.absolutePath}")
                    // The returned path is the plaintext name, queued so that onUpdateComplete
                    // deletes it.
                    addFileForCleanup(file)
                    return FirmwareImage(response.version, FirmwareImagePath.Uri(file.absolutePath))
                }
                try {
                    downloadAndSaveImage(response, file)
                } catch (e: Exception) {
                    log.error("getAndSaveImage: failed to download image", e)
                    // Removes any partial .enc file so the next call does not reuse it.
                    encryptedFile.delete()
                    return getLatestCachedForHardwareAndFlavor(
                        version.hardwareFlavor.toProto(),
                        version.firmwareFlavor.toProto(),
                        version.softwareType
                    )
                }
                // Since we only ever store the latest image, delete all others in the dir
                deleteAllFromDir(encryptedFile.parentFile!!, exceptFile = encryptedFile)
                // After the sweep above, the new .enc file is the only one left in its firmware
                // flavor folder.
                return FirmwareImage(response.version, FirmwareImagePath.Uri(file.absolutePath))
            }
            is FirmwareImageResponse.UpToDate -> {
                LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                    .debug("getAndSaveImage: firmware up to date")
                // UpToDate still yields an image: the newer of the cached and bundled versions for
                // the requested flavors.
                getLatestCachedForHardwareAndFlavor(
                    version.hardwareFlavor.toProto(),
                    version.firmwareFlavor.toProto(),
                    version.softwareType
                )
            }
            is FirmwareImageResponse.Error -> {
                LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                    .debug("getAndSaveImage: couldn't get image, falling back to cached")
                getLatestCachedForHardwareAndFlavor(
                    version.hardwareFlavor.toProto(),
                    version.firmwareFlavor.toProto(),
                    version.softwareType
                )
            }
        }
    }

    /**
     * True only for a known cohort whose expected flavor differs from the version's: cohort
     * default with a non-base flavor, or cohort central with a non-central flavor. A null or any
     * other cohort gives false.
     */
    private fun isFlavorSwitch(cohort: String?, version: FirmwareVersion): Boolean {
        fun isDefaultCohortSwitch(): Boolean {
            return cohort == defaultCohort && version.firmwareFlavor != CommandPublicProto.FirmwareFlavor.FirmwareFlavorBase.toWire()
        }

        fun isCentralCohortSwitch(): Boolean {
            return cohort == centralCohort && version.firmwareFlavor != CommandPublicProto.FirmwareFlavor.FirmwareFlavorCentral.toWire()
        }

        return if (cohort == null) false else (isDefaultCohortSwitch() || isCentralCohortSwitch())
    }

    /**
     * Prefetches base-flavor app and network images for each hardware flavor except the last enum
     * value, then the central app image for base hardware. It uses the fixed identifiers default
     * and default-central in place of a device IMEI.
     */
    private suspend fun getLatestReleases() {
        // A missing timestamp reads as 0, so the deadline is 3,600,000 ms after the epoch and any
        // current time passes it.
        val lastRequestedSec = this.lastReleasesRequestSec.value ?: 0L
        // Example: lastRequestedSec 1,000,000 gives a deadline at 1,003,600 s, multiplied by 1000
        // because Date takes milliseconds.
        val intervalUntilNextCheck = Date(
            (lastRequestedSec + latestReleaseThrottleSec) * 1000
        )
        val date = TimeUtil.instance.now()
        // Ensure we don't call the backend, only every latestReleaseThrottleSec seconds.
        if (!date.after(intervalUntilNextCheck) && finishedFirstReleaseAttempt) {
            LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                .debug("getLatestReleases: not enough time has passed, skipping")
            return
        }
        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
            .debug("getLatestReleases: getting latest releases")

        if (!finishedFirstReleaseAttempt) {
            // Set before the fetches, so a second call made during this one is throttled by the
            // stored timestamp alone.
            finishedFirstReleaseAttempt = true
        }

        // Grab the latest app and network releases with the base firmware flavor
        // for every hardware flavor but the last, then the central app release.
        CommandPublicProto.HardwareFlavor.values().dropLast(1).forEach { hardwareFlavor ->
            val appVersion = FirmwareVersion(
                0, 0, 0,
                hardwareFlavor = hardwareFlavor.toWire(),
                firmwareFlavor = CommandPublicProto.FirmwareFlavor.FirmwareFlavorBase.toWire(),
                softwareType = FirmwareVersion.SoftwareType.App,
            )
            getAndSaveImage("default", appVersion)

            val networkVersion = FirmwareVersion(
                0, 0, 0,
                hardwareFlavor = hardwareFlavor.toWire(),
                firmwareFlavor = CommandPublicProto.FirmwareFlavor.FirmwareFlavorBase.toWire(),
                softwareType = FirmwareVersion.SoftwareType.Network,
            )
            getAndSaveImage("default", networkVersion)
        }

        val centralVersion = FirmwareVersion(
            0, 0, 0,
            hardwareFlavor = CommandPublicProto.HardwareFlavor.HardwareFlavorBase.toWire(),
            firmwareFlavor = CommandPublicProto.FirmwareFlavor.FirmwareFlavorCentral.toWire(),
            softwareType = FirmwareVersion.SoftwareType.App,
        )
        getAndSaveImage("default-central", centralVersion)

        // Stored only after every request finishes, using the time read before them, so a call
        // that throws partway leaves the throttle unchanged.
        this.lastReleasesRequestSec.value = date.toSeconds()
    }

    /**
     * Offline or with an empty IMEI it answers from the cache; otherwise it fetches the device
     * cohort and asks the backend for the device's release.
     */
    override suspend fun getLatestReleaseForDevice(
        imei: String,
        version: FirmwareVersion,
        switchFlavor: Boolean
    ): FirmwareImage? {
        return if (!connectivityUtil.hasConnectivity.value || imei.isEmpty()) {
            log.debug("getLatestRelease: cell or imei unavailable, will looked for cached version")
            getLatestCachedForHardwareAndFlavor(
                version.hardwareFlavor.toProto(),
                version.firmwareFlavor.toProto(),
                version.softwareType
            )
        } else {
            LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                .debug("getLatestReleaseForDevice: cell available will query backend for latest image")

            val cohort = firmwareImageClient.getDeviceCohort(imei)

            // Example: cohort central with a base-flavor version gives true even when switchFlavor
            // is false.
            val shouldSwitchFlavor = switchFlavor || isFlavorSwitch(cohort, version)
            var currentVersion = version
            // Only base-hardware versions are reset; for other hardware the current version is
            // sent unchanged even when a switch is wanted.
            if(version.hardwareFlavor == CommandPublicProto.HardwareFlavor.HardwareFlavorBase.toWire() &&
                shouldSwitchFlavor) {
                // Reset the numeric part so the latest release is fetched
                currentVersion = version.copy(0, 0, 0)
                LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                    .debug("getLatestRelease: will switch flavors, setting current version to=${currentVersion.numericPart.displayString}")
            }

            getAndSaveImage(imei, currentVersion)
        }
    }

    /**
     * Parses each file name, minus .enc, as a version of softwareType, skipping names that don't
     * parse. It returns the highest numericPart with a path under imagesDir built from that
     * version, without the .enc suffix. A missing folder makes listFiles return null, and the
     * result is then null.
     */
    private fun getLatestInDir(dir: File, softwareType: FirmwareVersion.SoftwareType): FirmwareImage? {
        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
            .debug("getLatestInDir: getting latest in ${dir.absolutePath}")

        val latestDownloadedVersion =
            dir.listFiles()?.mapNotNull { FirmwareVersion.build(it.name.removeSuffix(FIRMWARE_ENCRYPTED_FILE_EXTENSION), softwareType) }
                ?.maxByOrNull { it.numericPart }
        if (latestDownloadedVersion != null) {
            LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                .debug("getLatestInDir: found latest version=${latestDownloadedVersion.numericPart.displayString}")
            val filePath = latestDownloadedVersion.toFilePath()
            return FirmwareImage(
                latestDownloadedVersion,
                FirmwareImagePath.Uri(File(imagesDir, filePath).absolutePath)
            )
        }

        return null
    }

    /**
     * Deletes each entry of the folder whose absolute path differs from exceptFile's; a null
     * exceptFile deletes them all. File.delete leaves a non-empty subfolder in place.
     */
    private fun deleteAllFromDir(parentDirectory: File, exceptFile: File?) {
        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
            .debug("deleteAllFromDir: will delete all versions from dir=${parentDirectory.absolutePath} excluding=${exceptFile?.absolutePath}")
        parentDirectory.listFiles()
            ?.filter { it.absolutePath != exceptFile?.absolutePath }
            ?.forEach { it.delete() }
    }

    /**
     * Finds the newest downloaded image for these flavors and compares it with the bundled
     * version. Returns null only when neither exists; a downloaded image wins only with a strictly
     * higher numericPart, so ties go to the bundled resource.
     */
    override fun getLatestCachedForHardwareAndFlavor(
        hardwareFlavor: CommandPublicProto.HardwareFlavor,
        firmwareFlavor: CommandPublicProto.FirmwareFlavor,
        softwareType: FirmwareVersion.SoftwareType
    ): FirmwareImage? {
        // The folders of toFilePath: hardware flavor, software type, cohort, firmware flavor
        val hardwareFolder = File(imagesDir, hardwareFlavor.name)
        val softwareTypeFolder = File(hardwareFolder, softwareType.name)
        // Fixed to default whatever cohort a device has, so images saved under another cohort
        // folder are not found here.
        val imeiFolderName = "default"
        val imeiFolder = File(softwareTypeFolder, imeiFolderName)

        val firmwareFlavorFolder = File(imeiFolder, firmwareFlavor.name)

        // Check for latest version in internal storage
        val latestDownloadedImage = getLatestInDir(firmwareFlavorFolder, softwareType)

        // Check for latest version in resources
        val latestVersionInBundledResources =
            supportedVersions.getSupportedVersionForFlavor(
                hardwareFlavor.toWire(),
                firmwareFlavor.toWire(),
                softwareType
            ) ?: FirmwareVersion.buildEmpty()
        // Used only when the bundled version is chosen below.
        val latestResourceVersionFile = supportedVersions.getFirmwareFileForFlavor(
            hardwareFlavor.toWire(),
            firmwareFlavor.toWire(),
            softwareType
        )

        if (latestDownloadedImage == null && latestVersionInBundledResources.isEmpty()) {
            LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "")
                .error("getLatestCachedForHardwareAndFlavor: no firmware images found")
            return null
        }

        LoggerModule.provider(FirmwareImageManagerImpl::class.simpleName ?: "").debug(
            "getLatestCachedForHardwareAndFlavor: latestInDownloadedFiles=%s; latestInBundledResources=%s".format(
                latestDownloadedImage,
                latestVersionInBundledResources
            )
        )

        // Substitutes the empty version when nothing was downloaded, so the comparison below
        // always has two versions.
        val latestDownloadedVersion = latestDownloadedImage?.version ?: FirmwareVersion.buildEmpty()
        // Compute the image with the latest version
        return if (latestDownloadedVersion.numericPart > latestVersionInBundledResources.numericPart) {
            latestDownloadedImage
        } else {
            FirmwareImage(
                latestVersionInBundledResources,
                FirmwareImagePath.Resource(latestResourceVersionFile!!)
            )
        }
    }

    /**
     * Deletes the plaintext paths queued by cached lookups once an update is done.
     */
    override fun onUpdateComplete() {
        log.debug("firmware update completed  FirmwareImageManagerImpl")
        cleanUpFiles()
    }
}
