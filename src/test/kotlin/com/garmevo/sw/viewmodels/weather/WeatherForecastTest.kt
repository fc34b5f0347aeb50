/*
 * Runs a forecast request through RouterServiceImpl, over a RecordingRouter, and through
 * WeatherSourceImpl. The request is read back from what the router recorded. A hand-built
 * ForecastDto is then fed in as the device's satellite reply, and the resulting Forecast is turned
 * into a WeatherViewState and checked hour by hour and day by day. A second test builds hour and
 * day segments directly, to check the bar ratios when every temperature is below zero.
 */
package com.garmevo.sw.viewmodels.weather

import android.app.Application
import com.aldanex.gen.ForecastProto
import com.aldanex.gen.ForecastProto.ForecastIconDto
import com.aldanex.gen.PackageProto.Package.PackageType
import com.garmevo.somewearcore.RecordingRouter
import com.garmevo.somewearcore.api.AnonymousPayload
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.internal.config.AppPreferenceModule
import com.garmevo.somewearshared.auth.AuthProvider
import com.garmevo.somewearshared.auth.AuthUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.ForecastRequestPayload
import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.model.sources.WeatherSourceImpl
import com.garmevo.sw.service.RouterServiceConfig
import com.garmevo.sw.service.RouterServiceImpl
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.sw.utils.extensions.toLocalDateTime
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

/**
 * A forecast asked of the device and its reply, through the app's router service and weather
 * source, into the view state the weather screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherForecastTest {

    /**
     * Builds one hourly point as it travels over the wire: temperature and precip are raw codes,
     * and the asserts below show what they decode to.
     */
    private fun hour(offset: Int, temperature: Int, precip: Int, icon: ForecastIconDto) =
        ForecastProto.HourlyPointDto.newBuilder()
            .setHourOffset(offset).setTemperature(temperature).setPrecipProbability(precip).setIcon(icon).build()

    private fun day(offset: Int, low: Int, high: Int, precip: Int, icon: ForecastIconDto) =
        ForecastProto.DailyPointDto.newBuilder()
            .setDayOffset(offset).setTemperatureLow(low).setTemperatureHigh(high).setPrecipProbability(precip).setIcon(icon).build()

    /**
     * Wraps encoded bytes as a Forecast package arriving from the device: buildOutbound(3) is
     * turned inbound with isOutbound = false, and it counts as delivered over satellite.
     */
    private fun reply(data: ByteArray) = RouterPayload(
        payload = AnonymousPayload(data, PackageType.Forecast, PayloadInfo.buildOutbound(3).copy(isOutbound = false)),
        summaryStatus = DevicePayloadStatus.Delivered,
        deliveredDeviceChannel = DevicePayloadChannel.Satellite,
    )

    @Test
    fun theDevicesReplyToARequestBecomesTheHourlyAndWeeklyForecast() {
        LogModule.appID = "test"
        // as the app's start does; should it fail, the preferences are kept in memory
        runCatching { AppPreferenceModule.setup(RuntimeEnvironment.getApplication(), "com.garmevo.sw.AppPreferences") }
        // no one is signed in: the user's records are kept under the default key
        AuthUtil.instanceProvider = {
            Proxy.newProxyInstance(AuthUtil::class.java.classLoader, arrayOf(AuthUtil::class.java)) { _, _, _ ->
                CommonStateFlow<AuthProvider.State>(AuthProvider.State.Unknown())
            } as AuthUtil
        }
        val device = RecordingRouter()
        // The provider is set before start(), so the started router service wraps the
        // RecordingRouter, whose sent list and payload flow the test reads and drives.
        RouterServiceConfig.instanceProvider = { RouterServiceImpl(device) }
        RouterServiceConfig.start()
        val weatherSource = WeatherSourceImpl().also { it.start() }

        // This is taken before the request, so it can bound the present hour's date from below.
        val requestedAt = Instant.now().epochSecond
        weatherSource.requestForecast(Coordinate.build(47.6, -122.3)!!)
        // Besides reading the request, single() checks that exactly one payload went out for it.
        val request = (device.sent.single().first as ForecastRequestPayload).forecastRequest
        // The coordinate travels as floats, hence the 0.001 tolerance.
        assertEquals(47.6f, request.latitude, 0.001f)
        assertEquals(-122.3f, request.longitude, 0.001f)

        // Codes are relative to the reference temperature 10; 0 repeats the entry before and
        // offset 0 is the step after it. The forecast starts a full hour ahead.
        val dto = ForecastProto.ForecastDto.newBuilder()
            .setTimestamp(((requestedAt / 3600 + 2) * 3600).toInt())
            .setReferenceTemp(10)
            .addHourly(hour(1, 30, 21, ForecastIconDto.ClearDay))
            .addHourly(hour(0, 0, 0, ForecastIconDto.Repeat))
            .addHourly(hour(0, 40, 127, ForecastIconDto.Rain))
            .addDaily(day(1, 15, 35, 51, ForecastIconDto.ClearDay))
            .addDaily(day(0, 0, 45, 0, ForecastIconDto.Snow))
            .build()
        // Worked through: requestedAt 10,000 gives a dto timestamp of (2 + 2) × 3600 = 14,400. The
        // hourly codes 30, repeat and 40 give 20, 20 and 30 degrees against the reference 10.
        // Precip code 21 reads as 20%, and 127 gives no text.
        device.payload.emit(reply(dto.toByteArray()))
        // The reply is handled during emit, so the forecast is already set here; the !! fails the
        // test if it is not.
        val forecast = weatherSource.forecast.value!!
        // bytes that are no forecast are dropped and leave the forecast as it was
        device.payload.emit(reply(byteArrayOf(-1)))
        // assertSame checks identity, so the undecodable reply must not replace the forecast, not
        // even with an equal copy.
        assertSame(forecast, weatherSource.forecast.value)

        val state = WeatherViewState.build(forecast)
        assertFalse(state.isEmpty())
        val present = state.presentViewModel
        // This matches the first hourly point: 30 − 10 = 20 degrees, ClearDay, and precip code 21
        // shown as 20.
        assertEquals(20, present.temperature)
        assertEquals(ForecastIconDto.ClearDay, present.icon)
        assertEquals(20, present.precipitationProbability)
        // the forecast is dated by the request it answers
        assertTrue(present.dateTime >= Instant.ofEpochSecond(requestedAt).toLocalDateTime())
        // This is strictly before the dto's timestamp, so the present is dated from the request
        // time and not from the forecast's first hour.
        assertTrue(present.dateTime < Instant.ofEpochSecond(dto.timestamp.toLong()).toLocalDateTime())

        // Segments without a visible temperature are the sun events; the rest are the three hourly
        // points.
        val (hours, sun) = state.hourForecastViewModel.segmentViewModels.partition { it.tempVisible }
        // Decoded: 30 − 10 = 20, the repeat keeps 20, and 40 − 10 = 30.
        assertEquals(listOf(20, 20, 30), hours.map { it.temp })
        assertEquals(listOf("20%", "20%", ""), hours.map { it.precipText })
        // The ratio is (t − min) / (max − min) across the hours: (20 − 20) / 10 = 0 and (30 − 20)
        // / 10 = 1.
        assertEquals(listOf(0.0, 0.0, 1.0), hours.map { it.tempHeightRatio })
        // the next sunrise and sunset at the requested place sit among the hours
        assertEquals(2, sun.size)

        val days = state.weekForecastViewModel.segmentViewModels
        // The second day's 0 low repeats the first day's 15 − 10 = 5, while its high 45 gives 35.
        assertEquals(listOf(5 to 25, 5 to 35), days.map { it.lowTemp to it.highTemp })
        // Precip code 51 shows as 50%, and the second day's 0 repeats it. The icon is not a
        // repeat, so it stays Snow.
        assertEquals(listOf("50%", "50%"), days.map { it.precipBarText })
        // The highs 25 and 35 give (25 − 25) / 10 = 0 and (35 − 25) / 10 = 1.
        assertEquals(listOf(0.0, 1.0), days.map { it.highTempRatio })
        assertEquals(listOf(ForecastIconDto.ClearDay, ForecastIconDto.Snow), days.map { it.icon })
    }

    @Test
    fun inWinterTheWarmestHourAndDayGetTheFullBar() {
        // These segments are built already decoded, so no wire codes are involved. Each one starts
        // an hour (or a day) later than the one before, counting from now.
        val now = LocalDateTime.now()
        val hours = listOf(-12, -8, -4).mapIndexed { i, temp ->
            Forecast.HourSegment(now.plusHours(i + 1L), temp, 0, ForecastIconDto.Snow)
        }
        // The middle hour gives (−8 − −12) / (−4 − −12) = 4 / 8 = 0.5: the bars span coldest to
        // warmest even when every temperature is below zero.
        assertEquals(listOf(0.0, 0.5, 1.0), HourForecastViewModel.build(hours).segmentViewModels.map { it.tempHeightRatio })
        val days = listOf(-10, -2).mapIndexed { i, high ->
            Forecast.DaySegment(now.toLocalDate().plusDays(i + 1L), high - 6, high, 0, ForecastIconDto.Snow)
        }
        // The highs −10 and −2 give 0 and 1.
        assertEquals(listOf(0.0, 1.0), WeekForecastViewModel.build(days).segmentViewModels.map { it.highTempRatio })
    }
}
