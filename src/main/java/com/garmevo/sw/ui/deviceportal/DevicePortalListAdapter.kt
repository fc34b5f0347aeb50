/*
 * Turns a mixed item list into device portal rows: section headers, footers, portal options and
 * batch firmware update device rows. getItemViewType maps each item's class (and, for options, its
 * id) to one of five view type constants. onCreateViewHolder inflates the layout and holder for
 * that type, and onBindViewHolder fills the holder from the same item. Option rows send
 * DidSelectPortalOption into the actions subject when tapped, so whoever subscribes handles the
 * selection. An item whose class doesn't fit the holder it lands in is left unbound.
 */
package com.garmevo.sw.ui.deviceportal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.R
import com.garmevo.sw.ui.batchfirmwareupdate.BatchFirmwareUpdateCoordinator
import com.garmevo.sw.ui.batchfirmwareupdate.BatchFirmwareUpdateDeviceItem
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.SectionHeaderItem
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone

import io.reactivex.subjects.PublishSubject

class DevicePortalListAdapter: BaseListAdapter() {

    /**
     * A PublishSubject only delivers clicks made after a subscriber attaches. Earlier taps are not
     * replayed.
     */
    val actions: PublishSubject<DevicePortalActivity.Action> = PublishSubject.create()

    /**
     * These values must stay distinct, and getItemViewType and onCreateViewHolder must use the
     * same set. Unknown item classes fall back to the footer type.
     */
    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val portalOptionViewType = 3
    private val portalOptionWithSubtitleViewType = 4
    private val deviceItemViewType = 5

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is SectionHeaderItem -> sectionHeaderViewType
            is SimpleSectionFooterItem -> sectionFooterViewType
            is BatchFirmwareUpdateDeviceItem -> deviceItemViewType
            is DevicePortalOption ->
                if(item.id == DevicePortalOptionId.FirmwareFlavor)
                    // Only FirmwareFlavor gets the subtitle layout. For example, an option with id
                    // FirmwareUpdate yields 3, while FirmwareFlavor yields 4.
                    portalOptionWithSubtitleViewType
                else
                    portalOptionViewType
            else -> sectionFooterViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Declared once and assigned in whichever branch builds a layout. The header branch never
        // uses it.
        val view: View
        return when (viewType) {
            sectionHeaderViewType -> ViewHolders.simpleHeader(inflater, parent)

            sectionFooterViewType -> {
                view = inflater.inflate(R.layout.item_simple_section_footer, parent, false)
                FooterViewHolder(view)
            }
            portalOptionViewType -> {
                view = inflater.inflate(R.layout.item_device_portal, parent, false)
                DevicePortalListAdapter.PortalOptionViewHolder(view)
            }
            portalOptionWithSubtitleViewType -> {
                view = inflater.inflate(R.layout.item_device_portal_subtitle, parent, false)
                DevicePortalListAdapter.PortalSubtitleOptionViewHolder(view)
            }
            deviceItemViewType -> {
                view = inflater.inflate(R.layout.item_batch_dfu_device, parent, false)
                // The four child views are looked up once here, so binding a device row does no
                // view search.
                DeviceViewHolder(view, view.findViewById(R.id.batchDfuDeviceTitle), view.findViewById(R.id.batchDfuDeviceProgressBar),
                    view.findViewById(R.id.batchDfuDeviceRightText), view.findViewById(R.id.batchDfuDeviceRightIcon))
            }
            else -> {
                view = inflater.inflate(R.layout.item_simple_section_footer, parent, false)
                FooterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        when (holder) {
            is SimpleHeaderViewHolder -> {
                // If a non-header item reaches this holder, the safe cast fails and binding stops,
                // leaving the holder's old text.
                holder.titleView.text = (item as? SectionHeaderItem ?: return).title
            }

            is PortalOptionViewHolder -> {
                val title: Int = when ((item as? DevicePortalOption ?: return).id) {
                    DevicePortalOptionId.FirmwareUpdate -> R.string.device_portal_firmware
                    DevicePortalOptionId.AllDeviceSettings -> R.string.device_portal_device_settings
                    // getItemViewType already sends FirmwareFlavor to the subtitle holder, so this
                    // branch only keeps the when exhaustive and binds nothing.
                    DevicePortalOptionId.FirmwareFlavor -> return
                }
                // Both child views are looked up by id on every bind, because this holder keeps
                // only its root.
                holder.root.findViewById<TextView>(R.id.portalOptionTitle).text = context.getString(title)
                holder.root.findViewById<TextView>(R.id.portalOptionBadge).apply {
                    // Visibility is set on every bind because holders are recycled. Without it, a
                    // row with no badge could show a badge left from an earlier item.
                    this.setVisibleElseGone(item.hasBadge)
                    if (item.hasBadge) {
                        text = context.getString(R.string.settings_hotspot_update_available)
                    }
                }
                // The listener is set again on each bind, so it captures the id of the item now
                // shown rather than one from before recycling.
                holder.root.onClick { actions.onNext(DevicePortalActivity.Action.DidSelectPortalOption(item.id)) }
            }

            is PortalSubtitleOptionViewHolder -> {
                (item as? DevicePortalOption)?.let {
                    // Only the click is wired here. None of this row's views are set from the
                    // item.
                    holder.root.onClick { actions.onNext(DevicePortalActivity.Action.DidSelectPortalOption(it.id)) }
                }
            }

            is DeviceViewHolder -> {
                val device = (item as? BatchFirmwareUpdateDeviceItem ?: return)
                // A device item with a null status returns before any view is touched.
                val status = device.status ?: return
                when (status) {
                    // Only the None status sets the title and hides the right text, icon and
                    // progress bar.
                    BatchFirmwareUpdateCoordinator.Status.None -> {
                        holder.title.text = device.title
                        holder.title.isAllCaps = true
                        when (status) {
                            is BatchFirmwareUpdateCoordinator.Status.None -> {
                                holder.rightText.visibility = View.GONE
                                holder.icon.visibility = View.GONE
                                holder.progressBar.visibility = View.GONE
                            }
                            is BatchFirmwareUpdateCoordinator.Status.InProgress,
                            is BatchFirmwareUpdateCoordinator.Status.Failed,
                            is BatchFirmwareUpdateCoordinator.Status.UpToDate,
                            is BatchFirmwareUpdateCoordinator.Status.NoHotspotsFound -> {
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    data class PortalOptionViewHolder(val root: View) : RecyclerView.ViewHolder(root)

    data class PortalSubtitleOptionViewHolder(val root: View) : RecyclerView.ViewHolder(root)

    data class DeviceViewHolder(
        val root: View,
        val title: TextView,
        val progressBar: ProgressBar,
        val rightText: TextView,
        val icon: ImageView
    ) : RecyclerView.ViewHolder(root)
}
