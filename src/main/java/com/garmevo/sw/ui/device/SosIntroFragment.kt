/*
 * Shows a static intro screen inflated from a fixed layout; it takes no arguments and holds no
 * state.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garmevo.sw.R

class SosIntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sos_intro, container, false)

    companion object {
        // Takes no arguments, so this only calls the constructor.
        fun newInstance() = SosIntroFragment()
    }
}
