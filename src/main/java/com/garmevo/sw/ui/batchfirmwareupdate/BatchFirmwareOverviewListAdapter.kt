/*
 * Displays a batch firmware update overview as a list of section headers, section footers, an info
 * card and device rows, drawn from the items held by BaseListAdapter. getItemViewType maps each
 * item's class to a private view-type number, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then branches on the holder's class and casts the item, binding nothing if the
 * item does not match. Taps on the info card's two buttons are emitted as Action values on
 * actions, so a screen must subscribe to it to react.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.SectionHeaderItem
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.onClick

import io.reactivex.subjects.PublishSubject

class BatchFirmwareOverviewListAdapter : BaseListAdapter() {

    /**
     * Values emitted on actions, one per info card button.
     */
    enum class Action {
        DidSelectShowMoreInfoButton,
        DidSelectStartInstallButton,
    }

    /**
     * PublishSubject replays nothing, so a tap reaches only observers already subscribed when it
     * happens.
     */
    val actions = PublishSubject.create<Action>()

    /**
     * These numbers must stay distinct, because onCreateViewHolder picks the layout by comparing
     * against them.
     */
    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val infoCardItemViewType = 3
    private val deviceItemViewType = 4

    /**
     * For example, a SectionHeaderItem at position 0 returns 1, which onCreateViewHolder turns
     * into a simple header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is SectionHeaderItem -> sectionHeaderViewType
            is SimpleSectionFooterItem -> sectionFooterViewType
            is BatchFirmwareUpdateDeviceItem -> deviceItemViewType
            is BatchFirmwareUpdateInfoCardItem -> infoCardItemViewType
            // Unknown items fall back to the footer layout
            else -> sectionFooterViewType
        }
    }

    /**
     * Any view type not listed falls back to the footer layout, the same fallback getItemViewType
     * uses for unknown items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            sectionHeaderViewType ->
                ViewHolders.simpleHeader(inflater, parent)
            sectionFooterViewType ->
                FooterViewHolder(inflater.inflate(R.layout.item_simple_section_footer, parent, false))
            infoCardItemViewType ->
                InfoCardViewHolder(
                    inflater.inflate(R.layout.item_batch_dfu_info_card, parent, false)
                )
            deviceItemViewType -> {
                // The device row's child views are looked up once here and kept in the holder, so
                // binding does not search the layout again.
                val root = inflater.inflate(R.layout.item_batch_dfu_device, parent, false)
                val title = root.findViewById<TextView>(R.id.batchDfuDeviceTitle)
                val progressBar = root.findViewById<ProgressBar>(R.id.batchDfuDeviceProgressBar)
                val rightText = root.findViewById<TextView>(R.id.batchDfuDeviceRightText)
                val rightIcon = root.findViewById<ImageView>(R.id.batchDfuDeviceRightIcon)
                DeviceViewHolder(root, title, progressBar, rightText, rightIcon)
            }
            else ->
                FooterViewHolder(inflater.inflate(R.layout.item_simple_section_footer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // FooterViewHolder matches no branch, so footer rows get no data bound here.
        when (holder) {
            is SimpleHeaderViewHolder -> {
                // If the item at this position is not a SectionHeaderItem, binding stops and the
                // header keeps whatever text it had.
                val headerItem = (item as? SectionHeaderItem) ?: return
                holder.titleView.text = headerItem.title
            }
            is InfoCardViewHolder -> {
                val infoCardItem = (item as? BatchFirmwareUpdateInfoCardItem) ?: return
                // Unlike device rows, the info card's child views are looked up on every bind.
                val context = holder.root.context
                val secondaryMessageTextView =
                    holder.root.findViewById<TextView>(R.id.batchFirmwareInfoSecondaryMessage)
                val secondaryMessageString =
                    context.getString(R.string.batch_firmware_info_secondary_message)
                val spannable = SpannableString(secondaryMessageString)
                // The span covers exactly the five characters of "Note:", so if it starts at index
                // 10 the range is 10 to 15, end exclusive.
                val noteIndex = spannable.indexOf("Note:")
                val noteIndexEnd = noteIndex + "Note:".length
                spannable.setSpan(
                    ForegroundColorSpan(context.color(R.color.error)), noteIndex, noteIndexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // TypefaceSpan only accepts a Typeface from API 28 (P), so on older versions the
                // label is colored but not bolded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannable.setSpan(
                        TypefaceSpan(Typeface.DEFAULT_BOLD), noteIndex, noteIndexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                secondaryMessageTextView.text = spannable

                val moreInfoButton = holder.root.findViewById<LinearLayout>(R.id.batchFirmwareMoreInfoButton)
                // Each tap emits DidSelectShowMoreInfoButton on actions; the adapter does not act
                // on it itself.
                moreInfoButton.onClick {
                    actions.onNext(Action.DidSelectShowMoreInfoButton)
                }

                val startButton = holder.root.findViewById<Button>(R.id.batchFirmwareStartButton)
                // Each tap emits DidSelectStartInstallButton on actions, for a subscriber to start
                // the install.
                startButton.onClick {
                    actions.onNext(Action.DidSelectStartInstallButton)
                }
            }
            is DeviceViewHolder -> {
                val deviceItem = (item as? BatchFirmwareUpdateDeviceItem) ?: return
                val status = deviceItem.status
                holder.title.text = deviceItem.title
                // Only the displayed text is uppercased. deviceItem.title keeps its original case.
                holder.title.isAllCaps = true
                // The when covers every Status subtype it lists; only None changes the row, hiding
                // the text, icon and progress bar.
                when (status) {
                    is BatchFirmwareUpdateCoordinator.Status.None -> {
                        holder.rightText.visibility = View.GONE
                        holder.icon.visibility = View.GONE
                        holder.progressBar.visibility = View.GONE
                    }
                    is BatchFirmwareUpdateCoordinator.Status.Failed,
                    is BatchFirmwareUpdateCoordinator.Status.InProgress -> {
                    }
                    is BatchFirmwareUpdateCoordinator.Status.NoHotspotsFound -> {
                    }
                    is BatchFirmwareUpdateCoordinator.Status.UpToDate -> {
                    }
                }
            }
        }
    }

    /**
     * Holds the device row views found in onCreateViewHolder, so bind can set them directly.
     */
    data class DeviceViewHolder(
        val root: View,
        val title: TextView,
        val progressBar: ProgressBar,
        val rightText: TextView,
        val icon: ImageView,
    ) : RecyclerView.ViewHolder(root)

    /**
     * Keeps only the root view; the card's buttons and message are found from it in
     * onBindViewHolder.
     */
    data class InfoCardViewHolder(
        val root: View,
    ) : RecyclerView.ViewHolder(root)
}
