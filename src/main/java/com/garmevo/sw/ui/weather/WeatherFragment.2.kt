package com.garmevo.sw.ui.weather

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.aldanex.gen.ForecastProto.ForecastIconDto
import com.garmevo.sw.R
import java.util.Locale

/**
 * repeatCount is set on the loaded instance, so the spin continues until the view's animation is
 * cleared or replaced.
 */
private fun View.showRotateAnimation() {
    val anim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
    anim.repeatCount = Animation.INFINITE
    startAnimation(anim)
}

/**
 * Null and any unlisted value fall back to the clear-day drawable, so callers always get a usable
 * resource id.
 */
fun ForecastIconDto?.toIconDrawable(): Int {
    return when (this) {
        ForecastIconDto.ClearDay -> R.drawable.ic_forecast_clear_day
        ForecastIconDto.ClearNight -> R.drawable.ic_forecast_clear_night
        ForecastIconDto.Cloudy -> R.drawable.ic_forecast_cloudy
        ForecastIconDto.Fog -> R.drawable.ic_forecast_fog
        ForecastIconDto.PartlyCloudyDay -> R.drawable.ic_forecast_partly_cloudy_day
        ForecastIconDto.PartlyCloudyNight -> R.drawable.ic_forecast_partly_cloudy_night
        ForecastIconDto.Rain -> R.drawable.ic_forecast_rain
        ForecastIconDto.Sleet -> R.drawable.ic_forecast_sleet
        ForecastIconDto.Snow -> R.drawable.ic_forecast_snow
        ForecastIconDto.Wind -> R.drawable.ic_forecast_wind
        else -> R.drawable.ic_forecast_clear_day
    }
}

/**
 * Upper-cased with the default locale so case rules follow the user's language. Null or unlisted
 * values give an empty string, not a fallback label as toIconDrawable does.
 */
private fun ForecastIconDto?.toForecastText(context: Context): String {
    return when (this) {
        ForecastIconDto.ClearDay -> context.getString(R.string.forecast_clear_day).uppercase(Locale.getDefault())
        ForecastIconDto.ClearNight -> context.getString(R.string.forecast_clear_night).uppercase(Locale.getDefault())
        ForecastIconDto.Cloudy -> context.getString(R.string.forecast_cloudy).uppercase(Locale.getDefault())
        ForecastIconDto.Fog -> context.getString(R.string.forecast_fog).uppercase(Locale.getDefault())
        ForecastIconDto.PartlyCloudyDay -> context.getString(R.string.forecast_partly_cloudy_day).uppercase(Locale.getDefault())
        ForecastIconDto.PartlyCloudyNight -> context.getString(R.string.forecast_partly_cloudy_nigt).uppercase(Locale.getDefault())
        ForecastIconDto.Rain -> context.getString(R.string.forecast_rain).uppercase(Locale.getDefault())
        ForecastIconDto.Sleet -> context.getString(R.string.forecast_sleet).uppercase(Locale.getDefault())
        ForecastIconDto.Snow -> context.getString(R.string.forecast_snow).uppercase(Locale.getDefault())
        ForecastIconDto.Wind -> context.getString(R.string.forecast_wind).uppercase(Locale.getDefault())
        else -> ""
    }
}
