package com.garmevo.somewearshared.util

class KeyedGlobalStore<KeyType, StoredType>(
    val preference: GlobalStore<StoredType>,
    val prefixBuilder: (KeyType) -> String
) {

    /**
     * The built prefix is the whole key name, so two keys that give the same prefix read the same
     * slot.
     */
    operator fun get(key: KeyType) = preference.getValue(prefixBuilder(key))

    operator fun set(key: KeyType, value: StoredType?) = preference.putValue(prefixBuilder(key), value)
}
