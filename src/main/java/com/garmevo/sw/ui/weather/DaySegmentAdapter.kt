/*
 * Binds a list of DaySegmentViewModel entries to item_forecast_daily rows, one row per entry. Each
 * ViewHolder fills in the day text, temperatures and weather icon. It also sizes the precipitation
 * and high-temperature views with DailyWeatherItemBarMeasure and the view model's multipliers.
 * setData swaps the whole list and redraws every row.
 */
package com.garmevo.sw.ui.weather

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.R
import com.garmevo.sw.ui.utils.bindings.DailyWeatherItemBarMeasure
import com.garmevo.sw.viewmodels.weather.DaySegmentViewModel
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.setVisibleElseGone

class DaySegmentAdapter(private var dayForecastViewModels: List<DaySegmentViewModel>) :
    RecyclerView.Adapter<DaySegmentAdapter.ViewHolder>() {

    class ViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
        val precipitationText: TextView by root.findView(R.id.precipitationText)
        val dayText: TextView by root.findView(R.id.dayText)
        val lowTemperatureText: TextView by root.findView(R.id.lowTemperatureText)
        val highTemperatureText: TextView by root.findView(R.id.highTemperatureText)
        val weatherIcon: ImageView by root.findView(R.id.weatherIcon)

        fun bind(viewModel: DaySegmentViewModel) {
            // This marks the holder as not recyclable, so RecyclerView keeps its views instead of
            // reusing them for another position.
            setIsRecyclable(false)

            // A new measure is built on each bind from the row's resources. Both widths below come
            // from it, scaled by the view model's multipliers.
            val barMeasure = DailyWeatherItemBarMeasure(root.resources)

            precipitationText.setVisibleElseGone(viewModel.precipBarVisible)
            precipitationText.text = viewModel.precipBarText
            // The width is written into the existing layout params. The text is set even when
            // precipBarVisible hides the view as GONE.
            precipitationText.layoutParams.width =
                barMeasure.countPrecipitationBarWidth(viewModel.precipBarWidthMultiplier)

            weatherIcon.setImageResource(viewModel.icon.toIconDrawable())
            dayText.text = viewModel.dayText
            lowTemperatureText.text = viewModel.getLowTempText()
            highTemperatureText.text = viewModel.getHighTempText()
            highTemperatureText.layoutParams.width =
                barMeasure.countTemperatureBarWidth(viewModel.highTempBarWidthMultiplier)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = inflater.inflate(R.layout.item_forecast_daily, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dayForecastViewModels[position])
    }

    override fun getItemCount(): Int {
        return dayForecastViewModels.size
    }

    fun setData(hourForecastViewModels: List<DaySegmentViewModel>) {
        this.dayForecastViewModels = hourForecastViewModels
        // This is a full reset: every row is rebound, with no per-item change tracking.
        notifyDataSetChanged()
    }
}
