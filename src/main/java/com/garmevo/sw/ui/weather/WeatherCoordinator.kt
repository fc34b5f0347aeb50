/*
 * Drives the weather screen by turning the presenter's lifecycle events, the view model's refresh
 * event, the weather source's request status and forecast streams, and the temperature unit into
 * WeatherViewState values pushed to the view model. A refresh first requests the device location,
 * then asks the weather source for a forecast for that coordinate. Status updates for the request
 * move the loading status through Requesting, Checking and Error. Two Rx timers are used: one sets
 * the status back to Ok if no forecast arrives, and the other dismisses an error after five
 * seconds. configure must run first, the flags are shared by every callback, and OnDestroy calls
 * reset to clear them.
 */
package com.garmevo.sw.ui.weather

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.sw.config.HasLocationUtil
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.ForecastRequestPayload
import com.garmevo.sw.model.entities.forecast.Forecast
import com.garmevo.sw.model.sources.HasWeatherSource
import com.garmevo.sw.ui.location.LocationCoordinator
import com.garmevo.sw.utils.LocationUtil
import com.garmevo.sw.utils.TemperatureUtil
import com.garmevo.sw.utils.extensions.toCoordinate
import com.garmevo.sw.viewmodels.weather.WeatherViewModel
import com.garmevo.sw.viewmodels.weather.WeatherViewState
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class WeatherCoordinator : HasLocationUtil, HasAnalyticsRecorder, HasWeatherSource {

    companion object: Log()

    /************************************** Local Variables ************************************/

    private var didConfigure = false
    /**
     * True between OnResume and OnPause, so the error-dismiss timer only starts while the screen
     * is visible.
     */
    private var didAppear = false
    /**
     * Blocks overlapping refreshes. It is cleared on location failure, on an error status, when a
     * forecast arrives, when the forecast timer fires, and in reset.
     */
    private var isRequesting = false
    private var presenter: ViewPresenter? = null

    /************************************** External Methods ************************************/

    fun configure(weatherFragment: WeatherFragment) {
        // configure local variables
        this.weatherFragment = weatherFragment
        val presenter = weatherFragment.presenter
        this.presenter = presenter

        // configure lifecycle observer
        presenter.lifecycleObserver
            .subscribe {
                when (it) {
                    LifecycleEvent.OnCreate -> {
                        analyticsRecorder?.emitEvent(AppAnalyticEvent.WeatherScreen)
                    }
                    LifecycleEvent.OnPause -> {
                        didAppear = false
                        // Pausing cancels a pending error dismissal, so the error stays up while
                        // the screen is hidden.
                        stopDismissErrorTimer()
                    }
                    LifecycleEvent.OnResume -> {
                        didAppear = true
                        // An error that arrived while paused starts its five-second dismissal only
                        // now, because didReceiveForecastRequestPayload starts that timer only
                        // when didAppear is true.
                        if (viewState.loadingStatus == WeatherViewState.LoadingStatus.Error) {
                            startDismissErrorTimer()
                        }
                    }
                    LifecycleEvent.OnDestroy -> {
                        // reset nulls the fragment and clears didConfigure, so later forecast and
                        // unit emissions are ignored.
                        reset()
                    }
                    else -> {}
                }
            }

        // configure view model observer
        weatherFragment.viewModel.event
            .subscribeBy(
                onNext = {
                    when (it) {
                        WeatherViewModel.Event.DidRefresh -> {
                            weatherFragmentDidRequestRefresh()
                        }
                        else -> {}
                    }
                }
            )
            .addTo(presenter.lifecycleObserver.disposable)

        // configure weather source forecast request observer
        weatherSource.forecastRequest
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    didReceiveForecastRequestPayload(it)
                }
            )
            .addTo(presenter.lifecycleObserver.disposable)

        // configure weather source forecast observer
        didReceiveForecast(weatherSource.forecast.value)

        // The current value was applied directly above. The didConfigure check drops emissions
        // that arrive before configure finishes or after reset.
        weatherSource.forecast
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (didConfigure) {
                        didReceiveForecast(it)
                    }
                }
            )
            .addTo(presenter.lifecycleObserver.disposable)

        // configure temperature unit observer
        TemperatureUtil.unit
            .subscribeBy(
                onNext = {
                    if (didConfigure) {
                        // When the unit emits, the state is rebuilt from the weather source's
                        // current forecast value.
                        reloadForecastView()
                    }
                }
            )
            .addTo(presenter.lifecycleObserver.disposable)

        // mark coordinator as configured
        didConfigure = true
    }

    /************************************** Internal Methods ************************************/

    private var weatherFragment: WeatherFragment? = null

    /**
     * The last state pushed to the view model. Status-only updates copy it, so the other fields
     * are kept.
     */
    private var viewState = WeatherViewState.buildDefault()

    private fun weatherFragmentDidRequestRefresh() {
        val fragment = weatherFragment
        // A refresh that is already running, or a missing fragment after reset, makes the refresh
        // request a no-op.
        if (isRequesting || fragment == null) {
            log.debug("weatherFragmentDidRequestRefresh: skip; isRequesting=$isRequesting; fragment=$fragment")
            return
        }

        isRequesting = true
        log.debug("weatherFragmentDidRequestRefresh: start; isRequesting=$isRequesting")

        updateViewStateLoadingStatus(WeatherViewState.LoadingStatus.Requesting)

        // requestLocation runs inside a coroutine launched on the presenter, so the method returns
        // before the location is known.
        fragment.presenter.launch {

            val result = locationUtil.requestLocation()
            log.debug("weatherFragmentDidRequestRefresh: result=${result::class.java}")

            if (result is LocationUtil.LocationResult.Success) {
                // On success isRequesting stays true until a forecast arrives, a timer fires, or
                // the request status reports an error.
                weatherSource.requestForecast(result.location.toCoordinate())
            } else {

                isRequesting = false

                // isRequesting was cleared first, so a retry passes the guard in the recursive
                // call instead of being skipped.
                val retry = LocationCoordinator.handleErrorLocationResult(result, fragment.presenter)
                if (retry) {
                    weatherFragmentDidRequestRefresh()
                } else {
                    updateViewStateLoadingStatus(WeatherViewState.LoadingStatus.Error)
                }
            }
        }
    }

    /**
     * Changes only the loading status, keeping the forecast content already in viewState.
     */
    private fun updateViewStateLoadingStatus(loadingStatus: WeatherViewState.LoadingStatus) {
        updateViewState(viewState.copy(loadingStatus = loadingStatus))
    }

    private fun updateViewState(viewState: WeatherViewState) {
        this.viewState = viewState
        // The state is stored even when the fragment is gone, so a later copy still starts from
        // it.
        weatherFragment?.viewModel?.update(viewState)
    }

    private var forecastTimerDisposable: Disposable? = null
    private var errorTimerDisposable: Disposable? = null

    /**
     * Maps a delivery status to a loading status and starts or stops the fallback timer. Each call
     * restarts the timer, so Queued followed by Delivered replaces the 15-second timer with a
     * 60-second one.
     */
    private fun didReceiveForecastRequestPayload(payload: ForecastRequestPayload) {

        val state = when (payload.status) {

            DevicePayloadStatus.Connecting,
            DevicePayloadStatus.Sending,
            DevicePayloadStatus.Queued -> {
                // Observable.interval emits first after one full period, so the status falls back
                // to Ok 15 seconds after the last in-flight status if no forecast arrives.
                startForecastTimer(15)
                WeatherViewState.LoadingStatus.Requesting
            }

            DevicePayloadStatus.Delivered -> {
                startForecastTimer(60)
                WeatherViewState.LoadingStatus.Checking
            }

            DevicePayloadStatus.Error,
            DevicePayloadStatus.Canceled,
            DevicePayloadStatus.Collapsed -> {
                isRequesting = false
                if (didAppear) {
                    // While the screen is paused, the timer is left for OnResume to start.
                    startDismissErrorTimer()
                }
                stopForecastTimer()
                WeatherViewState.LoadingStatus.Error
            }

            else -> {
                // Any other status leaves the view state unchanged.
                null
            }
        }

        // Repeated statuses, such as Sending after Queued (both Requesting), push nothing,
        // although the timer is still restarted above.
        if (state != null && state != viewState.loadingStatus) {
            updateViewState(viewState.copy(loadingStatus = state))
        }
    }

    /**
     * Any forecast emission ends the request. It replaces the whole state, so the loading status
     * becomes whatever build or buildDefault sets. A null or empty forecast falls back to the
     * default state.
     */
    private fun didReceiveForecast(forecast: Forecast?) {

        isRequesting = false
        stopForecastTimer()

        if (forecast != null && ! forecast.isEmpty()) {
            log.debug("didReceiveForecast: will update forecast view state")
            updateViewState(WeatherViewState.build(forecast))
        } else {
            updateViewState(WeatherViewState.buildDefault())
        }
    }

    private fun reloadForecastView() {
        // With no forecast cached, the current state is left as it is.
        val forecast = weatherSource.forecast.value ?: return
        updateViewState(WeatherViewState.build(forecast))
    }

    /**
     * Called on OnDestroy. It cancels both timers so they cannot update a fragment that has been
     * released.
     */
    private fun reset() {
        log.debug("reset: start")
        weatherFragment = null
        presenter = null
        isRequesting = false
        stopForecastTimer()
        stopDismissErrorTimer()
        didConfigure = false
    }

    private fun startForecastTimer(seconds: Long) {

        log.debug("startForecastTimer: start; forecastTimerDisposable=$forecastTimerDisposable")

        // Disposing any earlier timer first keeps at most one forecast timer alive.
        forecastTimerDisposable?.dispose()

        // interval keeps emitting, so stopForecastTimer in onNext turns it into a one-shot timer.
        forecastTimerDisposable = Observable.interval(seconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    log.debug("startForecastTimer: did fire - resetting ui")
                    isRequesting = false
                    updateViewStateLoadingStatus(WeatherViewState.LoadingStatus.Ok)
                    stopForecastTimer()
                }
            )
    }

    private fun stopForecastTimer() {
        log.debug("stopForecastTimer: will clear timer; forecastTimerDisposable=$forecastTimerDisposable")
        forecastTimerDisposable?.dispose()
        forecastTimerDisposable = null
    }

    private fun startDismissErrorTimer() {

        log.debug("startDismissErrorTimer: start; errorTimerDisposable=${errorTimerDisposable != null}")

        errorTimerDisposable?.dispose()

        // This is one-shot in the same way: after five seconds the error is replaced by Ok and the
        // subscription is disposed.
        errorTimerDisposable = Observable.interval(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    log.debug("startDismissErrorTimer: did fire - dismissing error")
                    updateViewStateLoadingStatus(WeatherViewState.LoadingStatus.Ok)
                    stopDismissErrorTimer()
                }
            )
    }

    private fun stopDismissErrorTimer() {
        log.debug("stopDismissErrorTimer: will clear timer; errorTimerDisposable=$errorTimerDisposable")
        // Safe to call when no timer is running, because the dispose call is null-checked.
        errorTimerDisposable?.dispose()
        errorTimerDisposable = null
    }
}
