/*
 * A three-part numeric version ordered by major, then minor, then patch. Its parser is lenient:
 * missing or non-numeric minor and patch parts become 0. The zero version 0.0.0 serves as the
 * empty fallback.
 */
package com.garmevo.somewearshared.core.common

data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {

    val displayString = "$major.$minor.$patch"

    override fun compareTo(other: Version): Int {
        // Uses differences, so only the sign matters. Comparing 2.7.3 with 2.8.0 gives majorComp 0
        // and minorComp -1, so the result is negative.
        val majorComp = major - other.major
        if (majorComp == 0) {
            val minorComp = minor - other.minor
            return if (minorComp == 0) patch - other.patch else minorComp
        }
        return majorComp
    }

    fun isEmpty(): Boolean {
        return major == 0 && minor == 0 && patch == 0
    }

    companion object {
        /**
         * Build a [Version] from a text representation that must have at least 1 component.
         */
        fun build(text: String): Version? {
            val parts = text.split(".")
            val major = parts.getOrNull(0)?.toIntOrNull() ?: return null
            val minor = parts.getOrNull(1)?.toIntOrNull() ?: 0
            val patch = parts.getOrNull(2)?.toIntOrNull() ?: 0
            // toIntOrNull accepts a leading minus, so this line rejects input such as "-1.2".
            if (major < 0 || minor < 0 || patch < 0) return null
            return Version(major, minor, patch)
        }

        fun buildOrEmpty(text: String): Version {
            return build(text) ?: buildEmpty()
        }

        fun buildEmpty(): Version {
            return Version(0, 0, 0)
        }
    }
}
