/*
 * Lets a store run a block inside a transaction that may throw.
 */
package com.garmevo.somewearshared.database

public interface TransactionCapable {
    @Throws(Exception::class)
    public fun transaction(block: () -> Unit)
}
