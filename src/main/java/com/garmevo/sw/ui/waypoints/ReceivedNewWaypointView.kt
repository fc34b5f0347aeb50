/*
 * Shows a received waypoint's name and, when known, who shared it, and turns taps on its save and
 * delete buttons into Action events on a shared subject. The constructor inflates the layout into
 * this view, then fills the header and attaches both click listeners. The setup calls read child
 * views from that layout, so they come after the inflate call. A listener subscribes to actions to
 * react to the user's choice.
 */
package com.garmevo.sw.ui.waypoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmevo.sw.R
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily

import io.reactivex.subjects.PublishSubject

class ReceivedNewWaypointView(
        private val routeViewModel: RouteViewModel,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Save carries no data, while Delete carries the route this view was built with, so a listener
     * can tell which route to remove.
     */
    sealed class Action {
        object DidSelectSave : Action()
        data class DidSelectDelete(val route: RouteViewModel): Action()
    }

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are dropped.
     */
    val actions: PublishSubject<Action> = PublishSubject.create<Action>()

    private val newWaypointTitleView: TextView by findView(R.id.newWaypointTitleView)
    private val newWaypointSubtitleView: TextView by findView(R.id.newWaypointSubtitleView)
    private val newWaypointSaveButton: View by findViewByIdLazily(R.id.newWaypointSaveButton)
    private val newWaypointDeleteButton: View by findViewByIdLazily(R.id.newWaypointDeleteButton)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_received_new_waypoint_view, this, true)

        createHeaderCardView(routeViewModel)
        setupSaveView()
        setupDeleteView()
    }

    private fun createHeaderCardView(route: RouteViewModel) {
        newWaypointTitleView.text = route.name

        // With no owner name the method returns here: the title is set, but the subtitle keeps its
        // layout defaults for text and color.
        val owner: String = route.ownerFullName ?: return
        val ownerText = context.getString(R.string.waypoint_info_shared_by, owner)

        val secondaryOnSurface = context.resources.getColor(R.color.secondaryOnSurface)
        newWaypointSubtitleView.setTextColor(secondaryOnSurface)
        newWaypointSubtitleView.text = ownerText
    }

    private fun setupSaveView() {
        newWaypointSaveButton.setOnClickListener {
            actions.onNext(Action.DidSelectSave)
        }
    }

    private fun setupDeleteView() {
        newWaypointDeleteButton.setOnClickListener {
            // Emits the same RouteViewModel instance passed to the constructor.
            actions.onNext(Action.DidSelectDelete(routeViewModel))
        }
    }
}
