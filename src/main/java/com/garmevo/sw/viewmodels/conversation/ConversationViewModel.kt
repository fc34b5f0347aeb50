/*
 * Holds the conversation screen's state as BehaviorSubjects: a list of sections and a set of
 * selected item ids, both starting empty, so new subscribers get a value at once. Device status
 * bar behaviour is delegated to the injected implementation, and the SOS banner controller is
 * destroyed when the view model is cleared.
 */
package com.garmevo.sw.viewmodels.conversation

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.model.sources.HasConversationSource
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.conversation.ConversationFragmentDelegate
import com.garmevo.sw.ui.sos.SosBannerController
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import io.reactivex.subjects.BehaviorSubject

class ConversationViewModel(
    val sosBannerController: SosBannerController = SosBannerController(Companion::class.java.simpleName),
    deviceStatusBarViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl()
) : LifecycleViewModel(),
    DeviceStatusBarViewModel by deviceStatusBarViewModel,
    HasConversationSource, HasRealm {
    /**
     * The companion also supplies the class name passed as the default banner controller's tag.
     */
    companion object : Log()

    var delegate: ConversationFragmentDelegate? = null

    val sections: BehaviorSubject<List<BaseSection>> = BehaviorSubject.createDefault(emptyList())

    val selectedItemIds: BehaviorSubject<Set<String>> = BehaviorSubject.createDefault(emptySet())

    /**
     * Runs the lifecycle's onCreate during construction, so the view model is already started when
     * it is first handed out.
     */
    init {
        onCreate()
    }

    /**
     * Emits an empty set instead of completing, so selection subscribers stay attached.
     */
    fun clearSelection() {
        selectedItemIds.onNext(emptySet())
    }

    override fun onCleared() {
        // Destroyed before super.onCleared so the banner is torn down while the base lifecycle is
        // still active.
        sosBannerController.destroy()
        super.onCleared()
    }

}
