/*
 * Describes which backend a client talks to: its gRPC host and port, a REST base URL and whether
 * plaintext is used. The host alone decides the Environment. Hosts in a fixed production set map
 * to Default, one fixed host maps to Gov, and any other host maps to Custom. The companion builds
 * instances from a bare domain or from the string that encodedUrl produces.
 */
package com.garmevo.somewearshared.service

import com.garmevo.somewearshared.core.util.Environment

/**
 * Contains the environment-specific info about the backend hosts.
 * The [grpcHost] dictates which [Environment] the app is connected to.
 * if [grpcHost] does not match a known Environment, it will be treated as a custom Environment.
 */
data class SharedEnvironmentInfo(
    val grpcHost: String,
    val grpcPort: Int,
    val restUrl: String,
    val plaintext: Boolean
) {
    /**
     * The scheme follows plaintext and the port is always written, so a TLS config on port 443
     * gives https, then the host, then :443.
     */
    val encodedUrl by lazy {
        "${if (plaintext) "http" else "https"}://$grpcHost:$grpcPort"
    }

    fun isDefault(): Boolean = prodHosts.contains(grpcHost)
    fun isGov(): Boolean = grpcHost == govHost

    fun toEnvironment(): Environment =
        when {
            isDefault() -> Environment.Default
            isGov() -> Environment.Gov
            else -> Environment.Custom
        }

    /**
     * Empty for any production host, otherwise the host itself. fromDomain maps the empty string
     * back to default().
     */
    val domain: String get() = if (isDefault()) "" else grpcHost

    override fun toString(): String = grpcHost

    companion object {
        private val prodHosts = setOf("api.company.example", "api.company-app.example", "company-app.example")
        private val prodRestUrl = "https://company.example"
        private val govHost = "api.gov-service.example"

        fun default() = SharedEnvironmentInfo(grpcHost = "api.company.example", grpcPort = 443, restUrl = prodRestUrl, plaintext = false)
        fun gov() = SharedEnvironmentInfo(grpcHost = govHost, grpcPort = 443, restUrl = "https://api.gov-service.example", plaintext = false)

        fun fromDomain(domain: String): SharedEnvironmentInfo {
            // Every production host, not only the one passed in, collapses to the single default()
            // host.
            if (domain.isEmpty() || prodHosts.contains(domain)) return default()
            if (domain == govHost) return gov()
            return SharedEnvironmentInfo(grpcHost = domain, grpcPort = 443, restUrl = "https://$domain", plaintext = false)
        }

        /** Reconstructs a config from an encoded URL such as [encodedUrl] */
        fun fromUrl(url: String): SharedEnvironmentInfo? {
            if (url.isEmpty()) return null
            // Needs exactly one scheme separator. A bare host or a repeated separator returns
            // null.
            val colon3s = url.split("://")
            if (colon3s.size != 2) return null
            val protocol = colon3s[0]
            val hostAndPort = colon3s[1].split(":")
            val host = hostAndPort[0]
            // A missing port falls back to 443, and a non-numeric port makes toInt throw.
            val port = hostAndPort.getOrNull(1)?.toInt() ?: 443
            val restUrl = if (prodHosts.contains(host)) prodRestUrl else "https://$host"
            // Any scheme other than https marks the config plaintext. For the default and gov
            // configs, fromUrl(encodedUrl) gives back an equal value.
            return SharedEnvironmentInfo(grpcHost = host, grpcPort = port, restUrl = restUrl, plaintext = protocol != "https")
        }
    }
}
