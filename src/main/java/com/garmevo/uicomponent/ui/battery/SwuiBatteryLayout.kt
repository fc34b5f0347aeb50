/*
 * Shows a battery icon, a percentage and an info icon, driven by two inputs. Every constructor
 * inflates the layout into this view and then subscribes to the view model's battery level flow,
 * whose updates arrive on the scope returned by scopeProvider.main() and go to setBatteryLevel.
 * setViewState records whether the power vitals succeeded. That flag decides whether later level
 * updates may show the battery icon again, and it switches the info icon and text between orange
 * and the normal colour.
 */
package com.garmevo.uicomponent.ui.battery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmevo.somewearshared.vitals.PowerVitalsViewState
import com.garmevo.uicomponent.R
import com.garmevo.uicomponent.ui.invisible
import com.garmevo.uicomponent.ui.visibile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SwuiBatteryLayout : ConstraintLayout {

    data class SwuiBatteryViewState(
        val batteryLevel: Int? = null
    )

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private lateinit var mView: View

    /**
     * Starts true, so level updates show the battery icon until a failed PowerVitalsViewState
     * arrives.
     */
    private var powerSuccess = true

    val batteryLevelViewModel: BatteryLevelViewModel by lazy { BatteryLevelViewModel() }

    /**
     * These lazy lookups read mView, so they only work once init has inflated the layout.
     */
    private val ivBattery: ImageView by lazy {
        mView.findViewById(R.id.ivBattery)
    }

    private val tvBatteryLevel: TextView by lazy {
        mView.findViewById(R.id.tvBatteryLevel)
    }

    private val ivInfo: ImageView by lazy {
        mView.findViewById(R.id.ivInfo)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // mView must be assigned before initViewModel, because any emission calls setBatteryLevel,
        // which reads these views.
        mView = LayoutInflater.from(context).inflate(R.layout.swui_battery_layout, this, true)
        initViewModel()
    }

    fun setViewState(viewState: PowerVitalsViewState) {
        powerSuccess = viewState.success
        if (!viewState.success) {
            ivInfo.visibile()
            ivInfo.setColorFilter(context.getColor(R.color.swui_orange))
            tvBatteryLevel.setTextColor(context.getColor(R.color.swui_orange))
            ivBattery.invisible()
        } else {
            ivInfo.invisible()
            ivBattery.visibile()
            ivInfo.setColorFilter(context.getColor(R.color.swui_primaryOnSurfaceDark))
            tvBatteryLevel.setTextColor(context.getColor(R.color.swui_primaryOnSurfaceDark))
        }
    }

    fun setBatteryLevel(batteryViewState: BatteryLevelViewModel.BatteryViewState) {
        // After a failure the icon stays invisible, but its drawable and the text still update, so
        // the right icon appears once setViewState reports success.
        if (powerSuccess) ivBattery.visibile()
        ivBattery.setBackgroundResource(getResource(batteryViewState.batteryLevel))
        // A null level is shown as empty text.
        tvBatteryLevel.text = batteryViewState.batteryLevel?.let { "$it%" } ?: ""
    }

    /**
     * Levels outside every listed range, including null and anything above 90 or
     * below 0, get the full icon.
     */
    private fun getResource(batteryLevel: Int?): Int {
        // For example, 55 falls in 51..60 and gets the 60 drawable, while 20 gets the 20 drawable
        // and 21 gets the 50 drawable.
        return when {
            batteryLevel in 0..10 -> R.drawable.swui_ic_battery_alert
            batteryLevel in 11..20 -> R.drawable.swui_ic_battery_20
            batteryLevel in 21..50 -> R.drawable.swui_ic_battery_50
            batteryLevel in 51..60 -> R.drawable.swui_ic_battery_60
            batteryLevel in 61..80 -> R.drawable.swui_ic_battery_80
            batteryLevel in 81..90 -> R.drawable.swui_ic_battery_90
            else -> R.drawable.swui_ic_battery_full
        }
    }

    fun initViewModel() {
        batteryLevelViewModel.batteryLevelViewState.onEach {
            setBatteryLevel(it)
        }.launchIn(batteryLevelViewModel.scopeProvider.main())
    }
}
