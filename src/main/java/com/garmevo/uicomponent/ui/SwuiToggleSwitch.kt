package com.garmevo.uicomponent.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmevo.uicomponent.R
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.setVisibleElseInvisible

/**
 * A design system custom switch component. This switch can have custom label (only supports text for now) that will change depending on the checked state.
 *
 * @param context The Context the view is running in, through which it can
 *        access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 *        reference to a style resource that supplies default values for
 *        the view. Can be 0 to not look for defaults.
 * @param defStyleRes A resource identifier of a style resource that
 *        supplies default values for the view, used only if
 *        defStyleAttr is 0 or can not be found in the theme. Can be 0
 *        to not look for defaults.
 */
class SwuiToggleSwitch : ConstraintLayout {

    /**
     * While this stays true, updateStyle leaves the labels and background untouched.
     */
    private val useDefaultToggleStyle = true

    /**
     * These are only read through the getters below, which the constructor first uses after
     * inflating the layout.
     */
    private val toggleSwitchElementLazy = findView<Switch>(R.id.toggleSwitchElement)
    private val toggleSwitchOnTextLazy = findView<TextView>(R.id.toggleSwitchOnText)
    private val toggleSwitchOffTextLazy = findView<TextView>(R.id.toggleSwitchOffText)
    private val toggleSwitchLayoutLazy = findView<ViewGroup>(R.id.toggleSwitchLayout)

    val toggleSwitchElement get() = toggleSwitchElementLazy.value
    val toggleSwitchOnText get() = toggleSwitchOnTextLazy.value
    val toggleSwitchOffText get() = toggleSwitchOffTextLazy.value
    val toggleSwitchLayout get() = toggleSwitchLayoutLazy.value

    private var listener: ((Boolean) -> Unit)? = null

    private var isListenerEnabled = true

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(
            R.layout.swui_toggle_switch,
            this,
            true
        )

        // Applies the unchecked look before any change event can arrive.
        updateStyle(false)

        // Fires for user taps and for toggle(). The style updates every time, but the listener
        // only runs when isListenerEnabled is true.
        toggleSwitchElement.setOnCheckedChangeListener { _, isChecked ->
            updateStyle(isChecked)
            if (isListenerEnabled) {
                listener?.invoke(isChecked)
            }
        }
    }

    /**
     * Return true if the switch is ON
     */
    fun isChecked() = toggleSwitchElement.isChecked

    /**
     * Setter that holds if the Switch is enabled or not
     */
    var isSwitchEnabled
        get() = toggleSwitchElement.isEnabled
        set(value) {
            toggleSwitchElement.isEnabled = value
        }

    /**
     * Setter that holds the listener when the value of the switch changes.
     */
    fun onCheckChange(listener: (Boolean) -> Unit) {
        // Only one listener is held, so a new call replaces the previous one.
        this.listener = listener
    }

    /**
     * Method to toggle the current state of the switch.
     */
    fun toggle(setChecked: Boolean = !isChecked(), invokeListener: Boolean = true) {
        if (setChecked == isChecked()) return // Avoids listener calling and view updates since they don't need to happen

        // Setting isChecked calls the change listener synchronously, and that listener reads this
        // flag. It must be set before the change and restored after it.
        this.isListenerEnabled = invokeListener
        toggleSwitchElement.isChecked = setChecked
        updateStyle(setChecked)
        // Restore the flag so later user taps notify the listener again.
        this.isListenerEnabled = true
    }

    private fun updateStyle(isChecked: Boolean) {
        if (!useDefaultToggleStyle) {
            toggleSwitchOnText.setVisibleElseInvisible(isChecked)
            toggleSwitchOffText.setVisibleElseInvisible(!isChecked)
            toggleSwitchLayout.setBackgroundResource(
                if (isChecked) R.drawable.swui_pill_solid_tertiary_accent
                else R.drawable.swui_pill_outline_tertiary_on_surface
            )
        }
    }
}
