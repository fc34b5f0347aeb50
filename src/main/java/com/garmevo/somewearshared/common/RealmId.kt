package com.garmevo.somewearshared.common

/** The id of a Realm object, kept apart from other strings. */
data class RealmId(val value: String)
