/*
 * Shows a five-slide onboarding pager built on the AppIntro library. The first four slides are
 * image-and-text pages made by buildPage from string and drawable resources, and an
 * SosIntroFragment comes last. onCreate registers the activity with lifecycleOwnerRegistry, adds
 * the slides in display order, styles the separator, indicator dots and done/next controls, and
 * hides the skip button. When done is pressed, the optional didComplete callback runs and then the
 * activity finishes.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle

import com.github.paolorotolo.appintro.AppIntro
import com.github.paolorotolo.appintro.AppIntroFragment
import com.github.paolorotolo.appintro.model.SliderPage
import com.github.paolorotolo.appintro.model.SliderPagerBuilder
import com.garmevo.sw.R
import com.garmevo.sw.ui.utils.RegisteredLifecycleOwner
import com.garmevo.sw.utils.extensions.color

import androidx.fragment.app.Fragment

class HotspotIntroActivity : AppIntro(), RegisteredLifecycleOwner {

    /**
     * Optional completion hook; when it is left null, pressing done still closes the screen, just
     * without notifying anyone.
     */
    var didComplete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleOwnerRegistry.register(this)

        // AppIntro shows slides in the order they are added, so the four tip pages come first and
        // the SOS page is the final one where done appears.
        addSlide(
            AppIntroFragment.newInstance(
                buildPage(
                    R.string.device_intro_0_title,
                    R.string.device_intro_0_desc,
                    R.drawable.hotspot_intro_tip0
                )
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                buildPage(
                    R.string.device_intro_1_title,
                    R.string.device_intro_1_desc,
                    R.drawable.hotspot_intro_tip1
                )
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                buildPage(
                    R.string.device_intro_2_title,
                    R.string.device_intro_2_desc,
                    R.drawable.hotspot_intro_tip2
                )
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                buildPage(
                    R.string.device_intro_3_title,
                    R.string.device_intro_3_desc,
                    R.drawable.hotspot_intro_tip3
                )
            )
        )

        addSlide(
                SosIntroFragment.newInstance()
                )

        setSeparatorColor(color(R.color.white))

        setIndicatorColor(
            color(R.color.grey9B),
            color(R.color.greyC8)
        )


        setColorDoneText(color(R.color.primaryAccent))
        setNextArrowColor(color(R.color.primaryAccent))

        // With skip hidden, the user has to page through to the last slide and press done to
        // complete the intro.
        showSkipButton(false)
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // The callback fires before finish(), while the activity is still alive.
        didComplete?.invoke()
        finish()
    }

    /**
     * Resolves the title and description text right away through getString, so it needs a live
     * Context and is only called from onCreate; the shared white background and primaryOnSurface
     * text colors mean a change here restyles all four tip slides.
     */
    private fun buildPage(titleResource: Int, descResource: Int, drawableResource: Int): SliderPage {
        val pageBuilder = SliderPagerBuilder()
            .title(getString(titleResource))
            .titleTypeface("sans-serif")
            .description(getString(descResource))
            .descTypeface("sans-serif")
            .imageDrawable(drawableResource)

        return pageBuilder
            .bgColor(color(R.color.white))
            .titleColor(color(R.color.primaryOnSurface))
            .descColor(color(R.color.primaryOnSurface))
            .build()
    }

}
