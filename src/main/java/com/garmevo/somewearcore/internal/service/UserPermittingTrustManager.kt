/*
 * Wraps the platform's default X509ExtendedTrustManager and accepts any server chain that leads to
 * a user-added certificate without further checks. Every other decision goes to the wrapped
 * manager. withDefaults builds that manager from the default factory. Each checkServerTrusted
 * overload runs hasUserCertificate first and delegates only when it returns false.
 */
package com.garmevo.somewearcore.internal.service

import android.net.http.X509TrustManagerExtensions
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule
import java.net.Socket
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager

class UserPermittingTrustManager(
    private val trustManager: X509ExtendedTrustManager
) : X509ExtendedTrustManager() {
    companion object : Log() {
        @Throws(
            KeyStoreException::class,
            NoSuchAlgorithmException::class
        )
        /**
         * Returns null after logging when the first manager is missing or is not an
         * X509ExtendedTrustManager. Factory lookup failures propagate as the declared exceptions.
         */
        fun withDefaults(): UserPermittingTrustManager? {
            val defaultAlg = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(defaultAlg)

            // The null cast selects the KeyStore overload, which loads the platform's default
            // trust anchors.
            tmf.init(null as KeyStore?)
            val trustManagers = tmf.trustManagers
            val trustManager = trustManagers.firstOrNull() as? X509ExtendedTrustManager
                ?: run {
                    LoggerModule.provider(Companion::class.simpleName ?: "")
                        .error("defaultsWith: failed to find default trust manager")

                    return null
                }

            return UserPermittingTrustManager(trustManager)
        }
    }

    /**
     * Used only to ask whether a certificate is user-added.
     */
    private val extensions = X509TrustManagerExtensions(trustManager)

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return trustManager.acceptedIssuers
    }

    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String?
    ) {
        trustManager.checkClientTrusted(chain, authType)
    }

    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String?, socket: Socket?
    ) {
        trustManager.checkClientTrusted(chain, authType, socket)
    }

    override fun checkClientTrusted(
        chain: Array<X509Certificate>,
        authType: String?, engine: SSLEngine?
    ) {
        trustManager.checkClientTrusted(chain, authType, engine)
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String?
    ) {
        // Trust chains that are signed up to a user-installed certificate
        if (chain.hasUserCertificate()) {
            return
        }

        trustManager.checkServerTrusted(chain, authType)
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String?, socket: Socket?
    ) {
        if (chain.hasUserCertificate()) {
            return
        }

        trustManager.checkServerTrusted(chain, authType, socket)
    }

    override fun checkServerTrusted(
        chain: Array<X509Certificate>,
        authType: String?, engine: SSLEngine?
    ) {
        if (chain.hasUserCertificate()) {
            return
        }

        trustManager.checkServerTrusted(chain, authType, engine)
    }

    /**
     * Walks up from the leaf and returns true at the first user-added certificate. It returns
     * false when a non-CA appears above the leaf, when the chain ends, or when a signature check
     * throws. For example, with [leaf, intermediate, root] and a user-added intermediate, i=0
     * verifies the leaf with the intermediate's key, then i=1 returns true.
     */
    private fun Array<X509Certificate>.hasUserCertificate(): Boolean {
        return try {
            for (i in indices) {
                if (extensions.isUserAddedCertificate(this[i])) return true
                // basicConstraints is -1 for a non-CA certificate.
                if (i > 0 && this[i].basicConstraints < 0) return false
                if (i + 1 >= size) return false
                // Throws unless this certificate was signed by the next one's key; the catch turns
                // that into false.
                this[i].verify(this[i + 1].publicKey)
            }
            false
        } catch (e: Exception) {
            false
        }
    }
}
