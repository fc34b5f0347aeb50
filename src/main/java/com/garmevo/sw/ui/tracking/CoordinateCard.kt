/*
 * Shows one coordinate entry as a card built from an XML layout with an embedded Compose error
 * banner. The caller passes a CoordinateCardItem to update, which fills the title and subtitle,
 * picks their colors from whether an error is present, sets the channel icon and wires the click
 * callback. The error banner is drawn by ErrorAlert inside the ComposeView, and only when the item
 * carries error text. The views come from the layout inflated in init, so update relies on
 * construction having finished.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.setTintColorRes
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone

class CoordinateCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleView: TextView by findView(R.id.titleView)
    private val subtitleView: TextView by findView(R.id.subtitleView)
    private val satelliteIndicator: ImageView by findView(R.id.ivChannelIndicator)
    private val errorView: ComposeView by findView(R.id.errorView)

    init {
        // With attachToRoot set to true, the inflated views become children of this
        // ConstraintLayout, which is where the findView properties above look them up by id.
        LayoutInflater.from(context).inflate(R.layout.item_coordinate_card, this, true)
    }

    fun update(item: CoordinateCardItem) {
        // Replacing the content on every update clears any previous banner, and a null errorText
        // leaves the ComposeView with nothing composed.
        errorView.setContent {
            item.errorText?.let {
                ErrorAlert(errorText = it)
            }
        }
        titleView.text = item.title
        // An error dims the title to tertiary; otherwise it stays secondary.
        titleView.setTextColor(
            context.color(
                if (item.errorText != null) R.color.tertiaryOnSurface
                else R.color.secondaryOnSurface
            )
        )
        subtitleView.text = item.subtitle
        // The subtitle is the most prominent text, in primary, unless there is an error, in which
        // case it takes the same dimmed tertiary color as the title.
        subtitleView.setTextColor(
            context.color(
                if (item.errorText == null) R.color.primaryOnSurface
                else R.color.tertiaryOnSurface
            )
        )

        // The channel indicator is shown only for off-grid channels
        satelliteIndicator.setVisibleElseGone(
            item.sentByChannel == DevicePayloadChannel.Satellite ||
                    item.sentByChannel == DevicePayloadChannel.Radio
        )

        // Radio maps to the mesh icon; for any other value an icon is still set, but the indicator
        // is gone.
        val icon = if (item.sentByChannel == DevicePayloadChannel.Satellite)
            R.drawable.swui_sat_sky else R.drawable.swui_mesh
        satelliteIndicator.setImageResource(icon)
        satelliteIndicator.setTintColorRes(R.color.secondaryOnSurface)
        // Clicking the card calls the onClick lambda of the item passed here.
        onClick { item.onClick() }
    }

    /**
     * Draws a full-width 40dp rounded bar holding a 20dp alert icon and the error text, inset 24dp
     * at the sides and 12dp from the top.
     */
    @Composable
    fun ErrorAlert(errorText: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(Colors.separatorCellSurface, shape = RoundedCornerShape(8.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    modifier = Modifier
                        .height(20.dp)
                        .width(20.dp), painter = painterResource(id = R.drawable.ic_alert_outline), contentDescription = "Alert", tint = Colors.secondaryAccent
                )
                Text(
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ), text = errorText, style = TextStyles.BodyTextStyle14()
                )
            }
        }
    }
}
