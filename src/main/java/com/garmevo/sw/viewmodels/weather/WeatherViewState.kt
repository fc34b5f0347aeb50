/*
 * Holds the weather screen's present, hourly and weekly view models together with a loading
 * status. It is built either as an all-default state or from a Forecast. build turns the optional
 * present section into a PresentForecastViewModel, using the default when it is missing, and
 * passes hours and days to the other view models' builders. Both factories set loadingStatus to
 * Ok; because it is a var, callers can change it later on the same instance.
 */
package com.garmevo.sw.viewmodels.weather

import com.garmevo.sw.model.entities.forecast.Forecast

data class WeatherViewState(
    val presentViewModel: PresentForecastViewModel,
    val hourForecastViewModel: HourForecastViewModel,
    val weekForecastViewModel: WeekForecastViewModel,
    var loadingStatus: LoadingStatus,
) {

    enum class LoadingStatus{ Ok, Requesting, Checking, Error }

    /**
     * True only when all three sub-views are empty, so a forecast that carries only daily data
     * still counts as non-empty.
     */
    fun isEmpty() = presentViewModel.isEmpty() &&
            hourForecastViewModel.isEmpty() &&
            weekForecastViewModel.isEmpty()

    companion object{
        /**
         * Default weather view state
         *
         */
        fun buildDefault(): WeatherViewState = WeatherViewState(
            presentViewModel = PresentForecastViewModel.buildDefault(),
            hourForecastViewModel = HourForecastViewModel.buildDefault(),
            weekForecastViewModel = WeekForecastViewModel.buildDefault(),
            loadingStatus = LoadingStatus.Ok,
        )

        /**
         * Interpreted weather view state
         *
         * @param forecast
         */
        fun build(forecast: Forecast): WeatherViewState = WeatherViewState(
            presentViewModel = forecast.present?.let {
                // dateTime is taken from the forecast as a whole, while the other fields come from
                // its present section.
                PresentForecastViewModel(
                    dateTime = forecast.dateTime,
                    temperature = it.temperature,
                    icon = it.icon,
                    precipitationProbability = it.precipitationProbability
                )
            } ?: PresentForecastViewModel.buildDefault(),
            hourForecastViewModel = HourForecastViewModel.build(forecast.hours),
            weekForecastViewModel = WeekForecastViewModel.build(forecast.days),
            loadingStatus = LoadingStatus.Ok,
        )
    }

}
