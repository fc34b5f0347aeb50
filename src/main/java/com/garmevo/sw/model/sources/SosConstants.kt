/*
 * Default sequential device SOS gap: 31 minutes, i.e. 1860 seconds.
 */
package com.garmevo.sw.model.sources

import java.util.concurrent.TimeUnit

object SosConstants {
  val defaultMaxSecondsBetweenSequentialDeviceSos: Long =
    TimeUnit.SECONDS.convert(
      31,
      TimeUnit.MINUTES,
    )
}
