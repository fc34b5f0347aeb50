// Stand-in for the AppIntro library (the only served version, 4.1.0, is built on the old Android
// support library, not androidx), written from its caller sw/ui/device/HotspotIntroActivity.kt:
// a slide that shows a SliderPage's title, image and description, top to bottom, on its
// background colour. The page travels in the arguments, so a recreated fragment shows it again.
package com.github.paolorotolo.appintro

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.github.paolorotolo.appintro.model.SliderPage

class AppIntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        val padding = (24 * resources.displayMetrics.density).toInt()
        // The library's fragment inflates a layout resource for the slide; this stub builds the
        // title, image and description column in code.
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(args.getInt(ARG_BG_COLOR))
            addView(text(args, ARG_TITLE, ARG_TITLE_COLOR, ARG_TITLE_TYPEFACE, 24f))
            val image = args.getInt(ARG_IMAGE)
            if (image != 0) {
                addView(
                    ImageView(context).apply { setImageResource(image) },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
                )
            }
            addView(text(args, ARG_DESC, ARG_DESC_COLOR, ARG_DESC_TYPEFACE, 16f))
        }
    }

    private fun text(args: Bundle, textKey: String, colorKey: String, typefaceKey: String, sizeSp: Float) =
        TextView(requireContext()).apply {
            text = args.getCharSequence(textKey)
            textSize = sizeSp
            gravity = Gravity.CENTER
            args.getInt(colorKey).takeIf { it != 0 }?.let(::setTextColor)
            args.getString(typefaceKey)?.let { typeface = Typeface.create(it, Typeface.NORMAL) }
        }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESC = "desc"
        private const val ARG_IMAGE = "image"
        private const val ARG_BG_COLOR = "bg_color"
        private const val ARG_TITLE_COLOR = "title_color"
        private const val ARG_DESC_COLOR = "desc_color"
        private const val ARG_TITLE_TYPEFACE = "title_typeface"
        private const val ARG_DESC_TYPEFACE = "desc_typeface"

        @JvmStatic
        fun newInstance(sliderPage: SliderPage) = AppIntroFragment().apply {
            arguments = bundleOf(
                ARG_TITLE to sliderPage.title,
                ARG_DESC to sliderPage.description,
                ARG_IMAGE to sliderPage.imageDrawable,
                ARG_BG_COLOR to sliderPage.bgColor,
                ARG_TITLE_COLOR to sliderPage.titleColor,
                ARG_DESC_COLOR to sliderPage.descColor,
                ARG_TITLE_TYPEFACE to sliderPage.titleTypeface,
                ARG_DESC_TYPEFACE to sliderPage.descTypeface,
            )
        }
    }
}
