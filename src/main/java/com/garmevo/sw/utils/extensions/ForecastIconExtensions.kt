/*
 * Maps each forecast icon value to a drawable resource id, producing an Int? for callers. The when
 * has no else branch, so a new ForecastIconDto value will not compile until it is mapped here.
 */
package com.garmevo.sw.utils.extensions

import com.aldanex.gen.ForecastProto
import com.aldanex.gen.ForecastProto.ForecastIconDto
import com.garmevo.sw.R

fun ForecastProto.ForecastIconDto.imageId() = when (this) {
    ForecastIconDto.ClearDay          -> R.drawable.ic_forecast_clear_day
    ForecastIconDto.ClearNight        -> R.drawable.ic_forecast_clear_night
    ForecastIconDto.Rain              -> R.drawable.ic_forecast_rain
    ForecastIconDto.Snow              -> R.drawable.ic_forecast_snow
    ForecastIconDto.Sleet             -> R.drawable.ic_forecast_sleet
    ForecastIconDto.Wind              -> R.drawable.ic_forecast_wind
    ForecastIconDto.Fog               -> R.drawable.ic_forecast_fog
    ForecastIconDto.Cloudy            -> R.drawable.ic_forecast_cloudy
    ForecastIconDto.PartlyCloudyDay   -> R.drawable.ic_forecast_partly_cloudy_day
    ForecastIconDto.PartlyCloudyNight -> R.drawable.ic_forecast_partly_cloudy_night
    // Repeat, Unknown and UNRECOGNIZED have no image, so callers must handle null.
    ForecastIconDto.Repeat            -> null
    ForecastIconDto.Unknown           -> null
    ForecastIconDto.UNRECOGNIZED      -> null
}
