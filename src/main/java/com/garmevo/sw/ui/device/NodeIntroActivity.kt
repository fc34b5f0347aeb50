/*
 * Shows a four-slide intro pager for node setup using AppIntro. Each slide is a SliderPageFragment
 * built from title, description and image resources, and the battery and satellite slide also
 * takes a hint string. onCreate registers the activity, adds the list in order, sets the colors
 * and hides skip. Pressing done invokes the optional didComplete and then finishes.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle

import com.github.paolorotolo.appintro.AppIntro
import com.garmevo.sw.R
import com.garmevo.sw.ui.utils.RegisteredLifecycleOwner
import com.garmevo.sw.utils.extensions.color

import androidx.fragment.app.Fragment

class NodeIntroActivity : AppIntro(), RegisteredLifecycleOwner {

    var didComplete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleOwnerRegistry.register(this)
        // List order is display order; of the four, only the battery and satellite page passes a
        // hint argument.
        val slides = listOf(
            SliderPageFragment.newInstance(
                title = R.string.node_intro_position_device_title,
                description = R.string.node_intro_position_device_description,
                image = R.drawable.node_intro_tip_front_sideup
            ),
            SliderPageFragment.newInstance(
                title = R.string.node_intro_battery_and_statellite_title,
                description = R.string.node_intro_battery_and_statellite_description,
                image = R.drawable.node_intro_tip_battery,
                hint = R.string.node_intro_battery_and_statellite_hint
            ),
            SliderPageFragment.newInstance(
                title = R.string.node_intro_smartbackhaul_title,
                description = R.string.node_intro_smartbackhaul_description,
                image = R.drawable.node_intro_smartbackhaul
            ),
            SliderPageFragment.newInstance(
                title = R.string.node_intro_sos_title,
                description = R.string.node_intro_sos_description,
                image = R.drawable.node_intro_tip_sos
            )
        )
        // Adding in a loop keeps the pager order identical to the list above.
        for (frag in slides) {
            addSlide(frag)
        }
        setSeparatorColor(color(R.color.white))

        // The active dot uses stepperColor here, while HotspotIntroActivity uses grey9B.
        setIndicatorColor(
            color(R.color.stepperColor),
            color(R.color.greyC8)
        )

        setColorDoneText(color(R.color.primaryAccent))
        setNextArrowColor(color(R.color.primaryAccent))

        showSkipButton(false)
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // Runs before finish(), so a null didComplete just closes the screen silently.
        didComplete?.invoke()
        finish()
    }
}
