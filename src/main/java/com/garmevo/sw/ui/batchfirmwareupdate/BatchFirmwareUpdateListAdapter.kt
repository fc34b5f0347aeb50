/*
 * Shows the batch firmware update screen as a RecyclerView list of section headers, footers and
 * device rows, and reports taps as Action events. getItemViewType maps each entry of the inherited
 * items list to one of five view types. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills header and device rows from their item. The look of a device row depends
 * on its coordinator status. Only rows whose status is Failed are made clickable, and a tap pushes
 * that device's id onto actions.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.BaseSectionHeaderItem
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.ScrollPaddingFooterSize
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.setTextStyleNormal
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class BatchFirmwareUpdateListAdapter : BaseListAdapter() {
    companion object : Log()

    /**
     * Events published on actions. DidSelectFailedDevice carries the id of the tapped device item.
     */
    sealed class Action {
        data class DidSelectFailedDevice(val id: String) : Action()
        object DidSelectStartBatchFirmwareUpdate : Action()
    }

    /**
     * Being a PublishSubject, it does not replay events, so a subscriber gets only taps made after
     * it subscribes.
     */
    val actions = PublishSubject.create<Action>()

    /**
     * Holds the views of a device row. They are looked up once in onCreateViewHolder, so binding
     * does not repeat findViewById.
     */
    data class DeviceViewHolder(
        val root: View,
        val title: TextView,
        val progressBar: ProgressBar,
        val rightText: TextView,
        val icon: ImageView
    ) : RecyclerView.ViewHolder(root)

    /**
     * Holds the placeholder row used when a device item's status is NoHotspotsFound.
     * onBindViewHolder leaves it as inflated.
     */
    data class EmptyHotspotsViewHolder(
        val root: View
    ) : RecyclerView.ViewHolder(root)


    /**
     * getItemViewType returns these ids and onCreateViewHolder switches on them, so each must be
     * distinct within this adapter.
     */
    private val sectionHeaderViewType = 1
    private val simpleSectionFooterViewType = 2
    private val scrollPaddingSectionFooterViewType = 3
    private val deviceItemViewType = 4
    private val emptyHotspotViewType = 5

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is BaseSectionHeaderItem -> sectionHeaderViewType
            is SimpleSectionFooterItem -> {
                // Only a footer in the last position gets the scroll padding variant. With 7
                // items, a footer at position 6 is type 3 and a footer at position 3 is type 2.
                if (position == items.size - 1) scrollPaddingSectionFooterViewType
                else simpleSectionFooterViewType
            }
            is BatchFirmwareUpdateDeviceItem -> {
                // A device item with status NoHotspotsFound is drawn as the empty placeholder
                // instead of a device row. That is why the device binding below does nothing for
                // this status.
                if (item.status is BatchFirmwareUpdateCoordinator.Status.NoHotspotsFound) {
                    emptyHotspotViewType
                } else {
                    deviceItemViewType
                }
            }
            else -> simpleSectionFooterViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The simple header holder built here is the SimpleHeaderViewHolder case that
            // onBindViewHolder fills with the header's title.
            sectionHeaderViewType -> ViewHolders.simpleHeader(inflater, parent)
            simpleSectionFooterViewType -> {
                val itemView = inflater.inflate(R.layout.item_simple_section_footer, parent, false)
                FooterViewHolder(itemView)
            }
            emptyHotspotViewType -> {
                val itemView = inflater.inflate(R.layout.item_batch_dfu_device_empty, parent, false)
                EmptyHotspotsViewHolder(itemView)
            }
            scrollPaddingSectionFooterViewType -> {
                // The last footer uses the Large padding size, which leaves room to scroll past
                // the final row.
                ViewHolders.scrollPaddingFooter(inflater, parent, ScrollPaddingFooterSize.Large)
            }
            deviceItemViewType -> {
                val itemView = inflater.inflate(R.layout.item_batch_dfu_device, parent, false)
                val title = itemView.findViewById<TextView>(R.id.batchDfuDeviceTitle)
                val progressBar = itemView.findViewById<ProgressBar>(R.id.batchDfuDeviceProgressBar)
                val rightText = itemView.findViewById<TextView>(R.id.batchDfuDeviceRightText)
                val icon = itemView.findViewById<ImageView>(R.id.batchDfuDeviceRightIcon)
                DeviceViewHolder(
                    itemView,
                    title,
                    progressBar,
                    rightText,
                    icon,
                )
            }
            else -> {
                // An unknown view type falls back to the plain footer layout, the same as
                // simpleSectionFooterViewType.
                val itemView = inflater.inflate(R.layout.item_simple_section_footer, parent, false)
                FooterViewHolder(itemView)
            }
        }
    }

    /**
     * Only header and device holders are filled here. If the item at this position is not of the
     * expected type, the method returns without changing the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is SimpleHeaderViewHolder -> {
                val context = holder.root.context ?: return
                val item = item as? BaseSectionHeaderItem ?: return
                holder.titleView.text = context.getString(item.titleRes)
            }

            is DeviceViewHolder -> {
                val item = item as? BatchFirmwareUpdateDeviceItem ?: return
                val context = holder.root.context ?: return
                holder.title.text = item.title
                holder.title.isAllCaps = true
                // A recycled holder may still have the click listener from an earlier Failed row.
                // Clearing it here means only the Failed branch makes the row tappable again.
                holder.root.setOnClickListener(null)
                holder.root.isClickable = false
                when (val status = item.status) {
                    is BatchFirmwareUpdateCoordinator.Status.None -> {
                        holder.rightText.visibility = View.GONE
                        holder.icon.visibility = View.GONE
                        holder.progressBar.visibility = View.GONE
                    }

                    is BatchFirmwareUpdateCoordinator.Status.InProgress -> {
                        holder.rightText.visibility = View.GONE
                        holder.icon.visibility = View.GONE
                        holder.progressBar.visibility = View.VISIBLE
                        // A progress of 10 or less is drawn as 10, so the bar never shows less
                        // than that. For example, 3 displays as 10 and 42 displays as 42.
                        if (status.progress <= 10) {
                            holder.progressBar.progress = 10
                        } else {
                            holder.progressBar.progress = status.progress
                        }
                    }

                    is BatchFirmwareUpdateCoordinator.Status.UpToDate -> {
                        holder.rightText.visibility = View.VISIBLE
                        holder.icon.visibility = View.VISIBLE
                        holder.progressBar.visibility = View.GONE
                        holder.icon.setImageResource(R.drawable.ic_check_icon)
                        val tint = context.color(R.color.tertiaryAccent)
                        holder.icon.imageTintList = ColorStateList.valueOf(tint)
                        // The text appearance is applied before setTextColor, so the explicit
                        // secondaryOnSurface color overrides any color the style sets.
                        holder.rightText.setTextAppearance(
                            context,
                            R.style.BodyTextStyleMedium
                        )
                        holder.rightText.setTextColor(
                            context.color(
                                R.color.secondaryOnSurface
                            )
                        )
                        // An up-to-date device shows its firmware version text next to the tinted
                        // check icon.
                        holder.rightText.text = status.firmwareVersion
                    }

                    is BatchFirmwareUpdateCoordinator.Status.Failed -> {
                        holder.rightText.visibility = View.VISIBLE
                        holder.icon.visibility = View.VISIBLE
                        holder.progressBar.visibility = View.GONE
                        holder.root.setBackgroundResource(R.drawable.activatable_background)
                        // Each bind installs a new listener that sends DidSelectFailedDevice with
                        // this row's item id, replacing the one cleared above.
                        holder.root.onClick { actions.onNext(Action.DidSelectFailedDevice((item as BatchFirmwareUpdateDeviceItem).id)) }
                        holder.rightText.text =
                            context.getString(R.string.batch_firmware_install_device_failed)
                        holder.rightText.setTextStyleNormal()
                        // Red text and the alert icon below mark the failure. The row's
                        // activatable background shows that it can be tapped.
                        holder.rightText.setTextColor(context.color(R.color.error))
                        holder.icon.setImageResource(R.drawable.ic_alert)
                        val tint = context.color(R.color.error)
                        holder.icon.imageTintList = ColorStateList.valueOf(tint)
                    }

                    BatchFirmwareUpdateCoordinator.Status.NoHotspotsFound -> {
                        // Shown by EmptyHotspotsViewHolder instead
                    }
                }
            }
        }
    }
}
