/*
 * Shows a bottom sheet of attachment choices, with its content drawn in Jetpack Compose. The
 * companion's showBottomSheet stores the upload flag in the fragment's arguments and shows the
 * sheet; onCreateView reads the flag back and hosts the Compose content in a ComposeView. Each row
 * forwards a tap or long press to attachmentListener, which callers set on the returned fragment.
 * When no listener is set, a press only plays the click sound, plus haptic feedback on a long
 * press. The location row is always shown, and the upload row only when the flag is true.
 */
package com.garmevo.sw.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garmevo.sw.R

class AttachmentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds a copy of the argument that is refreshed on each onCreateView, so it stays false until
     * the view is first created.
     */
    private var isFileUploadSupported: Boolean = false
    /**
     * Not kept in the arguments bundle, so a recreated fragment has a null listener until a caller
     * sets it again.
     */
    var attachmentListener: AttachmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment has no arguments bundle, so create the fragment
        // through showBottomSheet; a bundle without the key yields false.
        isFileUploadSupported = requireArguments().getBoolean(ARG_IS_FILE_UPLOAD_SUPPORTED)
        return ComposeView(requireContext()).apply {
            setContent {
                AttachmentBottomSheetContent(isFileUploadSupported)
            }
        }
    }

    /**
     * The preview passes a fixed flag, so the layout can be rendered without arguments or a
     * listener.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @Preview("file upload supported", showBackground = true)
    fun PreviewBottomSheetFileUploadSupported() {
        AttachmentBottomSheetContent(isFileUploadSupported = true)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    @Preview("file upload not supported", showBackground = true)
    fun PreviewBottomSheetFileUploadNotSupported() {
        AttachmentBottomSheetContent(isFileUploadSupported = false)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AttachmentBottomSheetContent(isFileUploadSupported: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.surface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // When the upload row is shown, it sits above the location row.
            if (isFileUploadSupported) {
                AttachmentRow(
                    title = stringResource(R.string.upload_a_file),
                    contentDescription = "",
                    drawableRes = R.drawable.ic_file_attach,
                    onClicked = { attachmentListener?.onUploadPressed() },
                    onLongClicked = { attachmentListener?.onUploadLongPressed() })
            }

            AttachmentRow(
                title = stringResource(R.string.share_your_location),
                contentDescription = "",
                drawableRes = R.drawable.ic_location,
                onClicked = { attachmentListener?.onLocationPressed() },
                onLongClicked = { attachmentListener?.onLocationLongPressed() })
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun AttachmentRow(
        modifier: Modifier = Modifier,
        title: String,
        contentDescription: String,
        @DrawableRes drawableRes: Int,
        onClicked: () -> Unit = {},
        onLongClicked: () -> Unit = {}
    ) {
        // Remembered so the same interaction source, and with it the ripple state, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        val haptics = LocalHapticFeedback.current

        // combinedClickable comes before padding, so the touch and ripple area covers the padded
        // row. Both handlers play the click sound through the fragment's view, skipped while that
        // view is null, and only the long press adds haptic feedback. The handlers run before the
        // listener callbacks.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .combinedClickable(interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    onLongClick = {
                        view?.playSoundEffect(SoundEffectConstants.CLICK)
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClicked()
                    },
                    onClick = {
                        view?.playSoundEffect(SoundEffectConstants.CLICK)
                        onClicked()
                    }
                )
                .padding(start = 18.dp, top = 14.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is fixed at 24dp, whatever the drawable's own size.
            Image(
                painter = painterResource(drawableRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(24.dp)
            )
            // The row aligns children to the top, but the text overrides this and centres itself
            // vertically, so it lines up with the middle of the 24dp icon.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 16.sp
            )
        }
    }

    /**
     * Each of the two rows maps to a plain press method and a long press method.
     */
    interface AttachmentListener {
        fun onUploadPressed()
        fun onUploadLongPressed()
        fun onLocationPressed()
        fun onLocationLongPressed()
    }

    companion object {
        /**
         * Used as the fragment tag in show, so the sheet can be looked up with findFragmentByTag.
         */
        const val TAG = "MyBottomSheetDialogFragment"
        private const val ARG_IS_FILE_UPLOAD_SUPPORTED = "isFileUploadSupported"

        /**
         * show only commits a fragment transaction, so the returned sheet has no view yet; setting
         * attachmentListener right after this call is in time for the first press.
         */
        fun showBottomSheet(isFileUploadSupported: Boolean, supportFragmentManager: FragmentManager): AttachmentBottomSheet {
            val bottomSheetFragment = AttachmentBottomSheet()

            val args = Bundle()
            args.putBoolean(ARG_IS_FILE_UPLOAD_SUPPORTED, isFileUploadSupported)
            bottomSheetFragment.arguments = args

            bottomSheetFragment.show(supportFragmentManager, TAG)

            return bottomSheetFragment
        }
    }
}
