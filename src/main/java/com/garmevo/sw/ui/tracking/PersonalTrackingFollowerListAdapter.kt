/*
 * Displays a sectioned list of tracking followers in a RecyclerView. Each entry in the base
 * adapter's items list is mapped to a view type, a matching holder is created, and binding fills
 * it in. Section headers and footers use the shared holders. Follower rows show a name, an
 * optional checkbox and a jump icon. selectedItemIds is read only at bind time, so a change to it
 * shows once rows are rebound. Taps go to the suspending didClickItem callback, and long presses
 * go to didLongClickItem for rows that are not being followed.
 */
package com.garmevo.sw.ui.tracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.BaseSectionHeaderItem
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.uicomponent.extension.onClickSuspending
import com.garmevo.uicomponent.extension.setTextStyleBold
import com.garmevo.uicomponent.extension.setTextStyleNormal
import com.garmevo.uicomponent.extension.setVisibleElseGone

internal class PersonalTrackingFollowerListAdapter(
    private val didClickItem: suspend (TrackingFollowerItem) -> Unit,
    private val didLongClickItem: ((TrackingFollowerItem) -> Unit)?,
) : BaseListAdapter() {
    /**
     * View type constants; getItemViewType and onCreateViewHolder must agree on these values.
     */
    private val sectionHeaderViewType = 1
    private val sectionFooterViewType = 2
    private val userItemViewType = 3

    /**
     * Ids of selected followers, matched against TrackingFollowerItem.id. When the set is empty,
     * checkboxes are hidden on every not-followed row. When it holds any id, they all show, and
     * only rows with matching ids are checked.
     */
    var selectedItemIds = emptySet<String>()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Any item that is not a header or a follower gets the footer view type.
        return when {
            item is BaseSectionHeaderItem -> sectionHeaderViewType
            item is SimpleSectionFooterItem -> sectionFooterViewType
            item is TrackingFollowerItem -> userItemViewType
            else -> sectionFooterViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == sectionHeaderViewType) {
            ViewHolders.simpleHeader(layoutInflater, parent)
        } else if (viewType == sectionFooterViewType) {
            ViewHolders.footer(layoutInflater, parent)
        } else if (viewType == userItemViewType) {
            // Passing false for attach leaves it to the RecyclerView to add the row to the parent.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tracking_follower, parent, false)

            val checkBox: CheckBox = view.findViewById(R.id.checkBox)
            val textView: TextView = view.findViewById(R.id.basicCardTitleView)
            val jumpButton: ImageView = view.findViewById(R.id.followerJumpImage)

            // The child views are looked up once here, so binding can reuse them without calling
            // findViewById again.
            UserItemViewHolder(view, textView, checkBox, jumpButton)
        } else {
            val view = layoutInflater.inflate(R.layout.item_simple_section_footer, parent, false)
            FooterViewHolder(view)
        }
    }

    class UserItemViewHolder(
        val root: View,
        val textView: TextView,
        val checkBox: CheckBox,
        val jumpButton: ImageView,
    ) : RecyclerView.ViewHolder(root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (item is BaseSectionHeaderItem) {
            // A holder of the wrong type skips binding instead of failing the cast.
            val headerViewHolder = (holder as? SimpleHeaderViewHolder) ?: return

            val title =
                headerViewHolder.root.context.getString(item.titleRes)
            headerViewHolder.titleView.text = title
        } else if (item is TrackingFollowerItem) {
            val userViewHolder = (holder as? UserItemViewHolder) ?: return
            // The self row, which has no contact, shows the localized 'me' string in bold. Both
            // branches set the text style because a recycled view keeps the style from its last
            // bind.
            if (!item.isSelf()) {
                userViewHolder.textView.text = item.title
                userViewHolder.textView.setTextStyleNormal()
            } else {
                userViewHolder.textView.text = userViewHolder.textView.context.getText(R.string.me)
                userViewHolder.textView.setTextStyleBold()
            }

            // The click listener is attached again on every bind, so it captures this position's
            // item and not the one a recycled view last showed.
            userViewHolder.root.onClickSuspending {
                didClickItem(item)
            }

            userViewHolder.jumpButton.setVisibleElseGone(item.isFollowing)
            // Followed rows show the jump icon, never a checkbox, and cannot be long-pressed. The
            // listener and the flag are both cleared because a recycled view may carry them over
            // from a row that was not followed.
            if (item.isFollowing) {
                userViewHolder.checkBox.visibility = View.GONE
                userViewHolder.root.setOnLongClickListener(null)
                userViewHolder.root.isLongClickable = false
            } else {
                val visible = selectedItemIds.isNotEmpty()
                userViewHolder.checkBox.isChecked = selectedItemIds.contains(item.id)
                userViewHolder.checkBox.setVisibleElseGone(visible)

                // Returning true consumes the long press, so the plain click does not also fire.
                if (didLongClickItem != null) {
                    userViewHolder.root.setOnLongClickListener {
                        didLongClickItem(item)
                        true
                    }
                }
            }
        }
    }
}
