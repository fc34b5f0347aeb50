/*
 * Adapts the inherited items list into section headers, hotspot rows and padding footers for a
 * RecyclerView. getItemViewType maps each item's class to a view type id, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it in. Each hotspot row shows its
 * peripheral's state as a spinner, connected details, an alert, or a prompt. Row taps pass the
 * item's id out through didClickItem.
 */
package com.garmevo.sw.ui.deviceportal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.ScrollPaddingFooterItem
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone

class AllDeviceSettingsListAdapter : BaseListAdapter() {
    
    /**
     * Receives the id of a tapped hotspot row. While it is null, taps do nothing.
     */
    var didClickItem: ((String) -> Unit)? = null
    
    /**
     * These ids are returned by getItemViewType and matched in onCreateViewHolder, so they must
     * stay distinct from each other.
     */
    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val hotspotItemViewType = 3
    
    override fun getItemViewType(position: Int): Int {
        // Any unrecognised item class falls back to the footer type. It gets a padding footer
        // holder, and onBindViewHolder binds nothing into it.
        return when (items[position]) {
            is HotspotHeaderItem -> sectionHeaderViewType
            is ScrollPaddingFooterItem -> sectionFooterViewType
            is HotspotItem -> hotspotItemViewType
            else -> sectionFooterViewType
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        
        return when (viewType) {
            sectionHeaderViewType -> ViewHolders.simpleHeader(layoutInflater, parent)
            sectionFooterViewType -> ViewHolders.scrollPaddingFooter(layoutInflater, parent)
            // Child views are looked up once here and kept in the holder, so binding does not
            // search the view tree again.
            hotspotItemViewType -> {
                val view = layoutInflater.inflate(R.layout.item_device_settings, parent, false)
                val title = view.findViewById<TextView>(R.id.hotspotTitle)
                val rightDetailLayout = view.findViewById<ConstraintLayout>(R.id.peripheralDetailsLayout)
                val rightTextView = view.findViewById<TextView>(R.id.rightSingleLineText)
                val rightImageView = view.findViewById<ImageView>(R.id.rightSingleLineImage)
                val progressBar = view.findViewById<ProgressBar>(R.id.connectingProgressBar)
                DeviceViewHolder(view, title, rightDetailLayout, rightTextView, rightImageView, progressBar)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_simple_section_footer, parent, false)
                FooterViewHolder(view)
            }
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The context is needed for string and colour resources below.
        val context = holder.itemView.context ?: return
        
        val item = items[position]
        when (holder) {
            is SimpleHeaderViewHolder -> {
                val headerItem = if (item is HotspotHeaderItem) {
                    item
                } else {
                    null
                } ?: return
                // The header's string resource is formatted with hotspotCount as its argument.
                val text = context.getString(headerItem.titleRes, headerItem.hotspotCount)
                holder.titleView.text = text
            }
            is DeviceViewHolder -> {
                // The elvis applies to the else branch, so binding stops here whenever the item is
                // not a HotspotItem.
                val hotspotItem = if (item is HotspotItem) item else null ?: return
                
                holder.title.text = hotspotItem.title
                holder.connectingProgressBar.setVisibleElseGone(true)
                
                val peripheralViewModel = hotspotItem.peripheralViewModel
                
                // For example, HotspotConnecting shows only the spinner. HealthPeripheralConnected
                // shows only the detail layout. HotspotNotFound shows the alert icon plus red
                // error text. None shows only the accent "show details" text. Any state not named
                // in these checks hides all four views.
                val showConnecting = peripheralViewModel is PeripheralViewModel.HotspotConnecting ||
                        peripheralViewModel is PeripheralViewModel.HealthPeripheralConnecting
                val showRightDetailLayout = peripheralViewModel is PeripheralViewModel.HealthPeripheralConnected
                val showAlert = peripheralViewModel is PeripheralViewModel.HotspotNotFound ||
                        peripheralViewModel is PeripheralViewModel.HealthPeripheralNotFound || 
                        peripheralViewModel is PeripheralViewModel.UnexpectedState
                val showViewDetails = showAlert || peripheralViewModel is PeripheralViewModel.None
                
                // Visibility is set for all four views on every bind, because recycled holders
                // keep whatever the previous item set.
                holder.connectingProgressBar.setVisibleElseGone(showConnecting)
                holder.rightDetailLayout.setVisibleElseGone(showRightDetailLayout)
                holder.rightImageView.setVisibleElseGone(showAlert)
                holder.rightTextView.setVisibleElseGone(showViewDetails)
                
                if (showRightDetailLayout) {
                    val peripheralTitleView = holder.rightDetailLayout.findViewById<TextView>(R.id.peripheralTitle)
                    val timestampTextView = holder.rightDetailLayout.findViewById<TextView>(R.id.timestamp)
                    
                    // After this cast, peripheralViewModel is smart-cast, which is why timestamp
                    // can be read directly on the next use.
                    peripheralTitleView.text = (peripheralViewModel as PeripheralViewModel.HealthPeripheralConnected).peripheralId
                    
                    val formattedTimestamp = DateFormatter.formatDateTimeShort(peripheralViewModel.timestamp)
                    // The short-formatted date is inserted into the timestamp template string.
                    val timestampText = context.getString(R.string.device_settings_timestamp, formattedTimestamp)
                    timestampTextView.text = timestampText
                } else if (peripheralViewModel is PeripheralViewModel.None) {
                    holder.rightTextView.text = context.getString(R.string.device_settings_show_details)
                    holder.rightTextView.setTextColor(context.color(R.color.primaryAccent))
                } else if (showAlert) {
                    // UnexpectedState is not matched explicitly, so it falls through to the
                    // general error text.
                    val text = when {
                        peripheralViewModel is PeripheralViewModel.HotspotNotFound -> context.getString(R.string.device_settings_hotspot_error)
                        peripheralViewModel is PeripheralViewModel.HealthPeripheralNotFound -> context.getString(R.string.device_settings_peripheral_error)
                        else -> context.getString(R.string.device_settings_general_error)
                    }
                    holder.rightTextView.text = text
                    holder.rightTextView.setTextColor(context.color(R.color.error))
                    // The alert icon is applied as the view's background, not as its image source.
                    holder.rightImageView.setBackgroundResource(R.drawable.ic_alert_small)
                }
                
                holder.root.onClick {
                    // The id comes from the item captured at this bind.
                    didClickItem?.invoke((item as HotspotItem).id)
                }
            }
        }
    }
    
    /**
     * Holds the row's child views. root becomes the ViewHolder's itemView and also receives the
     * click handler.
     */
    data class DeviceViewHolder(
        val root: View,
        val title: TextView,
        val rightDetailLayout: ConstraintLayout,
        val rightTextView: TextView,
        val rightImageView: ImageView,
        val connectingProgressBar: ProgressBar
    ) : RecyclerView.ViewHolder(root)
}
