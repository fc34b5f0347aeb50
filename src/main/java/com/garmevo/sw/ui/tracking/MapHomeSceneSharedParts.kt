/*
 * Bundles the Android context, snackbar host view, annotation controller and bottom sheet
 * presenter into one immutable holder.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.view.View

import com.garmevo.sw.ui.bottomsheet.BottomSheetPresenter
import com.garmevo.sw.ui.map.MapAnnotationController

class MapHomeSceneSharedParts(
    val context: Context,
    val snackbarHostView: View,
    val mapAnnotationController: MapAnnotationController,
    val bottomSheetPresenter: BottomSheetPresenter
)
