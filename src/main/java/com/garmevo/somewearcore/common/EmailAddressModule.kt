/*
 * Holds the validator EmailAddress.build uses; assign it before building.
 */
package com.garmevo.somewearcore.common

public object EmailAddressModule {
    public lateinit var validator: EmailAddressValidator
}
