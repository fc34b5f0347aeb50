/*
 * Edit field that selects all its text on its first focus and ends editing by dropping focus.
 * Focus drops on Next, Done, Enter or a released Back key. Losing focus hides the soft keyboard,
 * and after the first edit it turns select-all off. isFirstTextFieldEdit links the two listeners.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.garmevo.sw.R

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        setSelectAllOnFocus(true)

        // Trace: the first focus sets the flag false. The first blur then hides the keyboard and
        // disables select-all, so later focuses keep the caret instead of selecting everything.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (isFirstTextFieldEdit) isFirstTextFieldEdit = false
            } else {
                hideKeyboard()

                if (!isFirstTextFieldEdit) {
                    setSelectAllOnFocus(false)
                }
            }
        }

        // Returning true consumes the action. clearFocus fires the focus listener above, which
        // hides the keyboard.
        setOnEditorActionListener { _, actionId, event ->
            val moveNext = actionId == EditorInfo.IME_ACTION_NEXT
            val moveDone = actionId == EditorInfo.IME_ACTION_DONE
            val moveEnter = event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER

            if (moveNext || moveDone || moveEnter) {
                clearFocus()

                return@setOnEditorActionListener true

            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Declared after init, but only the listeners read it, and they run after construction, once
     * this initializer has run.
     */
    private var isFirstTextFieldEdit: Boolean = true

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key up before the IME sees it. super still runs, so the IME can close
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }

        return super.onKeyPreIme(keyCode, event)
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow (windowToken, 0)
    }
}
