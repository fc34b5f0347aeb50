/*
 * Provides one process-wide WorkspaceRepository, built on first request from a gRPC-backed remote
 * source and the configured user source.
 */
package com.garmevo.sw.workspace

import com.garmevo.somewearcore.api.AldanexGrpcClient
import com.garmevo.somewearcore.workspace.WorkspaceRemoteSourceImpl
import com.garmevo.sw.model.sources.UserSourceConfig
import com.garmevo.uicomponent.workspace.WorkspaceRepository

interface WorkspaceRepositoryMod {

    companion object {
        @Volatile
        private var _instance: WorkspaceRepository? = null

        fun getInstance(): WorkspaceRepository = getEagerInstance()

        private fun getEagerInstance(): WorkspaceRepository =
            _instance ?: synchronized(this) {
                _instance ?: WorkspaceRepositoryImpl(
                    WorkspaceRemoteSourceImpl(AldanexGrpcClient.instance),
                    UserSourceConfig.userSource
                ).also { _instance = it }
            }
    }
}
