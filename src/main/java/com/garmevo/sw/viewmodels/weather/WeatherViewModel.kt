/*
 * Exposes the weather screen's state as Rx subjects for the view to observe. update spreads one
 * WeatherViewState across those subjects and derives the visibility and refresh flags from its
 * loading status. didRefresh emits a one-off event.
 */
package com.garmevo.sw.viewmodels.weather

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.sos.SosBannerController
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class WeatherViewModel(
    val sosBannerController: SosBannerController = SosBannerController("WeatherViewModel"),
    val deviceViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl()
) : LifecycleViewModel() {

    enum class Event {
        DidRefresh
    }

    /**
     * Each BehaviorSubject keeps its latest value and replays it to new subscribers, so these
     * defaults show before the first update.
     */
    val presentViewModel = BehaviorSubject.createDefault(PresentForecastViewModel.buildDefault())
    val hourForecastViewModel = BehaviorSubject.createDefault(HourForecastViewModel.buildDefault())
    val weekForecastViewModel = BehaviorSubject.createDefault(WeekForecastViewModel.buildDefault())
    val isProgressVisible = BehaviorSubject.createDefault(false)
    val loadingStatus = BehaviorSubject.createDefault(WeatherViewState.LoadingStatus.Ok)
    val isEmptyViewVisible = BehaviorSubject.createDefault(false)
    val isRefreshEnabled = BehaviorSubject.createDefault(true)
    /**
     * A PublishSubject keeps no value, so DidRefresh reaches only observers already subscribed
     * when it is sent.
     */
    val event = PublishSubject.create<Event>()

    init {
        onCreate()
    }

    fun update(weatherViewState: WeatherViewState) {
        presentViewModel.onNext(weatherViewState.presentViewModel)
        hourForecastViewModel.onNext(weatherViewState.hourForecastViewModel)
        weekForecastViewModel.onNext(weatherViewState.weekForecastViewModel)
        loadingStatus.onNext(weatherViewState.loadingStatus)
        isEmptyViewVisible.onNext(weatherViewState.isEmpty())
        // Refresh is enabled only for an Ok or Error status. Progress shows for every status other
        // than Ok.
        isRefreshEnabled.onNext(
            (weatherViewState.loadingStatus == WeatherViewState.LoadingStatus.Ok) or
                (weatherViewState.loadingStatus == WeatherViewState.LoadingStatus.Error)
        )
        isProgressVisible.onNext(weatherViewState.loadingStatus != WeatherViewState.LoadingStatus.Ok)
    }

    fun didRefresh() {
        event.onNext(Event.DidRefresh)
    }
}
