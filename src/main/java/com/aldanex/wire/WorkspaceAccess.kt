/*
 * Maps the wire integers 0, 1 and 2 to the WorkspaceAccess constants and back, and gives them a
 * proto3 enum adapter.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class WorkspaceAccess(
  override val `value`: Int,
) : WireEnum {
  WorkspaceAccessOpen(0),
  WorkspaceAccessClosed(1),
  WorkspaceAccessDeleted(2),
  ;

  public companion object {
    /**
     * WorkspaceAccessOpen, value 0, is the adapter's identity value, which is the proto3 default
     * for an unset field.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<WorkspaceAccess> = object : EnumAdapter<WorkspaceAccess>(
      WorkspaceAccess::class,
      Syntax.PROTO_3,
      WorkspaceAccessOpen
    ) {
      override fun fromValue(`value`: Int): WorkspaceAccess? = WorkspaceAccess.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): WorkspaceAccess? = when (value) {
      0 -> WorkspaceAccessOpen
      1 -> WorkspaceAccessClosed
      2 -> WorkspaceAccessDeleted
      else -> null
    }
  }
}
