/*
 * Drives the device setup screen. The UI posts DeviceSetupAction events on the actions subject,
 * and one subscriber set up in init turns each event into a copied viewState, a device settings
 * write or a registration job in viewModelScope. There are three registration paths: transfer the
 * device to the current user, register an existing workspace resource contact, or create a
 * resource account first and then register it. Each path calls the registration util and then
 * waits on payloadFlow, which mirrors the router's payloads, for the first RegistrationRequest
 * before posting OnFinish. Settings reported by deviceUtil are folded into viewState, and a
 * Disconnected connection state ends setup with OnFinishSetup.
 */
package com.garmevo.sw.viewmodels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldanex.api.v1.CreateResourceAccountResponse
import com.aldanex.gen.PackageProto
import com.aldanex.wire.IdentityType
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.internal.extension.addTo
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.config.HasAldanexRouter
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.findActiveWorkspace
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.ui.settings.isDisabled
import com.garmevo.sw.utils.realm.HasRealm

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Handles:
 * - Resource assignment
 * - Node radio config during an initial device registration
 */
class DeviceSetupViewModel :
    ViewModel(),
    HasContactSource,
    HasUserDeviceRegistrationUtil,
    HasDeviceUtil,
    HasAldanexRouter,
    HasAldanexDevice,
    HasUserContextUtil,
    HasIntegratedGpsUnit,
    HasRealm,
    HasTrackingSource {

    companion object : Log()

    /**
     * Holds the Rx subscriptions made in init (the router payload bridge and the actions
     * subscriber) so that onCleared can release them together.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Disposing here stops action handling and payload forwarding once the ViewModel is cleared;
     * coroutine jobs started in viewModelScope are cancelled separately by the ViewModel
     * framework.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Single immutable-style screen state: every change is made by copying viewState.value with
     * the changed fields, so the fields a copy does not name keep their previous values.
     * Visibility fields hold View.VISIBLE, INVISIBLE or GONE, and the resource fields hold Android
     * resource ids.
     */
    data class DeviceSetupViewState(
        var serial: String? = null,
        var resourceChecked: Boolean = false,
        var assignToWorkspaceResourceChecked: Boolean = true,
        var createNewResourceChecked: Boolean = false,
        var personalDeviceChecked: Boolean = false,
        var personalDeviceRadioContainerVisibility: Int = View.VISIBLE,
        var contacts: List<Contact> = emptyList(),
        var assignedToNode: Contact? = null,
        var resourceNameToCreate: String? = null,
        var workspaceName: String? = null,

        /* tracking */
        val trackingEnabled: Boolean = false,
        val trackingFrequency: TrackingFrequency? = null,

        /* Radio Steerable Settings */
        val backhaulEnabled: Boolean = false,
        val satelliteEnabled: Boolean = false,
        val radioEnabled: Boolean = false,
        val ledEnabled: Boolean = true,
        val altitudeEnabled: Boolean = false,
        val speedEnabled: Boolean = false,

        /* Device Setup Progress */
        var deviceSetupProgressSubTitleTextTextResource: Int? = null,
        var deviceSetupProgressHeaderTextResource: Int? = null,

        /* Radio Ui */
        val radioUiVisiblity: Int = View.VISIBLE,

        /* Icon resource -> Node or Hotspot */
        val deviceIconResource: Int = R.drawable.swui_v_one,

        /* Error State */
        val failureMessage: String? = null,
        val retryButtonVisibility: Int = View.GONE,
        val returnToAppVisibiltiy: Int = View.GONE,
        val errorTextVisibilty: Int = View.GONE,
        val deviceSetupProgressVisibility: Int = View.GONE,
        val radioChannel: RadioChannel? = null
    )

    /**
     * Event bus for both UI clicks and internal steps such as OnRegisterResourceStart and
     * OnFinish; the subscriber in init handles each event on the thread that calls onNext, and a
     * PublishSubject delivers only to subscribers already attached.
     */
    val actions = PublishSubject.create<DeviceSetupAction>()
    /**
     * A non-null value sends tryRegistration down the create-resource path;
     * OnResourceCreateTextChanged sets it and OnResourceSelected clears it, so even an empty typed
     * name still selects creation.
     */
    private val newResourceName = MutableStateFlow<String?>(null)
    /**
     * Contact chosen from resourcesListViewState by position; when it is null,
     * getContactToRegister falls back to the first listed resource.
     */
    private val selectedContact = MutableStateFlow<Contact?>(null)
    /**
     * Screen state observed by the UI; only this class writes it, always through copy.
     */
    val viewState = MutableStateFlow(DeviceSetupViewState())

    /**
     * Two-case result type whose variance lets Success<T> and Failure<E> each fill their unused
     * side with Nothing; only Success is produced in this class.
     */
    sealed interface DeviceSetupResult<out T, out E> {
        data class Success<T>(val data: T) : DeviceSetupResult<T, Nothing>
        data class Failure<E>(val error: E) : DeviceSetupResult<Nothing, E>
    }

    /**
     * Shared flow with no replay: a payload is seen only by collectors that are active when it is
     * emitted, and while nothing collects, emit returns at once and the payload is not kept.
     */
    internal val payloadFlow = MutableSharedFlow<RouterPayload>()

    /**
     * A missing workspace is shown as an empty name rather than null.
     */
    internal fun getWorkspaceDisplayName(workspace: Workspace?): String {
        return workspace?.name ?: ""
    }

    /**
     * Picks one of four progress headers by device kind and by whether identityId is the current
     * user: for example a node registered to someone else gets
     * swui_assigning_node_as_a_resource_device.
     */
    private fun getRegistrationHeaderText(identityId: String): Int {
        return if (deviceUtil.isNode()) {
            if (userDeviceRegistrationUtil.isMe(identityId)) {
                R.string.swui_assigning_node_as_your_personal_device
            } else {
                R.string.swui_assigning_node_as_a_resource_device
            }
        } else {
            if (userDeviceRegistrationUtil.isMe(identityId)) {
                R.string.swui_assigning_hotspot_as_your_personal_device
            } else {
                R.string.swui_assigning_hotspot_as_a_resource_device
            }
        }
    }

    /**
     * Makes sure the device has at least one way to transmit before registering. A node counts as
     * covered if radio or satellite is enabled and otherwise gets radio turned on, while any other
     * device is checked only for satellite. For example, a node with both off gets
     * RadioModeEnabled sent, but the same state on a non-node device sends satelliteDisabled =
     * false.
     */
    private fun ensureTransmissionMode() {
        if (deviceUtil.isNode()) {
            if (!viewState.value.radioEnabled && !viewState.value.satelliteEnabled) {
                log.debug("ensureTransmissionMode no transmission protocol for v2 detected; enabling radio")

                viewModelScope.launch {
                    val settings = SharedDevice.Settings(radioMode = SettingsCommand.RadioMode.RadioModeEnabled)
                    deviceUtil.updateSettings(settings)
                }
            }
        } else {
            if (!viewState.value.satelliteEnabled) {
                log.debug("ensureTransmissionMode no transmission protocol for v2 detected; enabling satellite")

                viewModelScope.launch {
                    val settings = SharedDevice.Settings(satelliteDisabled = false)
                    deviceUtil.updateSettings(settings)
                }
            }
        }
    }

    /**
     * Personal-device path: puts up the progress screen labelled "Yourself" with the current
     * user's identity, which must be non-null, and asks the registration util to transfer the
     * registration to this user. It then posts OnFinish when the first RegistrationRequest payload
     * arrives, and the flow chain only runs once launchIn collects it in viewModelScope.
     */
    private fun transferDeviceRegistration() {
        getActiveWorkspace().flatMapConcat { workspace ->
            val workspaceName = workspace?.name ?: ""
            actions.onNext(
                DeviceSetupAction.OnRegisterResourceStart(
                    resourceName = "Yourself",
                    workspaceName = workspaceName,
                    identityId = userContextUtil.userContext.value.identityId!!
                )
            )
            log.debug("reloading device registration")
            userDeviceRegistrationUtil.transferRegistration()
            // take(1) finishes the wait after the first matching payload, so a later
            // RegistrationRequest does not post OnFinish a second time.
            val transferDeviceRegistrationResult = payloadFlow
                .filter { payload -> payload.payload.packageType == PackageProto.Package.PackageType.RegistrationRequest }
                .take(1)
            transferDeviceRegistrationResult
                .mapNotNull { payload -> DeviceSetupResult.Success(payload) }
                .onEach {
                    actions.onNext(DeviceSetupAction.OnFinish())
                }
        }.launchIn(viewModelScope)
    }

    /**
     * Entry point for both ResourceDeviceSetupOnNext and OnRetryClick. It sets the node or
     * non-node icon and hides any earlier error text, then either creates a resource from the
     * typed name or registers the selected or first listed contact. If neither a name nor a
     * contact exists, it only logs.
     */
    private fun tryRegistration() {
        // Update drawable
        viewState.value = viewState.value.copy(
            deviceIconResource = if (deviceUtil.isNode()) R.drawable.swui_ic_node else R.drawable.swui_v_one,
            errorTextVisibilty = View.INVISIBLE
        )

        // If creating a resource, grab that name, else, move on
        if (newResourceName.value != null) {
            val resourceName = newResourceName.value
            createAndRegisterResource(resourceName!!)
        } else {
            val contactToRegister = getContactToRegister()

            if (contactToRegister != null) {
                registerContact(
                    contact = contactToRegister
                )
            } else {
                log.error("ResourceDeviceSetupOnNext: cannot register; contact null")
            }
        }
    }

    /**
     * Create-resource path. It shows the creating-resource progress, asks contactSource to create
     * the account, and on GrpcResult.Success registers the returned account as a Resource under
     * the active workspace's mesh key. Any other result posts OnDeviceSetupFailure with the
     * result's text, which reveals the retry button.
     */
    private fun createAndRegisterResource(resourceName: String) {
        viewModelScope.launch {
            getActiveWorkspace().collect { workspace ->
                val workspaceName = getWorkspaceDisplayName(workspace)
                actions.onNext(
                    DeviceSetupAction.OnResourceCreateStart(
                        resourceName = resourceName,
                        workspaceName = workspaceName
                    )
                )
                createResource(resourceName).collect { result ->
                    when (result) {
                        is GrpcResult.Success -> {
                            // The account's identityId is a string parsed with toLong, so a
                            // non-numeric value throws here.
                            val account = result.data.user
                            register(
                                identityId = account.identityId.toLong(),
                                userAccountId = account.id,
                                localId = account.localId,
                                meshKey = workspace?.meshKey,
                                workspaceName = workspaceName,
                                identityType = IdentityType.Resource
                            ).collect {
                                actions.onNext(DeviceSetupAction.OnFinish())
                            }
                        }
                        else -> actions.onNext(
                            DeviceSetupAction.OnDeviceSetupFailure(failureMessage = result.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the active workspace once and wraps it in a one-item flow, so callers get a snapshot
     * at call time and not a live query.
     */
    private fun getActiveWorkspace(): Flow<Workspace?> {
        return realm().use { _realm ->

            // find active workspace
            val activeWorkspace = _realm.findActiveWorkspace()

            flowOf(activeWorkspace)
        }
    }

    /**
     * The log line runs at call time, but the contactSource request is made only when the returned
     * cold flow is collected, and each collection sends a new request.
     */
    internal suspend fun createResource(resourceName: String) : Flow<GrpcResult<CreateResourceAccountResponse>> {
        log.debug("createResource: $resourceName")
        return flow {
            val createResourceResult = ::contactSource.get().createResource(resourceName)
            log.debug("createResourceResult obtained: $createResourceResult")

            emit(createResourceResult)
        }
    }

	/**
	 * Existing-resource path: announces registration of the contact under the active workspace's
	 * name, registers it as a Resource and posts OnFinish on the first RegistrationRequest
	 * payload. The contact's identityId and userAccountId must be non-null, and the mesh key comes
	 * from the contact's own workspace, not the active one.
	 */
	private fun registerContact(contact: Contact) {
       viewModelScope.launch {

            // find active workspace
            getActiveWorkspace().flatMapConcat { activeWorkspace ->
                val workspaceName = getWorkspaceDisplayName(activeWorkspace)
                actions.onNext(
                    DeviceSetupAction.OnRegisterResourceStart(
                        resourceName = contact.name ?: "",
                        workspaceName = workspaceName,
                        identityId = contact.identityId.toString()
                    )
                )
                register(
                    identityId = contact.identityId!!.toLong(),
                    userAccountId = contact.userAccountId!!,
                    localId = contact.localId,
                    meshKey = contact.workspace?.meshKey,
                    workspaceName = workspaceName,
                    identityType = IdentityType.Resource
                ).onEach {
                    actions.onNext(DeviceSetupAction.OnFinish())
                }
            }.launchIn(viewModelScope)
        }
	}

    /**
     * Starts registration through the util with an Enterprise profile, then returns a flow that
     * yields a single Success holding the first RegistrationRequest payload. The waiting happens
     * only when a caller collects, and the mapNotNull never drops anything because the lambda
     * always returns a Success.
     */
    internal suspend fun register(identityId: Long, userAccountId: String, localId: String?, meshKey: ByteArray?, workspaceName: String?, identityType: IdentityType): Flow<DeviceSetupResult.Success<RouterPayload>> {
        userDeviceRegistrationUtil.registerUser(identityId.toString(), userAccountId, localId, IdentityProfile.Enterprise, null, meshKey, identityType)
        val payloadFilter = payloadFlow
            .filter { payload -> payload.payload.packageType == PackageProto.Package.PackageType.RegistrationRequest }
            .take(1)
        return payloadFilter.mapNotNull { payload -> DeviceSetupResult.Success(payload) }
    }

    /**
     * Prefers the user's explicit selection; otherwise it takes the first contact currently held
     * by resourcesListViewState, which is empty until that flow has a subscriber and has loaded.
     */
    private fun getContactToRegister(): Contact? {
        val contact = selectedContact.value ?: resourcesListViewState.value.contacts.firstOrNull()
        if (contact == null) {
            log.error("No contact to register")
            return null
        }
        return contact
    }

    /**
     * Fills assignedToNode for the screen. If the device is the current user's, a placeholder
     * contact named "Yourself" is used; otherwise the contact for the active registration's
     * identity is looked up and kept updated as that lookup emits. Nothing is set when there is no
     * active registration.
     */
    fun loadActiveDeviceConfig() {
        if (isSelf()) {
            val me = Contact().also {
                it.name = "Yourself"
            }
            viewState.value = viewState.value.copy(assignedToNode = me)
        } else {
            userDeviceRegistrationUtil.activeRegistration?.identityId?.let { identityId ->
                ::contactSource.get().findUserByUserByIdentityId(identityId.toString()).map { contact ->
                    viewState.value = viewState.value.copy(assignedToNode = contact)
                }.launchIn(viewModelScope)
            }
        }
    }

    private fun isSelf(): Boolean {
        // A null answer from isMe() is treated as not the current user.
        return userDeviceRegistrationUtil.isMe() ?: false
    }

    /**
     * Workspace resources for the current user, whose identityId must be non-null and numeric,
     * wrapped as a state holding only contacts. It is shared in Scopes.main() with
     * WhileSubscribed, so until something collects it, value stays the empty default.
     */
    var resourcesListViewState: StateFlow<DeviceSetupViewState> = ::contactSource.get().findAllWorkSpaceResources(
            identityId = userContextUtil.userContext.value.identityId!!.toLong()
    ).map { contacts ->
        DeviceSetupViewState(contacts = contacts)
    }.stateIn(Scopes.main(), SharingStarted.WhileSubscribed(), DeviceSetupViewState())

    init {
        // Seeds the serial from the device identifiers as they are at construction time.
        viewState.value = viewState.value.copy(serial = aldanexDevice.identifiers.value.serial)

        ::deviceUtil.get().settings.onEach { settings ->
            settings.backhaulEnabled?.let { enabled ->
                viewState.value = viewState.value.copy(
                    backhaulEnabled = enabled,
                )
                log.debug("DeviceSetupViewModel.settings: backhaulEnabled $enabled")
            }

            val disabled = settings.radioMode.isDisabled()
            viewState.value = viewState.value.copy(
                radioEnabled = !disabled,
            )
            log.debug("DeviceSetupViewModel.settings: radioDisabled $disabled")

            settings.satelliteDisabled?.let { disabled ->
                viewState.value = viewState.value.copy(
                    satelliteEnabled = !disabled,
                )
                log.debug("DeviceSetupViewModel.settings: satelliteDisabled $disabled")
            }

            settings.ledDisabled?.let { disabled ->
                viewState.value = viewState.value.copy(
                    ledEnabled = !disabled,
                )
                log.debug("DeviceSetupViewModel.settings: ledDisabled $disabled")
            }

            settings.includeAltitude?.let { enabled ->
                viewState.value = viewState.value.copy(
                    altitudeEnabled = enabled,
                )
                log.debug("DeviceSetupViewModel.settings: altitudeEnabled $enabled")
            }

            settings.includeSpeedAndCourse?.let { enabled ->
                viewState.value = viewState.value.copy(
                    speedEnabled = enabled,
                )
                log.debug("DeviceSetupViewModel.settings: speedEnabled $enabled")
            }

            settings.trackingFrequency?.let { trackingFrequency ->
                viewState.value = viewState.value.copy(
                    trackingFrequency = trackingFrequency,
                )
                log.debug("DeviceSetupViewModel.settings: trackingFrequency $trackingFrequency")
            }

            (settings.lowSpeedFrequencyHz)?.let { low ->
                (settings.highSpeedFrequencyHz)?.let { high ->
                    viewState.value = viewState.value.copy(
                        radioChannel = RadioChannel(
                            lowSpeedFrequencyHz = low,
                            highSpeedFrequencyHz = high
                        ),
                    )
                    log.debug("DeviceSetupViewModel.settings: lowSpeedFrequencyHz $low highSpeedFrequencyHz $high")
                }
            }
        }.launchIn(viewModelScope)

        ::deviceUtil.get().connectionState.onEach { state ->
            if (state == DeviceConnectionState.Disconnected) {
                // Disconnection ends the setup flow; OnReturnToApp relies on this after it calls
                // disconnect for a device that is not the current user's.
                actions.onNext(DeviceSetupAction.OnFinishSetup())
            }
        }.launchIn(viewModelScope)

        ::aldanexRouter.get().payload.onEach { payload ->
            viewModelScope.launch {
                // Bridges the router's payload stream into payloadFlow; emit is a suspend call, so
                // each payload is sent from its own coroutine, and their order of arrival is not
                // enforced.
                payloadFlow.emit(payload)
            }
        }.addTo(compositeDisposable)

        // Central action handler; each branch either copies viewState, writes device settings in
        // viewModelScope or starts a registration path, and some branches post further actions
        // back onto this same subject.
        actions.subscribeBy(onNext = {
            log.debug("DeviceSetupViewModel: action: $it")

            when (it) {
                is DeviceSetupAction.OnNextClick -> {
                    // Only the personal-device choice is handled here; the resource choice moves
                    // on through ResourceDeviceSetupOnNext instead.
                    if (viewState.value.personalDeviceChecked) {
                        transferDeviceRegistration()
                    }
                }
                is DeviceSetupAction.OnPersonalDeviceClick -> {
                    viewState.value = viewState.value.copy(resourceChecked = false, personalDeviceChecked = true)
                }
                is DeviceSetupAction.OnResourceClick -> {
                    viewState.value =
                        viewState.value.copy(resourceChecked = true, personalDeviceChecked = false)
                }
                is DeviceSetupAction.OnCreate -> {
                    // Sets up the first screen: node icon and radio UI only for nodes, the
                    // personal-device radio container hidden when the device is already the
                    // current user's, and tracking state read from trackingSource, whose
                    // trackingState value must be non-null.
                    val me = userDeviceRegistrationUtil.isMe()
                    val resource = userDeviceRegistrationUtil.isMe()?.let { !it }
                    val iconId = if (deviceUtil.isNode()) R.drawable.swui_ic_node else R.drawable.swui_v_one
                    val radioUi = if (deviceUtil.isNode()) View.VISIBLE else View.GONE
                    val containerVisibility = if (userDeviceRegistrationUtil.isMe()) View.GONE else View.VISIBLE
                    val trackingEnabled = ::trackingSource.get().trackingState.value!!.summaryTrackingEnabled

                    viewState.value = viewState.value.copy(
                        resourceChecked = me,
                        personalDeviceChecked = resource == true,
                        personalDeviceRadioContainerVisibility = containerVisibility,
                        trackingEnabled = trackingEnabled,
                        radioUiVisiblity = radioUi,
                        deviceIconResource = iconId
                    )

                    // For a device already registered to this user, OnNextClick is posted straight
                    // away rather than waiting for a click.
                    if (userDeviceRegistrationUtil.isMe()) {
                        // don't register user if it's already Me.
                        actions.onNext(DeviceSetupAction.OnNextClick())
                    }
                }
                is DeviceSetupAction.OnResourceSelectionClick -> {
                    viewState.value = viewState.value.copy(
                        assignToWorkspaceResourceChecked = true,
                        createNewResourceChecked = false
                    )
                }
                is DeviceSetupAction.OnResourceCreateClick -> {
                    viewState.value = viewState.value.copy(
                        assignToWorkspaceResourceChecked = false,
                        createNewResourceChecked = true
                    )
                }
                is DeviceSetupAction.OnRegisterResourceStart -> {
                    // Progress screen for registering an existing identity; the header depends on
                    // device kind and whether it.identityId is the current user.
                    viewState.value = viewState.value.copy(
                        resourceNameToCreate = it.resourceName,
                        workspaceName = it.workspaceName,
                        deviceSetupProgressSubTitleTextTextResource = it.androidResource,
                        deviceSetupProgressHeaderTextResource = getRegistrationHeaderText(it.identityId),
                        deviceSetupProgressVisibility = View.VISIBLE
                    )
                }
                is DeviceSetupAction.OnResourceCreateStart -> {
                    viewState.value = viewState.value.copy(
                        resourceNameToCreate = it.resourceName,
                        workspaceName = it.workspaceName,
                        deviceSetupProgressSubTitleTextTextResource = it.androidResource,
                        deviceSetupProgressHeaderTextResource = R.string.swui_creating_resource,
                        deviceSetupProgressVisibility = View.VISIBLE
                    )
                }
                is DeviceSetupAction.OnDeviceSetupFailure -> {
                    // Failure screen: hides the spinner and shows the message with retry and
                    // return buttons; retry reruns tryRegistration with the same name or contact
                    // state.
                    viewState.value = viewState.value.copy(
                        deviceSetupProgressSubTitleTextTextResource = null,
                        deviceSetupProgressHeaderTextResource = R.string.swui_unable_to_create_resource,
                        failureMessage = it.failureMessage,
                        retryButtonVisibility = View.VISIBLE,
                        returnToAppVisibiltiy = View.VISIBLE,
                        errorTextVisibilty = View.VISIBLE,
                        deviceSetupProgressVisibility = View.INVISIBLE
                    )
                }
                is DeviceSetupAction.OnFinish -> {
                    // Success screen: spinner and retry hidden, only the return-to-app button
                    // left.
                    viewState.value = viewState.value.copy(
                        deviceSetupProgressSubTitleTextTextResource = null,
                        deviceSetupProgressHeaderTextResource = R.string.swui_resource_registered,
                        retryButtonVisibility = View.GONE,
                        returnToAppVisibiltiy = View.VISIBLE,
                        errorTextVisibilty = View.INVISIBLE,
                        deviceSetupProgressVisibility = View.INVISIBLE
                    )
                }
                is DeviceSetupAction.ResourceDeviceSetupOnNext -> {
                    // Any transmission-mode fix is only launched here, so it may still be in
                    // progress when registration starts.
                    ensureTransmissionMode()
                    tryRegistration()
                }
                is DeviceSetupAction.OnResourceSelected -> {
                    newResourceName.value = null
                    // it.position must be a valid index into the currently loaded resource list,
                    // or this lookup throws.
                    val contact = resourcesListViewState.value.contacts[it.position]
                    selectedContact.value = contact
                }
                is DeviceSetupAction.OnSatelliteEnabledClick -> {
                    // Sends satelliteDisabled equal to the current satelliteEnabled, which toggles
                    // it: when satellite is on, true is sent to turn it off. viewState is not
                    // changed here and follows once the settings flow reports the new value.
                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(satelliteDisabled = viewState.value.satelliteEnabled)
                        )
                    }
                }
                is DeviceSetupAction.OnRetryClick -> tryRegistration()
                is DeviceSetupAction.OnReturnToApp -> {
                    // For a device that is not the current user's, it shows a disconnecting state
                    // and disconnects; the Disconnected event then posts OnFinishSetup. The user's
                    // own device finishes at once.
                    if (!userDeviceRegistrationUtil.isMe()) {
                        viewState.value = viewState.value.copy(
                            deviceSetupProgressSubTitleTextTextResource = null,
                            deviceSetupProgressHeaderTextResource = R.string.swui_disconnecting,
                            retryButtonVisibility = View.GONE,
                            returnToAppVisibiltiy = View.GONE,
                            errorTextVisibilty = View.INVISIBLE,
                            deviceSetupProgressVisibility = View.VISIBLE
                        )
                        viewModelScope.launch { deviceUtil.disconnect() }
                    } else {
                        actions.onNext(DeviceSetupAction.OnFinishSetup())
                    }
                }
                is DeviceSetupAction.OnBackHaulEnabledClick -> {
                    // Toggles the local state first, then sends the new value read back from
                    // viewState; the LED, altitude, speed and mesh branches below follow the same
                    // order.
                    val enabled = !viewState.value.backhaulEnabled
                    viewState.value = viewState.value.copy(backhaulEnabled = enabled)

                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(backhaulEnabled = viewState.value.backhaulEnabled)
                        )
                    }
                }
                is DeviceSetupAction.OnMeshEnabledClick -> {
                    val enabled = !viewState.value.radioEnabled
                    viewState.value =  viewState.value.copy(radioEnabled = enabled)
                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(
                                radioMode = if (viewState.value.radioEnabled) {
                                    SettingsCommand.RadioMode.RadioModeEnabled
                                } else {
                                    SettingsCommand.RadioMode.RadioModeDisabled
                                }
                            )
                        )
                    }
                }
                is DeviceSetupAction.OnLedEnabledClick -> {
                    val enabled = !viewState.value.ledEnabled
                    viewState.value =  viewState.value.copy(ledEnabled = enabled)
                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(ledDisabled = !viewState.value.ledEnabled)
                        )
                    }
                }
                is DeviceSetupAction.OnAltitudeEnabledClick -> {
                    val enabled = !viewState.value.altitudeEnabled
                    viewState.value =  viewState.value.copy(altitudeEnabled = enabled)
                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(includeAltitude = viewState.value.altitudeEnabled)
                        )
                    }
                }
                is DeviceSetupAction.OnSpeedEnabledClick -> {
                    val enabled = !viewState.value.speedEnabled
                    viewState.value =  viewState.value.copy(speedEnabled = enabled)
                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(includeSpeedAndCourse = viewState.value.speedEnabled)
                        )
                    }
                }
                is DeviceSetupAction.OnTrackingIntervalSelected -> {
                    // Updates the local interval before sending it, so the UI shows the choice
                    // without waiting for the device.
                    viewState.value = viewState.value.copy(trackingFrequency = it.interval)
                    viewModelScope.launch {
                        deviceUtil.updateSettings(SharedDevice.Settings(trackingFrequency = it.interval))
                    }
                }
                is DeviceSetupAction.OnResourceCreateTextChanged -> {
                    // Keeps whatever text is typed, including an empty string, which
                    // tryRegistration still treats as a name to create.
                    newResourceName.value = it.resourceName
                }
                is DeviceSetupAction.OnTrackingClick -> {
                    // Flips the local flag, then asks trackingSource to toggle; the two are not
                    // re-synced here.
                    viewState.value = viewState.value.copy(trackingEnabled = !viewState.value.trackingEnabled)
                    viewModelScope.launch {
                        trackingSource.toggleTracking()
                    }
                }
                is DeviceSetupAction.OnRadioChannelClick -> {
                    // A null selectedChannel sends null for both frequencies.
                    viewModelScope.launch {
                        deviceUtil.updateSettings(
                            SharedDevice.Settings(
                                lowSpeedFrequencyHz = it.selectedChannel?.lowSpeedFrequencyHz,
                                highSpeedFrequencyHz = it.selectedChannel?.highSpeedFrequencyHz
                            )
                        )
                    }
                }
                else -> {}
            }
        }).addTo(compositeDisposable)
    }
}
