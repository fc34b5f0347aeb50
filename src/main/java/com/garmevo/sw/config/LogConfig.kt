/*
 * Sends all root-logger output to a file in the app's private files directory that rolls by size
 * and time, and lists the log files found there. setup must run first: it sets logFilePath, from
 * which logFileDirectory, logFiles and files are all derived, and it attaches the rolling appender
 * to the root logger. start then writes one debug line describing the device brand, model and
 * Android version.
 */
package com.garmevo.sw.config

import android.content.Context
import android.os.Build
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize
import com.garmevo.somewearshared.util.LoggerModule
import java.io.File
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LogConfig {

    private const val logExtension = "log.gz"

    private const val activeLogName = "aldanex.log"

    lateinit var logFilePath: String

    /**
     * Takes everything before the last separator, so /data/files/aldanex.log gives /data/files;
     * reading it throws until setup has set logFilePath.
     */
    val logFileDirectory: String
        get() = logFilePath.substring(0, logFilePath.lastIndexOf(File.separator))

    private val fileExtensions = setOf("log", "gz")

    /**
     * File.extension is the text after the last dot, so the active aldanex.log matches "log" and
     * rolled .log.gz archives match "gz".
     */
    val logFiles: List<LocalLogFile>
        get() =
            File(logFileDirectory).listFiles().filter { file -> fileExtensions.contains(file.extension) }
                .map { file -> LocalLogFile(file, file.name == activeLogName) }

    val files: List<File>
        get() = this.logFiles.map(LocalLogFile::file)

    fun setup(context: Context) {

        logFilePath = context.getFileStreamPath(activeLogName).absolutePath
        val dir = logFileDirectory

        // This local name shadows the Context parameter from here on, so the rest of setup refers
        // to the logback LoggerContext.
        @Suppress("DEPRECATION") val context = LoggerFactory.getILoggerFactory() as LoggerContext
        val rootLogger = context.getLogger(Logger.ROOT_LOGGER_NAME)

        val encoder = PatternLayoutEncoder()
        encoder.context = context
        encoder.pattern = "%d{yyyy-MM-dd HH:mm:ss.SSS} [%thread] %-5level %logger{0} - %msg%n"
        encoder.start()

        val appender: RollingFileAppender<ILoggingEvent> = RollingFileAppender()
        appender.context = context
        appender.setFile("$dir${File.separator}$activeLogName")
        appender.encoder = encoder
        appender.isAppend = true

        // The weekly date pattern plus the %i index starts a new file when the week changes or the
        // current file reaches 10MB; logback keeps 6 periods of history and caps the archives at
        // 1GB in total.
        val policy = SizeAndTimeBasedRollingPolicy<ILoggingEvent>()
        policy.maxHistory = 6
        policy.fileNamePattern = "$dir" + "${File.separator}aldanex.%d{yyyy-ww}.%i.$logExtension"
        policy.setParent(appender)
        policy.context = context
        policy.setTotalSizeCap(FileSize.valueOf("1GB"))
        policy.setMaxFileSize(FileSize.valueOf("10MB"))
        policy.start()
        appender.rollingPolicy = policy
        appender.start()
        rootLogger.addAppender(appender)
    }

    fun start() {
        val deviceName = Build.DEVICE
        val modelName = Build.MODEL
        val manufacturer = Build.BRAND
        val androidOsVersionCodeName = Build.VERSION.RELEASE
        val androidOsVersionNumber = Build.VERSION.SDK_INT

        val systemInformation =
            "$manufacturer; $modelName; $deviceName; Android $androidOsVersionCodeName ($androidOsVersionNumber)"
        LoggerModule.provider(LogConfig::class.simpleName ?: "")
            .debug("Logger start; $systemInformation")
    }
}
