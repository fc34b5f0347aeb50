package com.garmevo.sw.model.sources

import com.aldanex.gen.SosMessageProto
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.StateFlow

/**
 * A source of information about SOS alarms.
 */
interface SosSource {
  companion object {
    var instanceProvider: () -> SosSource = {
      SosSourceImpl()
    }

    /**
     * Built from instanceProvider on first access; changing the provider after that does not
     * replace the existing instance.
     */
    val instance: SosSource by lazy { instanceProvider() }
  }

  /**
   * A behavior subject containing the active SOS alarms sent by other users, sorted by recency.
   */
  val activeNonSelfSosAlarmsSortedByRecency: BehaviorSubject<List<SosAlarmMessage>>
  val lastSosBannerDismissedDateFlow: StateFlow<Long>
  fun storeSosBannerDismissedDate(dateMs: Long)

  fun start()

  fun sendFakeSos(sosType: SosMessageProto.SosMessageDto.SosMessageType)
}
