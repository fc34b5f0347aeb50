/*
 * Runs the weather screen: it binds a WeatherViewModel's Rx streams to the screen's views and
 * inflates the forecast sections on demand. onAttach obtains the view model and configures the
 * weather coordinator. onViewCreated then looks up the views, configures the device coordinator,
 * sets the Compose nav bar and banners, subscribes to the empty, progress and loading-status
 * streams, and launches a coroutine that inflates the present, hourly and daily stubs in that
 * order. Every subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed and again on detach. The top-level helpers map a ForecastIconDto to a drawable or to
 * uppercase text.
 */
package com.garmevo.sw.ui.weather

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aldanex.gen.ForecastProto.ForecastIconDto
import com.garmevo.somewearshared.util.CoordinatorContext
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.databinding.FragmentWeatherBinding
import com.garmevo.sw.ui.base.BaseFragment
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.device.SnackbarPlacement
import com.garmevo.sw.ui.home.HomeCoordinatorContext
import com.garmevo.sw.ui.sos.SosBanner
import com.garmevo.sw.ui.user.NoActiveWorkspaceBanner
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.toCalendar
import com.garmevo.sw.utils.extensions.toPx
import com.garmevo.sw.utils.extensions.viewById
import com.garmevo.sw.viewmodels.weather.WeatherViewModel
import com.garmevo.sw.viewmodels.weather.WeatherViewState
import com.garmevo.uicomponent.extension.findBasicViewById
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.inflateAwait
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setGoneIf
import com.garmevo.uicomponent.extension.setVisibleElseGone
import com.garmevo.uicomponent.extension.viewById
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * The view model must be set in onAttach before onViewCreated runs, because every binding in
 * onViewCreated reads from it.
 */
class WeatherFragment : BaseFragment<FragmentWeatherBinding>() {

    companion object {

        fun newInstance(): WeatherFragment {
            return WeatherFragment()
        }
    }

    /**
     * Both coordinators are created lazily, once per fragment instance, and are reused across view
     * recreations.
     */
    private val deviceAppCoordinator by lazy { DeviceAppCoordinator() }
    private val weatherCoordinator by lazy { WeatherCoordinator() }
    /**
     * Holds every view subscription made by this fragment, including those added later by the
     * setup methods, so a single clear stops all of them from writing into old views.
     */
    private val disposable = CompositeDisposable()
    // Looked up again in each onViewCreated, so a recreated view binds its own stub.
    private lateinit var requestReportLayout: ViewStub

    /**
     * Guards setupRequestReportLayout so the stub is inflated at most once per view; onDestroyView
     * resets it so the next view's stub can be inflated.
     */
    private var isRequestReportLayoutInflated = false

    /**
     * Kept so onDestroyView can cancel stub inflation that is still pending, since the job runs in
     * the view model's scope rather than the view's.
     */
    private var inflateJob: Job? = null

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WeatherViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWeatherBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the provider returns the stored instance if one exists and
        // calls the factory lambda only when none does.
        viewModel = ViewModelProvider(this, ViewModelFactory { WeatherViewModel() }).get(WeatherViewModel::class.java)
        weatherCoordinator.configure(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Subscriptions added in onViewCreated and the setup methods are released when the view
        // is destroyed and again here, when the fragment detaches.
        disposable.clear()
    }

    override fun onDestroyView() {
        // Cancels pending inflation first so it cannot bind to the destroyed view, then stops
        // subscribers, then resets the flag for the next view.
        inflateJob?.cancel()
        inflateJob = null
        disposable.clear()
        isRequestReportLayoutInflated = false
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val weatherContentLayout = view.findBasicViewById(R.id.weatherContentLayout)
        val updatingWeatherProgressLayout = view.findBasicViewById(R.id.updatingWeatherProgressLayout)
        val updatingWeatherProgressIcon = view.viewById<ImageView>(R.id.updatingWeatherProgressIcon)
        val updatingWeatherProgressText = view.viewById<TextView>(R.id.updatingWeatherProgressText)
        val errorUpdatingWeatherProgress = view.findBasicViewById(R.id.errorUpdatingWeatherProgress)
        val swipeContainer = view.viewById<SwipeRefreshLayout>(R.id.swipe_container)
        // Must be assigned before the isEmptyViewVisible subscription below, whose callback reads
        // it.
        requestReportLayout = view.viewById(R.id.requestReportLayout)

        // Configure the device-aware coordinator
        deviceAppCoordinator.configure(
            presenter = toViewPresenter(),
            deviceStatusBarViewModel = viewModel.deviceViewModel,
            snackbarContainerView = SnackbarPlacement(
                view = views.snackbarAnchor,
                isAboveView = true
            )
        )

        // Both `!!` throw if no HomeCoordinatorContext has been registered under the class's
        // qualified name, so that registration must happen before this view is created.
        val context = CoordinatorContext.instance.get<HomeCoordinatorContext>(HomeCoordinatorContext::class.qualifiedName!!)!!
        val noActiveWorkspaceBannerController = context.noActiveWorkspaceBannerController

        // Stacks the nav bar, the SOS banner and the workspace banner from the top of the area.
        views.navBarAndBannerArea.setContent {
            Column(
                modifier             = Modifier.fillMaxSize(),
                verticalArrangement   = Arrangement.Top,
                horizontalAlignment   = Alignment.Start
            ) {
                NavBars.HotspotNavBar(
                    titleRes = R.string.weather,
                    hotspotStatusViewModel = viewModel.deviceViewModel
                ) {
                    // The refresh action calls didRefresh, the same entry point that
                    // swipe-to-refresh and the request button use.
                    NavBars.BarItemPrimary(
                        res = R.drawable.ic_refresh,
                        description = "Refresh"
                    ) { viewModel.didRefresh() }
                }
                SosBanner(viewModel.sosBannerController)
                NoActiveWorkspaceBanner(noActiveWorkspaceBannerController)
            }
        }



        // Binding view state with view
        viewModel.isEmptyViewVisible.subscribe { visible ->
            if (visible) setupRequestReportLayout()

            // setupRequestReportLayout must run before the stub is made visible. A ViewStub set to
            // VISIBLE inflates itself without the bindings that the setup method adds. Once
            // inflated, the stub forwards visibility to the inflated view, so the empty view and
            // the content always toggle opposite each other.
            requestReportLayout.setVisibleElseGone(visible)
            weatherContentLayout.setGoneIf(visible)
        }.addTo(disposable)

        viewModel.isProgressVisible.subscribe { visible ->
            updatingWeatherProgressLayout.setVisibleElseGone(visible)
            updatingWeatherProgressIcon.setVisibleElseGone(visible)
        }.addTo(disposable)

        // Requesting and Checking spin the icon and show matching text. Any other status stops the
        // animation and blanks the text. The error view appears only for Error.
        viewModel.loadingStatus.subscribe {
            when (it) {
                WeatherViewState.LoadingStatus.Requesting,
                WeatherViewState.LoadingStatus.Checking -> {
                    // Loads and starts a new animation on each qualifying emission, which replaces
                    // any animation already running on the icon.
                    updatingWeatherProgressIcon.showRotateAnimation()
                }
                else -> updatingWeatherProgressIcon.clearAnimation()
            }
            when (it) {
                WeatherViewState.LoadingStatus.Requesting -> updatingWeatherProgressText.setText(R.string.requesting_weather)
                WeatherViewState.LoadingStatus.Checking -> updatingWeatherProgressText.setText(R.string.checking_weather)
                else -> updatingWeatherProgressText.text = ""
            }
            errorUpdatingWeatherProgress.setVisibleElseGone(it == WeatherViewState.LoadingStatus.Error)
        }.addTo(disposable)

        swipeContainer.setOnRefreshListener {
            viewModel.didRefresh()
            // Hides the swipe spinner at once; refresh progress is shown by the isProgressVisible
            // and loadingStatus bindings instead.
            swipeContainer.isRefreshing = false
        }

        swipeContainer.setColorSchemeResources(R.color.forecastGray)


        // The three setups run one after another in the same coroutine, so the hourly stub is not
        // inflated until the present one has finished, and so on.
        inflateJob = viewModel.viewModelScope.launch {
            setupPresentForecastLayout()
            setupHourForecastLayout()
            setupDailyForecastLayout()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes the menu's existing items so only weather_menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.weather_menu, menu)
    }

    // region: UI Formatting

    /***********************************************************************************************
     * Inflates the request report layout once and binds its progress and button
     */
    private fun setupRequestReportLayout() {
        if (isRequestReportLayoutInflated) return
        // The flag is set before inflating because ViewStub.inflate throws if it is called a
        // second time, since the stub has left its parent after the first call.
        isRequestReportLayoutInflated = true

        val requestReportView = requestReportLayout.inflate()
        val requestReportButton = requestReportView.findBasicViewById(R.id.requestReportButton)
        val requestReportProgress = requestReportView.findBasicViewById(R.id.requestReportProgress)

        viewModel.loadingStatus.subscribe {
            // The in-layout spinner tracks the same two busy statuses that rotate the header icon.
            val visible = it == WeatherViewState.LoadingStatus.Requesting || it == WeatherViewState.LoadingStatus.Checking
            requestReportProgress.setVisibleElseGone(visible)
        }.addTo(disposable)

        viewModel.isRefreshEnabled.subscribe {
            // The button is hidden whenever refresh is disabled, so taps cannot start a second
            // request.
            requestReportButton.setVisibleElseGone(it)
        }.addTo(disposable)


        requestReportButton.onClick { viewModel.didRefresh() }
    }





    /***********************************************************************************************
     * Inflates and binds the present forecast layout
     */
    private suspend fun setupPresentForecastLayout() {
        val presentForecastLayout = viewById<ViewStub>(R.id.presentForecastLayout)
        // Binding starts only after inflateAwait returns the inflated layout.
        val forecastLayout = presentForecastLayout.inflateAwait()

        val dateText by forecastLayout.findView<TextView>(R.id.dateText)
        val forecastIcon by forecastLayout.findView<ImageView>(R.id.forecastIcon)
        val temperatureText by forecastLayout.findView<TextView>(R.id.temperatureText)
        val forecastText by forecastLayout.findView<TextView>(R.id.forecastText)
        val precipitationText by forecastLayout.findView<TextView>(R.id.precipitationText)


        // Each emission rewrites every field, and every field is hidden when the present forecast
        // is empty.
        viewModel.presentViewModel.subscribe {

            val context = requireContext()

            // Falls back to the current time when the converted calendar yields no time.
            dateText.text = DateFormatter.formatLastWeatherUpdate(context, it.dateTime.toCalendar().time ?: Date())

            // A missing or unmatched icon still gets the clear-day drawable, but the icon is
            // hidden when the forecast is empty.
            forecastIcon.setImageResource(it.icon.toIconDrawable())
            forecastIcon.setGoneIf(it.isEmpty())

            temperatureText.text = it.tempText
            temperatureText.setGoneIf(it.isEmpty())


            forecastText.text = it.icon.toForecastText(requireContext())
            forecastText.setGoneIf(it.isEmpty())

            // A null probability gives an empty string; a value such as 40 is formatted into
            // R.string.precipitation.
            precipitationText.text = it.precipitationProbability?.let {
                context.getString(R.string.precipitation, it)
            }.orEmpty()
            precipitationText.setGoneIf(it.isEmpty())
        }.addTo(disposable)
    }



    /***********************************************************************************************
     * Inflates and binds the hourly forecast layout
     */

    private suspend fun setupHourForecastLayout() {
        val hourForecastLayout = viewById<ViewStub>(R.id.hourForecastLayout)
        val forecastLayout = hourForecastLayout.inflateAwait()

        val hourForecastRecyclerView by forecastLayout.findView<RecyclerView>(R.id.hourForecastRecyclerView)

        viewModel.hourForecastViewModel.subscribe {

            // maxHeight is truncated before it is converted to pixels, so 120.7 becomes 120 and is
            // then converted.
            hourForecastRecyclerView.layoutParams.height = it.maxHeight.toInt().toPx()

            // The adapter is created on the first emission and reused afterwards. Later emissions
            // only call setData, and the first emission's data is passed both to the constructor
            // and to setData.
            val adapter = hourForecastRecyclerView.adapter as? HourSegmentAdapter
                ?: HourSegmentAdapter(it).apply {
                    hourForecastRecyclerView.adapter = this
                }

            adapter.setData(it)
        }.addTo(disposable)
    }



    /***********************************************************************************************
     * Inflates and binds the daily forecast layout
     */

    private suspend fun setupDailyForecastLayout() {
        val dailyForecastLayout = viewById<ViewStub>(R.id.dailyForecastLayout)
        val forecastLayout = dailyForecastLayout.inflateAwait()

        val dailyForecastRecyclerView by forecastLayout.findView<RecyclerView>(R.id.dailyForecastRecyclerView)

        viewModel.weekForecastViewModel.subscribe {

            // Hides the whole daily section, not just the list, when there are no days.
            forecastLayout.setGoneIf(it.isEmpty())

            val adapter = dailyForecastRecyclerView.adapter as? DaySegmentAdapter
                ?: DaySegmentAdapter(it.segmentViewModels).apply {
                    dailyForecastRecyclerView.adapter = this
                }

            adapter.setData(it.segmentViewModels)

        }.addTo(disposable)
    }

}

/**
 * Repeats without end until clearAnimation is called by the loadingStatus binding.
 */
private fun View.showRotateAnimation() {
    val anim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
    anim.repeatCount = Animation.INFINITE
    startAnimation(anim)
}

/**
 * Null or any unmatched value falls back to the clear-day drawable.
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
 * Null or any unmatched value gives an empty string. Text is uppercased with the default locale,
 * so the result depends on the device language; in Turkish, for example, "i" becomes "İ".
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
