/*
 * Backs the UserRecords interface with named preference entries, each built from a
 * "UserRecords."-prefixed key and, for most, a default value. Most entries are lazy, so each
 * preference object is built on first access. The stored firmware version is built eagerly,
 * because the firmware-version subject is derived from it during construction. The audio codec is
 * a plain field held only in this instance.
 */
package com.garmevo.sw.utils

import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearcore.util.withLong
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.sw.model.sources.SosConstants
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID

class UserRecordsImpl : UserRecords {

    /**
     * Kept only in memory on this object, so each new instance starts from Opus.
     */
    override var audioCodec: MediaProto.AudioCodec = MediaProto.AudioCodec.AudioCodecOpus

    /**
     * The lazy delegate creates the preference object once, on first read, and reuses it
     * afterwards; the entries below follow the same pattern.
     */
    override val isGpsIntervalVisible: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.isGpsIntervalVisible")
        .defaultValue { false }
    }

    override val dropWaypointAsLocation: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.dropWaypointAsLocation")
        .defaultValue { false }
    }

    override val isSensorSupportEnabled: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.isSensorSupportEnabled")
        .defaultValue { false }
    }

    override val autoConnectToNode: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference
            .withBoolean("UserRecords.autoConnectToNode")
            .defaultValue { false }
    }

    override val displayImei: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.displayImei")
            .defaultValue { false }
    }

    /**
     * Unlike most Boolean entries here, no defaultValue is attached, so what an unset value reads
     * as is left to withBoolean.
     */
    override val didCompleteSatelliteIndicatorIntro: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.didCompleteSatelliteIndicatorIntro")
    }

    override val didCompleteSmartRoutingIntro: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.didCompleteSmartRoutingIntro")
    }

    /**
     * Also has no default, and nothing in this code fixes the unit of the delay.
     */
    override val httpSendPackageDelay: UserIdentityPreference<Long> by lazy {
        UserIdentityPreference.withLong("UserRecords.httpSendPackageDelay")
    }

    override val echoAudioMessages: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference
            .withBoolean("UserRecords.echoAudioMessages")
            .defaultValue { false }
    }
    override val echoRadioMessages: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference
            .withBoolean("UserRecords.echoRadioMessages")
            .defaultValue { false }
    }

    override val showPayloadIds: UserIdentityPreference<Boolean> by lazy {
        UserIdentityPreference.withBoolean("UserRecords.showPayloadIds")
            .defaultValue { false }
    }

    /**
     * Stored under the key storedFirmwareVersion, not the property name, and unset values fall
     * back to the display string of an empty FirmwareVersion. It is eager rather than lazy because
     * the next property reads it during construction, so it must stay declared above that
     * property.
     */
    private val lastCompletedTargetVersion: UserIdentityPreference<String> =
        UserIdentityPreference.withString("UserRecords.storedFirmwareVersion")
            .defaultValue { FirmwareVersion.buildEmpty().displayString }

    /**
     * Derived from the preference with the same empty-version string the preference uses as its
     * default; .subject exposes the resulting BehaviorSubject.
     */
    override val lastCompletedBatchFirmwareTargetVersion: BehaviorSubject<String> =

        lastCompletedTargetVersion.toBehaviorSubject(FirmwareVersion.buildEmpty().displayString).subject

    override val maxSecondsBetweenSequentialDeviceSos: AppPreference<Long> by lazy {
        AppPreference.withLong("UserRecords.maxSecondsBetweenSequentialDeviceSos")
            .defaultValue { SosConstants.defaultMaxSecondsBetweenSequentialDeviceSos }
    }

    /**
     * The default block creates a new random UUID string each time it is evaluated.
     */
    override val applicationClientId: AppPreference<String> by lazy {
        AppPreference.withString("UserRecords.applicationClientId")
            .defaultValue { UUID.randomUUID().toString() }
    }

}
