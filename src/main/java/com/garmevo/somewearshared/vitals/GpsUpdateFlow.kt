package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** See onGpsUpdate() */
internal class GpsUpdateFlow(
    private val source: Flow<Result<Vital<SharedGpsVitalData>>>,
    private val repository: VitalsRepositoryImpl,
    private val command: VitalsCheckUpdateCommand,
) : Flow<Unit> {
  /**
   * Each lookup result yields one upsert on repository.updates and one Unit downstream. A failed
   * lookup still publishes the command's update.
   */
  override suspend fun collect(collector: FlowCollector<Unit>) {
    source.collect { result: Result<Vital<SharedGpsVitalData>> ->
      // Feed the stored vital's fix state into the GPS fix processor, if a record exists.
      if (result.isSuccess) {
        val vital = result.getOrThrow()

        repository.setupGpsProccessor(
            vital.sessionId,
            vital.createDate,
        )
        repository.gpsFixProcessor!!.add(vital.vitals.hasFix)
      } else {
        LoggerModule.provider(VitalsRepositoryImpl::class.simpleName ?: "").warn(
            "onGpsUpdate: vital not found for session: ${command.session_id}"
        )
      }

      // The fix state is read after the add above, so it reflects this record's fix.
      val upsert = command.toUpdate() as Vital<SharedGpsVitalData>
      // update the output vital with current processor state
      upsert.vitals.gpsFixState = repository.gpsFixProcessor!!.state

      LoggerModule.provider(VitalsRepositoryImpl::class.simpleName ?: "").warn(
          "onGpsUpdate: found record for session: ${command.session_id}; gpsFixProcessor state: ${repository.gpsFixProcessor!!.state}"
      )

      // stop the vital once the GPS fix session reaches a terminal state
      if (repository.gpsFixProcessor!!.state == VitalStatsSession.State.FAILURE ||
          repository.gpsFixProcessor!!.state == VitalStatsSession.State.SUCCESS) {

        LoggerModule.provider(VitalsRepositoryImpl::class.simpleName ?: "").warn(
            "onGpsUpdate: terminal state reached: ${repository.gpsFixProcessor!!.state} " +
                "session: ${command.session_id}; stopping vital"
        )

        // mark the session successful locally, then stop it remotely

        repository.localSourceImpl.upsertVital(
            command.copy(status = VitalsCheckUpdateCommand.VitalsSessionStatus.VitalsSessionStatusSuccess)
        )

        // Collecting drives the returned flow to completion before the update below is emitted.
        repository.remoteVitalsSource.stopVital(VitalsType.VitalsTypeGps).collect()
      }

      // Published last, so subscribers see terminal updates only after the local upsert and remote
      // stop.
      repository.updates.emit(upsert)

      collector.emit(Unit)
    }
  }
}
