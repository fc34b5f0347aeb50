/*
 * Describes a per-user Realm setup and builds its file name from an optional encryption version,
 * an optional domain and the uid, joined by single underscores.
 */
package com.garmevo.sw.utils.realm

import io.realm.RealmConfiguration

interface RealmUserConfiguration {
    val uid: String
    val encryptionVersion: Int
    val realmConfiguration: RealmConfiguration

    companion object {
        fun fileName(uid: String, domain: String = "", encryptionVersion: Int) : String {

            // Adds no underscore at the start or after one already present. For example, version
            // 2, domain "x" and uid "abc" give "2_x_abc.realm", while version 0 with an empty
            // domain and uid gives "default.realm".
            fun StringBuilder.addSpacerIfNeeded() {
                if (this.isNotEmpty() && this.last() != '_') {
                    append('_')
                }
            }

            val builder = StringBuilder()

            if (encryptionVersion != 0) {
                builder.append(encryptionVersion)
            }

            if (domain.isNotEmpty()) {
                builder.addSpacerIfNeeded()
                builder.append(domain)
            }

            if (uid.isNotEmpty())  {
                builder.addSpacerIfNeeded()
                builder.append("$uid.realm")
            } else {
                builder.addSpacerIfNeeded()
                builder.append("default.realm")
            }

            return builder.toString()
        }
    }
}
