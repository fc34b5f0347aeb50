/*
 * Email check that EmailAddress.build consults, implementable as a lambda.
 */
package com.garmevo.somewearcore.common

public fun interface EmailAddressValidator {
    public fun isValid(email: String): Boolean
}
