package com.garmevo.somewearshared.core.util

/** Hands out ids, such as parcel ids and composite part ids. */
interface IdProvider {
    fun nextId(): Int
}
