/*
 * Gives implementers the shared UserDeviceRegistrationUtil instance through a default property
 * getter.
 */
package com.garmevo.somewearshared.user

interface HasUserDeviceRegistrationUtil {
  val userDeviceRegistrationUtil: UserDeviceRegistrationUtil get() = UserDeviceRegistrationUtil.instance
}
