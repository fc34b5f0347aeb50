/*
 * Lists the notification kinds a NotificationReceipt can carry, each tied to the fixed integer it
 * has on the wire, and converts those integers back to constants. fromValue maps 0 through 24
 * one-to-one and returns null for any other number. The companion ADAPTER delegates to it, and the
 * adapter reports that null case as EnumConstantNotFoundException, which NotificationReceipt's
 * decoder turns into a kept unknown field. NewMessageNotification holds 0, the proto3 default, so
 * receipts of that type omit tag 2 when encoded.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class NotificationType(
  override val `value`: Int,
) : WireEnum {
  /**
   * Encoded data stores only these numbers, so each must stay unique and unchanged, and every
   * constant needs a matching branch in fromValue.
   */
  NewMessageNotification(0),
  NewTrackingViewerNotification(1),
  NewWaypointNotification(2),
  NewHealthActivityNotification(3),
  NewSosSessionNotification(4),
  SosEventNotification(5),
  SosSessionResolvedNotification(6),
  UpdateUserAccountNotification(7),
  NewUserAccountNotification(8),
  UpdateUserIdentityNotification(9),
  UpdateDeviceNotification(10),
  NewDeviceSettingsEventNotification(11),
  UpdateUserLocationsNotification(12),
  NewTrackingLocationNotification(13),
  RouteDeletedNotification(14),
  WaypointUpdatedNotification(15),
  OrganizationMembershipChangeNotification(16),
  ArchiveWorkspaceNotification(17),
  UpdateWorkspaceNotification(18),
  LicenseUsageChangeNotification(19),
  GeofenceTraversalNotification(20),
  PingPongNotification(21),
  PackageNotification(22),
  NewFileUploadedNotification(23),
  UpdateIdentityNotification(24),
  ;

  companion object {
    /**
     * NewMessageNotification is passed as the identity value, the one the adapter treats as the
     * proto3 default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationType> = object : EnumAdapter<NotificationType>(
      NotificationType::class, 
      Syntax.PROTO_3, 
      NewMessageNotification
    ) {
      override fun fromValue(`value`: Int): NotificationType? = NotificationType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): NotificationType? = when (value) {
      0 -> NewMessageNotification
      1 -> NewTrackingViewerNotification
      2 -> NewWaypointNotification
      3 -> NewHealthActivityNotification
      4 -> NewSosSessionNotification
      5 -> SosEventNotification
      6 -> SosSessionResolvedNotification
      7 -> UpdateUserAccountNotification
      8 -> NewUserAccountNotification
      9 -> UpdateUserIdentityNotification
      10 -> UpdateDeviceNotification
      11 -> NewDeviceSettingsEventNotification
      12 -> UpdateUserLocationsNotification
      13 -> NewTrackingLocationNotification
      14 -> RouteDeletedNotification
      15 -> WaypointUpdatedNotification
      16 -> OrganizationMembershipChangeNotification
      17 -> ArchiveWorkspaceNotification
      18 -> UpdateWorkspaceNotification
      19 -> LicenseUsageChangeNotification
      20 -> GeofenceTraversalNotification
      21 -> PingPongNotification
      22 -> PackageNotification
      23 -> NewFileUploadedNotification
      24 -> UpdateIdentityNotification
      else -> null
    }
  }
}
