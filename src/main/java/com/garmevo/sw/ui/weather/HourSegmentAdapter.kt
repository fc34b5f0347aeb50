/*
 * Renders each segment of one HourForecastViewModel as an item_forecast_hour row. The temperature
 * and precipitation views act as bars whose height and top margin come from the segment. bind
 * receives both the segment and the whole forecast because the forecast-level isOnlySunSegments
 * flag decides the hour title's offset. The two View extensions at the end convert dp values with
 * pixelsFromDp and write them into the view's layout params.
 */
package com.garmevo.sw.ui.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.R
import com.garmevo.sw.viewmodels.weather.HourForecastViewModel
import com.garmevo.sw.viewmodels.weather.HourSegmentViewModel
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.sw.utils.extensions.pixelsFromDp

class HourSegmentAdapter(private var hourForecastViewModel: HourForecastViewModel) :
    RecyclerView.Adapter<HourSegmentAdapter.ViewHolder>() {

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val temperatureText: TextView by root.findView(R.id.temperatureText)
        val hourText: TextView by root.findView(R.id.hourText)
        val precipitationText: TextView by root.findView(R.id.precipitationText)
        val iconImageView: ImageView by root.findView(R.id.iconImageView)

        fun bind(
            segment: HourSegmentViewModel,
            hourForecast: HourForecastViewModel
        ) {
            temperatureText.text = segment.tempText
            // Offsets and heights here are dp values, converted by setBarTopMargin and
            // setMaxBarHeight below.
            temperatureText.setBarTopMargin(segment.tempBarTopOffset)
            temperatureText.setVisibleElseGone(segment.tempVisible)
            temperatureText.setMaxBarHeight(segment.tempBarHeight)

            // When isOnlySunSegments is true the title gets no offset; otherwise each segment's
            // own iconTitleOffset applies.
            val topOffset = if (hourForecast.isOnlySunSegments) {
                0.0
            } else {
                segment.iconTitleOffset
            }
            hourText.setBarTopMargin(topOffset)
            hourText.text = segment.titleText

            // A null icon id falls back to the clear-day drawable. The icon height is always
            // pixelsFromDp(32.0), whatever the segment.
            val iconImage = segment.iconImageId ?: R.drawable.ic_forecast_clear_day
            iconImageView.setImageResource(iconImage)
            iconImageView.setMaxBarHeight(32.0)

            precipitationText.text = segment.precipText
            precipitationText.setVisibleElseGone(segment.precipVisible)
            precipitationText.setMaxBarHeight(segment.precipBarHeight)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = inflater.inflate(R.layout.item_forecast_hour, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items are indexed into segmentViewModels and getItemCount uses its size, so both follow
        // the same forecast after setData.
        holder.bind(hourForecastViewModel.segmentViewModels[position], hourForecastViewModel)
    }

    override fun getItemCount(): Int = hourForecastViewModel.segmentViewModels.size

    fun setData(hourForecastViewModel: HourForecastViewModel) {
        this.hourForecastViewModel = hourForecastViewModel
        notifyDataSetChanged()
    }
}

/**
 * The view's layout params must be MarginLayoutParams, otherwise the cast throws
 * ClassCastException. Left, right and bottom margins are kept and only the top one is replaced.
 * The converted value is truncated, so 10.7 px becomes 10.
 */
internal fun View.setBarTopMargin(topMargin: Double) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(
            leftMargin,
            resources.pixelsFromDp(topMargin).toInt(),
            rightMargin,
            bottomMargin
        )
        // Inside apply this assigns the View's layoutParams property, and View.setLayoutParams
        // requests a new layout so the changed margin takes effect.
        layoutParams = this
    }
}

internal fun View.setMaxBarHeight(height: Double) {
    // The height is changed in place without reassigning the params, so it relies on a later
    // layout pass to apply. toInt truncates the converted value.
    layoutParams.height = resources.pixelsFromDp(height).toInt()
}
