// Stand-in for the AppIntro library (the only served version, 4.1.0, is built on the old Android
// support library, not androidx), written from its callers sw/ui/device/HotspotIntroActivity.kt
// and NodeIntroActivity.kt: an androidx activity that shows the added slides one at a time, in the
// order added, above a separator line and a bar with Skip (which closes the activity), a dot for
// each slide (the shown one in the selected colour), and Next, which the last slide swaps for Done.
// Done calls onDonePressed with the slide shown.
package com.github.paolorotolo.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

open class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private var current = 0
    private var selectedIndicatorColor = Color.DKGRAY
    private var unselectedIndicatorColor = Color.LTGRAY
    private lateinit var separator: View
    private lateinit var indicator: LinearLayout
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = savedInstanceState?.getInt(KEY_CURRENT) ?: 0
        separator = View(this).apply { setBackgroundColor(Color.LTGRAY) }
        indicator = LinearLayout(this).apply { gravity = Gravity.CENTER }
        skipButton = barButton("Skip") { finish() }
        nextButton = barButton("Next") { showSlide(current + 1) }
        doneButton = barButton("Done") { onDonePressed(slides.getOrNull(current)) }
        val bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(skipButton)
            addView(indicator, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(nextButton)
            addView(doneButton)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                FrameLayout(this@AppIntro).apply { id = CONTAINER_ID },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            )
            addView(separator, LinearLayout.LayoutParams.MATCH_PARENT, resources.displayMetrics.density.toInt())
            addView(bar)
        })
    }

    /** The subclass adds its slides in onCreate, so the first is shown only after it. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (slides.isNotEmpty()) showSlide(current.coerceAtMost(slides.lastIndex))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT, current)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    fun setSeparatorColor(color: Int) = separator.setBackgroundColor(color)

    fun setIndicatorColor(selectedIndicatorColor: Int, unselectedIndicatorColor: Int) {
        this.selectedIndicatorColor = selectedIndicatorColor
        this.unselectedIndicatorColor = unselectedIndicatorColor
    }

    fun setColorDoneText(color: Int) = doneButton.setTextColor(color)

    fun setNextArrowColor(color: Int) = nextButton.setTextColor(color)

    fun showSkipButton(show: Boolean) {
        skipButton.isVisible = show
    }

    /** Done was pressed on the last slide; the subclass decides what follows. */
    open fun onDonePressed(currentFragment: Fragment?) {}

    private fun showSlide(index: Int) {
        current = index
        supportFragmentManager.beginTransaction().replace(CONTAINER_ID, slides[index]).commitNow()
        indicator.removeAllViews()
        slides.indices.forEach { slide ->
            indicator.addView(TextView(this).apply {
                text = "●"
                setPadding(8, 0, 8, 0)
                setTextColor(if (slide == index) selectedIndicatorColor else unselectedIndicatorColor)
            })
        }
        nextButton.isVisible = index < slides.lastIndex
        doneButton.isVisible = index == slides.lastIndex
    }

    private fun barButton(label: String, onClick: () -> Unit) =
        Button(this, null, android.R.attr.borderlessButtonStyle).apply {
            text = label
            setOnClickListener { onClick() }
        }

    private companion object {
        const val KEY_CURRENT = "appintro_current_slide"

        // A framework id, so that the fragment manager finds the slide's container again when the
        // activity is recreated.
        const val CONTAINER_ID = android.R.id.tabcontent
    }
}
