/*
 * Declares the settings a UserRecords implementation exposes. The audio codec is a plain mutable
 * property, and the last completed batch firmware target version is a BehaviorSubject. All other
 * members are AppPreference or UserIdentityPreference wrappers holding flags, an id, a delay or a
 * limit.
 */
package com.garmevo.sw.utils

import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.UserIdentityPreference
import io.reactivex.subjects.BehaviorSubject

interface UserRecords {
    /**
     * Unlike the other members, this is a plain var with no preference wrapper.
     */
    var audioCodec: MediaProto.AudioCodec
    val applicationClientId: AppPreference<String>
    /**
     * New subscribers get the latest version at once.
     */
    val lastCompletedBatchFirmwareTargetVersion: BehaviorSubject<String>
    val dropWaypointAsLocation: UserIdentityPreference<Boolean>
    val displayImei: UserIdentityPreference<Boolean>
    val showPayloadIds: UserIdentityPreference<Boolean>
    val maxSecondsBetweenSequentialDeviceSos: AppPreference<Long>
    val echoAudioMessages: UserIdentityPreference<Boolean>
    val echoRadioMessages: UserIdentityPreference<Boolean>
    val didCompleteSatelliteIndicatorIntro: UserIdentityPreference<Boolean>
    val didCompleteSmartRoutingIntro: UserIdentityPreference<Boolean>
    val isGpsIntervalVisible: UserIdentityPreference<Boolean>
    val autoConnectToNode: UserIdentityPreference<Boolean>
    val isSensorSupportEnabled: UserIdentityPreference<Boolean>
    val httpSendPackageDelay: UserIdentityPreference<Long>
}
