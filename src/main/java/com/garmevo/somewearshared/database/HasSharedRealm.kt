/*
 * Hands implementers the SharedRealm from SharedRealmModule, so setup must run first.
 */
package com.garmevo.somewearshared.database

@Suppress("MemberVisibilityCanBePrivate")
public interface HasSharedRealm {
    public fun sharedRealm(): SharedRealm = SharedRealmModule.instanceProvider()

}
