/*
 * Shows one page of an intro slider: a title, a 267dp square image, a description and an optional
 * italic hint, all given as string and drawable resource ids. newInstance stores the ids in the
 * fragment's arguments Bundle. onCreateView inflates the binding and sets the compose view's
 * content to SliderPage, reading those ids back from the arguments. The hint key is written only
 * when a hint is given, and a missing key reads as 0, which SliderPage treats as no hint.
 */
package com.garmevo.sw.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.garmevo.sw.R
import com.garmevo.sw.databinding.FragmentNodeSliderPageBinding
import com.garmevo.sw.ui.component.TextStyles

class SliderPageFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    private lateinit var binding: FragmentNodeSliderPageBinding

    companion object {
        /**
         * The ids go into arguments rather than constructor parameters because the system
         * recreates fragments through the no-arg constructor and restores their arguments.
         */
        fun newInstance(
            title: Int,
            description: Int,
            image: Int,
            hint: Int? = null
        ): SliderPageFragment = SliderPageFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, title)
                putInt(ARG_DESCRIPTION, description)
                // A null hint leaves the key absent, so onCreateView's read falls back to its
                // default of 0.
                hint?.let { putInt(ARG_HINT, it) }
                putInt(ARG_IMAGE, image)
            }
        }

        /**
         * newInstance and onCreateView share these keys; if one side changes a key, the other
         * side's getInt silently returns 0.
         */
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        const val ARG_HINT = "ARG_HINT"
        const val ARG_IMAGE = "ARG_IMAGE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNodeSliderPageBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, not the fragment's, so the
            // composition is disposed when the view is destroyed even if the fragment instance
            // lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // requireArguments throws IllegalStateException when the fragment was built with
                // its plain constructor instead of newInstance.
                SliderPage(
                    title = requireArguments().getInt(ARG_TITLE),
                    description = requireArguments().getInt(ARG_DESCRIPTION),
                    image = requireArguments().getInt(ARG_IMAGE),
                    hint = requireArguments().getInt(ARG_HINT, 0)
                )
            }
        }
        return binding.root
    }

    @Composable
    fun SliderPage(
        modifier: Modifier = Modifier,
        @StringRes title: Int,
        @StringRes description: Int,
        @DrawableRes image: Int,
        @StringRes hint: Int? = null
    ) {
        // Padding comes after background and fillMaxSize, so the 60dp top gap stays inside the
        // white area.
        Column(
            modifier = modifier
                .background(color = Color.White)
                .fillMaxSize()
                .padding(top = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Text(
                text = stringResource(id = title),
                modifier = Modifier.padding(bottom = 43.dp),
                fontSize = 26.sp,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp,
                style = TextStyles.appBarTextStyle
            )

            // Main Image
            Image(
                painter = painterResource(id = image),
                contentDescription = "${stringResource(id = title)} image",
                modifier = Modifier
                    .width(267.dp)
                    .height(267.dp)
            )

            // Description
            Text(
                text = stringResource(id = description),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 48.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = TextStyles.appBarTextStyle
            )

            // Hint (if available)
            if (hint != null && hint != 0) {
                // A null hint (from direct callers) and 0 (from a missing argument) both skip this
                // Text, because stringResource cannot resolve id 0.
                Text(
                    text = stringResource(id = hint),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    style = TextStyles.appBarTextStyle
                )
            }
        }
    }

    @Preview
    @Composable
    fun SliderPagePreview() {
        // Passes no hint, so the preview shows only the title, image and description.
        SliderPage(
            title = R.string.node_intro_battery_and_statellite_title,
            description = R.string.node_intro_battery_and_statellite_description,
            image = R.drawable.node_intro_tip_battery
        )
    }
}
