// Stand-in for the app's own backend, which can't be had, written from the app's calls: one call
// starts its gRPC server (plaintext) and its HTTP server (REST and signed file URLs) on free ports
// of 127.0.0.1, over one in-memory BackendStore. The app reaches it through its own custom
// environment setting: EnvironmentUtil.updateEnvironment(SharedEnvironmentInfo(host, grpcPort,
// restUrl, plaintext = true)).
package com.garmevo.backend

import com.sun.net.httpserver.HttpServer
import io.grpc.InsecureServerCredentials
import io.grpc.Server
import io.grpc.okhttp.OkHttpServerBuilder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

class BackendStandIn private constructor(
    private val grpcServer: Server,
    private val httpServer: HttpServer,
    val store: BackendStore,
) {
    val host: String = HOST
    val grpcPort: Int get() = grpcServer.port
    val restUrl: String = "http://$HOST:${httpServer.address.port}"

    /** The satellite plan is a paid subscription; only a test's own call turns one on. */
    fun activateDevicePlan(imeiOrSerial: String) = store.activateDevicePlan(imeiOrSerial)

    fun stop() {
        grpcServer.shutdownNow()
        httpServer.stop(0)
    }

    companion object {
        private const val HOST = "127.0.0.1"

        fun start(): BackendStandIn {
            val loopback = InetAddress.getByName(HOST)
            val http = HttpServer.create(InetSocketAddress(loopback, 0), 0)
            val store = BackendStore("http://$HOST:${http.address.port}")
            http.createContext("/", RestRoutes(store))
            http.executor = Executors.newCachedThreadPool { Thread(it, "backend-rest").apply { isDaemon = true } }
            http.start()
            val grpc = OkHttpServerBuilder.forPort(InetSocketAddress(loopback, 0), InsecureServerCredentials.create())
                .apply { GrpcServices(store).definitions.forEach { addService(it) } }
                .build()
                .start()
            return BackendStandIn(grpc, http, store)
        }
    }
}
