/*
 * Panel for placing a waypoint: it shows the current coordinate on a card and reports user choices
 * as AddWaypointSceneAction events on actions. Both the save button and its larger touch target
 * send DidSelectNext. The card shows text and sends a copy action only after updateCoordinates has
 * been called. Each later call replaces the card's click handler, so a copy always uses the
 * coordinate from the most recent update.
 */
package com.garmevo.sw.ui.waypoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.R
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class WaypointEditPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val initialCoordinate = Coordinate.build(1f, 1f)!!

    val actions: PublishSubject<AddWaypointSceneAction> = PublishSubject.create()

    private val saveButtonTouchTarget: View by findViewByIdLazily(R.id.saveButtonTouchTarget)
    private val saveButton: View by findViewByIdLazily(R.id.saveButton)
    private val editCoordinateCard: TextView by findView(R.id.editCoordinateCard)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_waypoint_edit_panel_view, this, true)

        // Both views call the same handler, so a tap on either one sends a single DidSelectNext.
        saveButtonTouchTarget.onClick {
            didSelectNext()
        }

        saveButton.onClick {
            didSelectNext()
        }
    }

    private fun didSelectNext() {
        log.debug("didSelectSave: start.")
        actions.onNext(AddWaypointSceneAction.DidSelectNext)
    }

    fun updateCoordinates(coordinate: Coordinate) {
        // The card shows the formatted string, while the copy action carries the raw Coordinate.
        val normalized = CoordinateSystemPreferenceUtil.format(coordinate)
        editCoordinateCard.text = normalized

        // Setting a new listener replaces the previous one, so there is only ever one copy
        // handler. Until the first update, this code sets no handler on the card.
        editCoordinateCard.onClick {
            actions.onNext(AddWaypointSceneAction.DidSelectCopyCoordinate(coordinate))
        }
    }

    /**
     * The companion inherits from Log, which supplies the log used in didSelectNext.
     */
    companion object: Log()
}
