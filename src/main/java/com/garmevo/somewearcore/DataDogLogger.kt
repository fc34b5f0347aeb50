package com.garmevo.somewearcore

import com.garmevo.somewearshared.util.Logger

/**
 * Each log call goes first to the wrapped slf4j logger and then to a remote Datadog logger that
 * carries the session and app ids as attributes.
 */
class DataDogLogger(
   val logger: org.slf4j.Logger,
   sessionId: String,
   val appId: String) : Logger {

   /** The percentage of remote logs sent to DD */
   private val REMOTE_SAMPLE_RATE: Float = 100.0f

   /**
    * Built lazily, so the Datadog logger is created on the first log call rather than in the
    * constructor; sessionId is used only here. A sample rate of 100 sends every log, and logcat
    * output is turned off, so local output comes only from the slf4j logger.
    */
   private val dataDogLogger: com.datadog.android.log.Logger by lazy {
      with(com.datadog.android.log.Logger.Builder()) {
           setNetworkInfoEnabled(true)
           setLogcatLogsEnabled(false)
           setRemoteSampleRate(REMOTE_SAMPLE_RATE)
           setBundleWithTraceEnabled(true)
           setService("com.garmevo.somewearcore")
           setName(logger.name)
      }.build().apply {
         addAttribute("sessionId", sessionId)
         addAttribute("appId", appId)
      }
   }
   override val name: String = logger.name
   /**
    * These flags are copied once at construction, so later level changes on the slf4j logger are
    * not seen here, and none of the methods below checks them before sending to Datadog.
    */
   override val isTraceEnabled: Boolean = logger.isTraceEnabled
   override val isDebugEnabled: Boolean = logger.isDebugEnabled
   override val isInfoEnabled: Boolean = logger.isInfoEnabled
   override val isWarnEnabled: Boolean = logger.isWarnEnabled
   override val isErrorEnabled: Boolean = logger.isErrorEnabled

   override fun trace(msg: String) {
      this.logger.trace(msg)
      this.dataDogLogger.v(valOrBlank(msg))
   }

   override fun debug(msg: String) {
      this.logger.debug(msg)
      this.dataDogLogger.d(valOrBlank(msg))
   }

   override fun info(msg: String) {
      this.logger.info(msg)
      this.dataDogLogger.i(valOrBlank(msg))
   }

   override fun warn(msg: String) {
      this.logger.warn(msg)
      this.dataDogLogger.w(valOrBlank(msg))
   }

   override fun warn(msg: String, error: Throwable) {
      this.logger.warn(msg, error)
      this.dataDogLogger.w(valOrBlank(msg), error)
   }

   override fun error(msg: String) {
      this.logger.error(msg)
      this.dataDogLogger.e(valOrBlank(msg))
   }

   override fun error(msg: String, error: Throwable) {
      this.logger.error(msg, error)
      this.dataDogLogger.e(valOrBlank(msg), error)
   }
}

/**
 * Maps a null message to an empty string before it reaches Datadog.
 */
private fun valOrBlank(value: String?): String {
   return value ?: ""
}
