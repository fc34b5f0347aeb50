package com.garmevo.sw.ui.map

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garmevo.sw.databinding.FragmentMapOwnerBinding
import com.garmevo.sw.ui.bottomsheet.BottomSheetPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * The parts of the map owner that are shared with its scenes.
 */
data class MapOwnerSharedParts(
	val sceneNavigator: MapSceneNavigator?,
	val mapOwnerFragmentContext: Context,
	val mapOwnerScope: CoroutineScope,
	val mapOwnerLayout: FragmentMapOwnerBinding,
	val layoutContainer: ComposeView,
	val mapOwnerFragment: Fragment,
	val bottomNavigationBar: BottomNavigationView?,
	val mapAnnotationController: MapAnnotationController,
	val map: AugmentedMapView,
	val bottomSheetPresenter: BottomSheetPresenter?
)
