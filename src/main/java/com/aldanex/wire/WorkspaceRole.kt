/*
 * Maps the three workspace roles to their protobuf integer values, and ADAPTER reads and writes
 * them as proto3 enums with WorkspaceRoleNone as the zero default.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmStatic

/**
 * A aldanex workspace role
 */
enum class WorkspaceRole(
  override val `value`: Int
) : WireEnum {
  /**
   * Represents no role
   */
  WorkspaceRoleNone(0),

  /**
   * Represents a normal member role
   */
  WorkspaceRoleMember(1),

  /**
   * Represents an admin role
   */
  WorkspaceRoleAdmin(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WorkspaceRole> = object : EnumAdapter<WorkspaceRole>(
      WorkspaceRole::class,
      Syntax.PROTO_3,
      WorkspaceRoleNone
    ) {
      override fun fromValue(`value`: Int): WorkspaceRole? = WorkspaceRole.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): WorkspaceRole? = when (value) {
      0 -> WorkspaceRoleNone
      1 -> WorkspaceRoleMember
      2 -> WorkspaceRoleAdmin
      else -> null
    }
  }
}
