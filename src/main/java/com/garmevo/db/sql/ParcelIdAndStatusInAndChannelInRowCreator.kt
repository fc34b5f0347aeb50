package com.garmevo.db.sql

import kotlin.jvm.functions.Function13

/**
 * Its thirteen parameter types match the cursor mappers' lambda, so this object can be passed as
 * their mapper.
 */
internal object ParcelIdAndStatusInAndChannelInRowCreator :
  Function13<String, Long, Long, Long, Long, String?, Long, String, String, String, Long, Long, String?, PayloadStatusRow> {
  /**
   * Arguments are positional, so swapping two same-typed ones still compiles.
   */
  override fun invoke(
    p1: String,
    p2: Long,
    p3: Long,
    p4: Long,
    p5: Long,
    p6: String?,
    p7: Long,
    p8: String,
    p9: String,
    p10: String,
    p11: Long,
    p12: Long,
    p13: String?
  ): PayloadStatusRow =
    PayloadStatusRow(
      p1,
      p2,
      p3,
      p4,
      p5,
      p6,
      p7,
      p8,
      p9,
      p10,
      p11,
      p12,
      p13
    )
}
