// Stand-in for the TLS endpoint of a backend host name (a host part, played on this machine): on
// the port the app names, at a loopback address of its own that the JVM's hosts file
// (-Djdk.net.hosts.file) gives that name, it answers TLS with a certificate for the name, made by
// the JDK's keytool when it starts (no key is kept in the repository) and trusted through the JVM's
// trust store properties. Each connection goes on to the backend stand-in's plaintext ports by the
// protocol agreed (ALPN): h2 to gRPC, any other to REST. One front serves the JVM and follows the
// backend stand-in started last. Binding port 443 needs root.
package com.garmevo.backend

import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.net.URI
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

object TlsFront {
    private const val GRPC_PORT = "com.garmevo.backend.grpcPort"
    private const val REST_PORT = "com.garmevo.backend.restPort"
    private const val ADDRESS = "com.garmevo.backend.frontAddress"

    /** Serves [host]:[port] in front of [backend]; the first call in the JVM binds it. */
    fun serve(host: String, port: Int, backend: BackendStandIn) {
        System.setProperty(GRPC_PORT, backend.grpcPort.toString())
        System.setProperty(REST_PORT, URI(backend.restUrl).port.toString())
        if (System.getProperty(ADDRESS) != null) return
        val hostsFile = File(checkNotNull(System.getProperty("jdk.net.hosts.file")) { "no -Djdk.net.hosts.file" })
        val keyStoreFile = File(hostsFile.parentFile, "$host.p12").apply { delete() }
        val password = UUID.randomUUID().toString()
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keystore", keyStoreFile.path,
            "-storetype", "PKCS12", "-storepass", password, "-alias", host, "-keyalg", "EC",
            "-dname", "CN=$host", "-ext", "SAN=dns:$host", "-validity", "2",
        ).redirectErrorStream(true).start()
        check(keytool.waitFor() == 0) { keytool.inputStream.bufferedReader().readText() }
        System.setProperty("javax.net.ssl.trustStore", keyStoreFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, password.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password.toCharArray()) }
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        // The first free address from 127.77.0.1: other builds on this machine may hold one.
        val server = (1..254).firstNotNullOfOrNull { n ->
            runCatching { tls.serverSocketFactory.createServerSocket(port, 50, InetAddress.getByName("127.77.0.$n")) }.getOrNull()
        } ?: error("no loopback address takes port $port (binding 443 needs root)")
        hostsFile.writeText("127.0.0.1 localhost\n${server.inetAddress.hostAddress} $host\n")
        System.setProperty(ADDRESS, server.inetAddress.hostAddress)
        thread(isDaemon = true, name = "tls-front") {
            while (true) (server.accept() as SSLSocket).let { thread(isDaemon = true, name = "tls-front-connection") { runCatching { forward(it) } } }
        }
    }

    private fun forward(client: SSLSocket) = client.use {
        // Conscrypt, the sandbox's TLS provider, takes ALPN through its own API, not SSLParameters;
        // its server picks the first of its own protocols that the client offers.
        val conscrypt = Class.forName("org.conscrypt.Conscrypt")
        conscrypt.getMethod("setApplicationProtocols", SSLSocket::class.java, Array<String>::class.java)
            .invoke(null, client, arrayOf("http/1.1", "h2"))
        client.startHandshake()
        val protocol = conscrypt.getMethod("getApplicationProtocol", SSLSocket::class.java).invoke(null, client)
        Socket(InetAddress.getLoopbackAddress(), System.getProperty(if (protocol == "h2") GRPC_PORT else REST_PORT).toInt()).use { backend ->
            thread(isDaemon = true, name = "tls-front-upstream") {
                runCatching { client.inputStream.copyTo(backend.outputStream) }
                runCatching { backend.shutdownOutput() }
            }
            backend.inputStream.copyTo(client.outputStream)
        }
    }
}
