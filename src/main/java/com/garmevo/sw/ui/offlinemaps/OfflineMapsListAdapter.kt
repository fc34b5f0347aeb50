/*
 * Renders the offline maps screen in a RecyclerView, choosing one of four row layouts from the
 * runtime class of each entry in items. getItemViewType turns CreateNewMapItem, RemainingSpaceItem
 * and MapItem into their own codes and sends everything else to the footer code.
 * onCreateViewHolder inflates the matching holder for that code, and onBindViewHolder fills it
 * from the same entry. Row taps become OfflineMapsActivity.Action values passed to the actions
 * callback, so the owner must set actions or the taps do nothing.
 */
package com.garmevo.sw.ui.offlinemaps

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.format.Formatter
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.databinding.ItemOfflineMapBinding
import com.garmevo.sw.databinding.ItemOfflineMapSpaceLeftBinding
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.ui.component.WrapperViewHolder
import com.garmevo.sw.ui.tracking.MapStyle
import com.garmevo.uicomponent.extension.onClickSuspending

class OfflineMapsListAdapter : BaseListAdapter() {

    companion object : Log()

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder,
     * so they only need to differ from each other.
     */
    private val createNewMapType = 1
    private val noteType = 2
    private val mapType = 3
    private val footerType = 4

    /**
     * Every click handler calls this through ?.invoke, so while it is null, taps are ignored
     * without error.
     */
    var actions: (suspend (OfflineMapsActivity.Action) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Any class that is not one of the three known ones falls to footerType and gets the
        // scroll padding footer layout.
        return when (items[position]) {
            is CreateNewMapItem -> createNewMapType
            is RemainingSpaceItem -> noteType
            is MapItem -> mapType
            else -> footerType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // This holder only wraps the inflated layout; onBindViewHolder finds its title view
            // and attaches the click handler.
            createNewMapType -> ViewHolders.wrapperViewHolder(R.layout.item_offline_map_create, inflater, parent)
            noteType -> {
                val binding = ItemOfflineMapSpaceLeftBinding.inflate(inflater, parent, false)
                NoteItemViewHolder(binding.root, binding.noteMessage)
            }
            mapType -> {
                val binding = ItemOfflineMapBinding.inflate(inflater, parent, false)
                MapItemViewHolder(binding.root, binding.mapTitle, binding.mapSubtitle, binding.deleteMapButton)
            }
            else -> ViewHolders.scrollPaddingFooter(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no context, nothing can be formatted or looked up, so binding stops.
        val context: Context = holder.itemView.context ?: return
        val element = items[position]
        if (element is CreateNewMapItem) {
            // If the holder class does not match the entry, this row is left unbound instead of
            // throwing.
            val wrapperHolder = holder as? WrapperViewHolder ?: return
            // This moves the title to the top of its parent's drawing order, so sibling views in
            // the layout cannot cover it.
            wrapperHolder.root.findViewById<TextView>(R.id.mapTitle).bringToFront()
            wrapperHolder.root.onClickSuspending {
                actions?.invoke(OfflineMapsActivity.Action.DidSelectCreateNewMap)
            }
        } else if (element is RemainingSpaceItem) {
            val noteHolder = (holder as? NoteItemViewHolder) ?: return
            // The size is formatted for the device locale and then uppercased, so the same string
            // can later be searched for inside the message.
            val spaceLeft = Formatter.formatShortFileSize(context, element.spaceLeftBytes).uppercase()
            val message = context.getString(
                R.string.offline_maps_space_remaining,
                spaceLeft
            )
            noteHolder.messageTextView.text = SpannableString(message).apply {
                // This takes the first place where the size text appears in the localized message,
                // and only that range is bolded.
                val start = message.indexOf(spaceLeft)
                // Bold the remaining space part of the message
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The TypefaceSpan constructor that takes a Typeface needs API 28, so on older
                    // devices the message shows in plain weight.
                    setSpan(
                        TypefaceSpan(Typeface.DEFAULT_BOLD), start,
                        start + spaceLeft.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        } else if (element is MapItem) {
            val mapHolder = (holder as? MapItemViewHolder) ?: return
            // A size of zero counts as unknown. For example, 0 gives the unknown size string,
            // while a nonzero byte count is formatted as a short size and uppercased.
            val sizeString = element.sizeBytes.takeIf { it != 0 }?.let {
                Formatter.formatShortFileSize(context, it.toLong())
                    .uppercase() ?: context.getString(R.string.offline_maps_unknown_size)
            } ?: context.getString(R.string.offline_maps_unknown_size)
            // Only SatelliteStreets gets the satellite label; every other MapStyle is labeled as
            // outdoors.
            val styleString = if (element.mapStyle == MapStyle.SatelliteStreets) {
                context.getString(R.string.offline_maps_satellite)
            } else {
                context.getString(R.string.offline_maps_outdoors)
            }
            val subtitle = context.getString(
                R.string.offline_maps_map_subtitle,
                styleString,
                sizeString
            )

            mapHolder.titleView.text = element.mapName
            mapHolder.subtitleView.text = subtitle
            // The delete action carries both the map id and its name, while a tap anywhere else on
            // the row opens the map by id alone.
            mapHolder.deleteMapButton.onClickSuspending {
                actions?.invoke(
                    OfflineMapsActivity.Action.DidSelectDeleteMap(element.id, element.mapName)
                )
            }
            mapHolder.root.onClickSuspending {
                actions?.invoke(
                    OfflineMapsActivity.Action.DidSelectViewMap(element.id)
                )
            }
        }
    }

    /**
     * The inflated views are kept here, so binding reaches them directly without looking them up
     * again.
     */
    class MapItemViewHolder(
        val root: View,
        val titleView: TextView,
        val subtitleView: TextView,
        val deleteMapButton: ImageView
    ) : RecyclerView.ViewHolder(root)

    class NoteItemViewHolder(val root: View, val messageTextView: TextView) :
        RecyclerView.ViewHolder(root)
}
