/*
 * Runs the app's auth and gRPC clients end to end against a BackendStandIn that is started before
 * each test and stopped after it. Setup points the environment at the backend's host and ports in
 * plaintext and builds the auth util with an unauthenticated client factory. It then builds the
 * authenticated gRPC client and a shared client over it, and hands the shared client back to auth.
 * The test signs one user up and out and tries a wrong password. A second user then sends that
 * user a message, which the first user receives and confirms after signing in.
 */
package com.garmevo.somewearcore.internal.service

import android.app.Application
import com.aldanex.api.v1.wire.ConfirmDeliveryRequest
import com.aldanex.api.v1.wire.GetWorkspacesRequest
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.garmevo.backend.BackendStandIn
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.util.UnauthenticatedGrpcClient
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthUtilImpl
import com.garmevo.somewearshared.auth.DefaultAuthProviderFactory
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.config.InMemorySharedPreferences
import com.garmevo.somewearshared.config.SharedPreferencesConfig
import com.garmevo.somewearshared.core.api.DefaultAppStateProvider
import com.garmevo.somewearshared.core.internal.util.EnvironmentUtilImpl
import com.garmevo.somewearshared.core.util.EnvironmentUtil
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearshared.service.SharedGrpcClientImpl
import com.garmevo.somewearshared.service.SharedGrpcDelegate
import com.garmevo.somewearshared.service.UnauthenticatedClientFactory
import com.garmevo.somewearshared.util.AppContext
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Signing up, in and out, and a message from one user to another, through the app's auth provider
 * and gRPC clients, against the backend stand-in that the app's custom environment points at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInAndRelayTest {
    private lateinit var backend: BackendStandIn
    private lateinit var auth: AuthUtilImpl
    private lateinit var grpc: AldanexGrpcClientImpl
    private lateinit var shared: SharedGrpcClientImpl

    @Before
    fun pointTheAppAtTheStandIn() {
        // Preferences live in memory and are set up again before each test, so each run starts
        // with empty settings.
        SharedPreferencesConfig.setup(InMemorySharedPreferences())
        LogModule.appID = "test"
        backend = BackendStandIn.start()
        // The provider has to be installed before instance is read on the next line.
        EnvironmentUtil.instanceProvider = { EnvironmentUtilImpl() }
        val environment = EnvironmentUtil.instance
        // plaintext is turned on for the local backend's gRPC port.
        environment.updateEnvironment(SharedEnvironmentInfo(backend.host, backend.grpcPort, backend.restUrl, plaintext = true))
        val context = RuntimeEnvironment.getApplication()
        val unauthenticated = object : UnauthenticatedClientFactory {
            override fun buildUnauthenticated(environment: SharedEnvironmentInfo) =
                UnauthenticatedGrpcClient(context, "", "", "", environment)
        }
        // Connectivity is marked available before auth is built and started.
        val connectivity = SharedConnectivityUtil().apply { hasConnectivity.value = true }
        auth = AuthUtilImpl(AppContext(), Scopes, connectivity, environment, DefaultAuthProviderFactory(), unauthenticated)
        auth.start()
        // No workspace is chosen, so calls go out for the user's personal account.
        val noWorkspace = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserContextUtil::class.java)) { _, _, _ -> null } as UserContextUtil
        grpc = AldanexGrpcClientImpl(context, "", "", "", { auth }, { noWorkspace }, DefaultAppStateProvider(), Scopes)
        grpc.start()
        shared = SharedGrpcClientImpl { grpc }
        // Setting this last closes a cycle: auth needs the shared client, the shared client needs
        // grpc, and grpc was built with a provider of auth.
        auth.authenticatedClientProvider = { shared }
    }

    @After
    fun stop() {
        // grpc is destroyed before the backend stops, so no calls are still open to a closed
        // server.
        grpc.destroy()
        backend.stop()
    }

    @Test
    fun aSignedUpUserSignsInOnlyWithItsPasswordAndGetsTheMessageSentWhileAway() = runBlocking {
        signUp("bea@example.com", "bea-secret", "Bea", "Stone")
        val bea = accountId()
        signOut()

        // UNDISPATCHED runs the collector until it suspends in first(), so it is already waiting
        // on authError before signIn runs and cannot miss the error.
        val refusal = async(start = CoroutineStart.UNDISPATCHED) { auth.authError.first() }
        auth.signIn("bea@example.com", "not-her-password")
        // A wrong password for an existing account must produce InvalidCredentials within five
        // seconds.
        assertEquals(AuthProvider.Error.InvalidCredentials, withTimeout(5_000) { refusal.await() })

        signUp("ann@example.com", "ann-secret", "Ann", "Lee")
        val ann = accountId()
        val message = MessageDto(content = "Meet at the ridge", user_id = bea.toLong(), timestamp = 1_700_000_000L)
        // The second user sends the message while the first user is signed out. The message's
        // user_id is the recipient, and the metadata carries the sender's account id.
        val sent = shared.sendPackage(
            Package(type = Package.PackageType.Message, data_ = message.encode().toByteString()),
            SharedGrpcDelegate.Metadata(userAccountId = ann),
        )
        assertTrue(sent is GrpcResult.Success)
        signOut()

        auth.signIn("bea@example.com", "bea-secret")
        assertEquals("Bea Stone", signedInUser().displayName)
        // The first item on the package stream is the message that was queued while this user was
        // signed out.
        val received = withTimeout(10_000) { shared.getPackageStream().first() }
        val delivered = MessageDto.ADAPTER.decode(received.data_)
        assertEquals("Meet at the ridge", delivered.content)
        // user_id held the recipient when the message was sent but comes back as the sender's
        // account id, so the relay replaces it with the sender.
        assertEquals(ann, delivered.user_id.toString())
        // Confirming by the received package id must succeed.
        val confirmed = shared.confirmPackageDelivery(ConfirmDeliveryRequest(package_ids = listOf(received.id)))
        assertTrue(confirmed is GrpcResult.Success)
    }

    /**
     * Sign-up also signs the user in, and the SignedIn state with the same email proves it.
     */
    private suspend fun signUp(email: String, password: String, first: String, last: String) {
        auth.signUp(email, password, first, last)
        assertEquals(email, signedInUser().email)
    }

    private suspend fun signOut() {
        // The sign-out flag is passed as true, and the wait below covers the switch to SignedOut,
        // which happens asynchronously.
        auth.signOut(true)
        withTimeout(5_000) { auth.authState.first { it is AuthProvider.State.SignedOut } }
    }

    /**
     * Takes the first SignedIn state within five seconds. The filter guarantees that the cast
     * holds.
     */
    private suspend fun signedInUser(): AuthProvider.User =
        withTimeout(5_000) { auth.authState.first { it is AuthProvider.State.SignedIn } as AuthProvider.State.SignedIn }.user

    /** The user's own account, as the app learns it from its workspaces. */
    private suspend fun accountId(): String =
        shared.getWorkspaces(GetWorkspacesRequest())!!.workspaces.single().user_account_id
}
