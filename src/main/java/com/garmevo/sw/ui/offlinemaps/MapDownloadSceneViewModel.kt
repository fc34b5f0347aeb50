package com.garmevo.sw.ui.offlinemaps

import com.garmevo.sw.ui.sos.SosBannerController

import io.reactivex.subjects.BehaviorSubject

/**
 * Each subject starts with a default, so a first subscriber renders area selection, zero progress
 * and no cancel at once.
 */
class MapDownloadSceneViewModel(
    val sosBannerController: SosBannerController = SosBannerController(MapDownloadSceneViewModel::class.java.simpleName)
) {
    /** Done percentage of the download in progress */
    val progress = BehaviorSubject.createDefault<Int>(0)

    /** Choose a map area or in progress part */
    val childScene = BehaviorSubject.createDefault<MapDownloadSceneCoordinator.ChildScene>(MapDownloadSceneCoordinator.ChildScene.ChooseMapDownloadArea)

    /** Is the download being cancelled */
    val isCancellingDownload = BehaviorSubject.createDefault<Boolean>(false)
}
