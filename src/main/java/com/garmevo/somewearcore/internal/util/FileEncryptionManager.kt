package com.garmevo.somewearcore.internal.util

import android.content.Context
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.util.EncryptedDataStore
import com.garmevo.somewearcore.util.EncryptedDataStoreImpl
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

/** The data store key under which the firmware encryption key is stored. */
internal const val FIRMWARE_ENCRYPTION_KEY: String = "firmware_encryption_key"

/**
 * Manages the encryption and decryption of files using AES with PKCS5Padding. Uses EncryptedDataStore
 * to create and persist the encryption key.
 */
internal class FileEncryptionManager private constructor(context: Context, private val dataStoreKey: String) {
  private val dataStore: EncryptedDataStore =
    EncryptedDataStoreImpl.buildOrNull(FILE_ENCRYPTION_KEY_STORE_NAME, context)
      ?: throw IllegalStateException("could not initialized encrypted data store")

  /** Retrieves the encryption key from the data store, or generates a new one if not found. */
  private fun getEncryptionKey(): ByteArray {
    val existingKey = dataStore.getString(dataStoreKey)

    return if (existingKey != null) {
      try {
        Base64.getDecoder().decode(existingKey)
      } catch (e: IllegalArgumentException) {
        log.error("Failed to decode Base64 key", e)
        generateAndSaveAESKey()
      }
    } else {
      generateAndSaveAESKey()
    }
  }

  /** Generates a new 256-bit AES key and saves it in Base64 format to the data store. */
  private fun generateAndSaveAESKey(): ByteArray {
    val keyGenerator =
      KeyGenerator.getInstance("AES").apply {
        init(256, SecureRandom())
      }
    val secretKey = keyGenerator.generateKey()
    val keyString = Base64.getEncoder().encodeToString(secretKey.encoded)

    dataStore.putString(dataStoreKey, keyString)
    return secretKey.encoded
  }

  /**
   * Encrypts a file using AES in chunks and writes to an output file.
   *
   * @param inputFile The file to be encrypted.
   * @param outputFile The file to write the encrypted data.
   * @param chunkSize The size of chunks to read at a time. Defaults to 1 MB.
   */
  fun encryptFileInChunks(inputFile: File, outputFile: File, chunkSize: Int = 1_048_576) {
    val encryptionKey = getEncryptionKey()
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encryptionKey, "AES"))

    inputFile.inputStream().use { input ->
      FileOutputStream(outputFile).use { output ->
        val buffer = ByteArray(chunkSize)
        var bytesRead: Int

        while (input.read(buffer).also { bytesRead = it } != -1) {
          val encryptedChunk = cipher.update(buffer, 0, bytesRead)
          encryptedChunk?.let { output.write(it) }
        }

        val finalEncryptedChunk = cipher.doFinal()
        finalEncryptedChunk?.let { output.write(it) }
      }
    }
  }

  /**
   * Decrypts a file using AES and writes to an output file.
   *
   * @param inputFile The file to be decrypted.
   * @param outputFile The file to write the decrypted data.
   */
  fun decryptFile(inputFile: File, outputFile: File) {
    val encryptionKey = getEncryptionKey()
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encryptionKey, "AES"))

    inputFile.inputStream().use { input ->
      FileOutputStream(outputFile).use { output ->
        val buffer = ByteArray(1_048_576)
        var bytesRead: Int

        while (input.read(buffer).also { bytesRead = it } != -1) {
          val decryptedChunk = cipher.update(buffer, 0, bytesRead)
          decryptedChunk?.let { output.write(it) }
        }

        val finalDecryptedChunk = cipher.doFinal()
        finalDecryptedChunk?.let { output.write(it) }
      }
    }
  }

  companion object : Log() {
    private const val FILE_ENCRYPTION_KEY_STORE_NAME = "com.garmevo.FileEncryptionManager"

    operator fun invoke(context: Context, dataStoreKey: String): FileEncryptionManager? {
      return tryOrNull { FileEncryptionManager(context, dataStoreKey) }
    }
  }
}
