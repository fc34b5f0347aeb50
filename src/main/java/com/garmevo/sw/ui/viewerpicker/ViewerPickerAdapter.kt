/*
 * Renders the viewer picker list, which mixes section headers, footers, selectable viewer rows and
 * one editable route name row. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and wires its
 * clicks. Tapping a viewer row, its radio view or its checkbox area emits that item on
 * didSelectItem. The route name row's field is kept in textField, which getTextFieldText reads and
 * which taps on other rows unfocus. The hint and initial name are set only on the first bind that
 * has waypoint info; later binds copy back the text already typed.
 */
package com.garmevo.sw.ui.viewerpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.databinding.ItemViewerPickerBinding
import com.garmevo.sw.ui.TextField
import com.garmevo.sw.ui.component.ActionableItemViewHolder
import com.garmevo.sw.ui.component.BaseListAdapter
import com.garmevo.sw.ui.component.FooterViewHolder
import com.garmevo.sw.ui.component.ScrollPaddingFooterItem
import com.garmevo.sw.ui.component.SimpleHeaderViewHolder
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.ViewHolders
import com.garmevo.sw.utils.DateFormatter
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.toPx
import com.garmevo.uicomponent.extension.setTextStyleBold
import com.garmevo.uicomponent.extension.setTextStyleNormal
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone

import io.reactivex.subjects.PublishSubject

class ViewerPickerAdapter : BaseListAdapter() {
    companion object : Log()

    /**
     * Field of the most recently bound route name row; while it is null, getTextFieldText returns
     * "" and clearTextFieldFocus does nothing.
     */
    private var textField: TextField? = null

    /**
     * View type ids from getItemViewType, matched again in onCreateViewHolder; they only need to
     * be distinct.
     */
    private val sectionHeaderViewType = 1
    private val simpleFooterViewType = 2
    private val viewerPickerItemViewType = 3
    private val routeNameItemViewType = 4
    private val scrollPaddingFooterViewType = 5

    /**
     * A PublishSubject, so subscribers receive only taps made after they subscribe.
     */
    val didSelectItem: PublishSubject<ViewerPickerItem> = PublishSubject.create()

    /**
     * Cleared by the first bind that has waypoint info, so rebinds on scroll keep the user's
     * typing instead of resetting the name.
     */
    private var isRenderingRouteNameViewForFirstTime = true

    fun getTextFieldText(): String {
        return textField?.text?.toString() ?: ""
    }

    /**
     * Click handler shared by the non-input rows, so tapping anywhere outside the field ends
     * editing.
     */
    private val clearTextFieldFocus: () -> Unit = {
        textField?.clearFocus()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Item classes not listed here fall back to the plain footer type.
        return when (item) {
            is ViewerPickerHeaderType -> sectionHeaderViewType
            is SimpleSectionFooterItem -> simpleFooterViewType
            is ViewerPickerItem -> viewerPickerItemViewType
            is RouteNameItem -> routeNameItemViewType
            is ScrollPaddingFooterItem -> scrollPaddingFooterViewType
            else -> simpleFooterViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == sectionHeaderViewType) {
            ViewHolders.simpleHeader(inflater, parent)
        } else if (viewType == simpleFooterViewType || viewType == scrollPaddingFooterViewType) {
            val view = inflater.inflate(R.layout.item_simple_section_footer, parent, false)
            FooterViewHolder(view)
        } else if (viewType == viewerPickerItemViewType) {
            val binding = ItemViewerPickerBinding.inflate(inflater, parent, false)
            ActionableItemViewHolder(binding)
        } else if (viewType == routeNameItemViewType) {
            val view = inflater.inflate(R.layout.item_route_name, parent, false)
            val textField = view.findViewById<TextField>(R.id.routeNameTextField)
            RouteNameViewHolder(view, textField)
        } else {
            val view = inflater.inflate(R.layout.item_viewer_picker_header, parent, false)
            val textView = view.findViewById<TextView>(R.id.viewerPickerHeaderTitle)
            SimpleHeaderViewHolder(view, textView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context

        when (item) {
            is ViewerPickerHeaderType -> {
                // If the holder is not of the expected class, the row is left unbound.
                val viewHolderSectionHeader = holder as? SimpleHeaderViewHolder ?: return

                val titleId = when (item) {
                    ViewerPickerHeaderType.RouteName -> R.string.edit_route_name_title
                    ViewerPickerHeaderType.ShareWith -> R.string.viewer_picker_sharing_title
                    ViewerPickerHeaderType.WorkspaceMember -> R.string.viewer_picker_workspace_contact_section_title
                    ViewerPickerHeaderType.TrackingViewer -> R.string.tracking_viewers_section_title
                    ViewerPickerHeaderType.DefaultViewer -> R.string.default_viewers_section_title
                } ?: return

                viewHolderSectionHeader.titleView.setText(context.getString(titleId))
                // Each row kind wires clearTextFieldFocus so that tapping it unfocuses the route
                // name field.
                viewHolderSectionHeader.root.onClick(clearTextFieldFocus)
            }
            is SimpleSectionFooterItem -> {
                val viewHolderSectionFooter = holder as? FooterViewHolder ?: return
                viewHolderSectionFooter.root.onClick(clearTextFieldFocus)
            }
            is ScrollPaddingFooterItem -> {
                val viewHolderSectionFooter = holder as? FooterViewHolder ?: return
                setupScrollPaddingFooterView(viewHolderSectionFooter)
                viewHolderSectionFooter.root.onClick(clearTextFieldFocus)
            }
            is ViewerPickerItem -> {
                val viewHolderSelectable = holder as? ActionableItemViewHolder ?: return
                // This callback, from the radio view or checkbox area, emits the item without
                // clearing focus; the whole-row tap below does both.
                setupViewerPickerItemView(
                    viewHolderSelectable,
                    item.id,
                    item.title,
                    item.subtitle,
                    item.selectionState
                ) {
                    didSelectItem.onNext(item)
                }
                viewHolderSelectable.views.root.onClick {
                    clearTextFieldFocus()
                    didSelectItem.onNext(item)
                }
            }
            is RouteNameItem -> {
                val viewHolderRouteName = holder as? RouteNameViewHolder ?: return
                setupRouteNameItemView(context, viewHolderRouteName, item)
                viewHolderRouteName.root.onClick(clearTextFieldFocus)
            }
        }
    }

    private fun setupScrollPaddingFooterView(viewHolder: FooterViewHolder) {
        // Full width (-1 is MATCH_PARENT) and 80.toPx() tall, with the surface colour as
        // background.
        val paddingPixels = 80.toPx()
        val backgroundColor = viewHolder.root.context.color(R.color.surface)
        viewHolder.root.setBackgroundColor(backgroundColor)
        viewHolder.root.layoutParams = LinearLayout.LayoutParams(-1, paddingPixels)
    }

    private fun setupViewerPickerItemView(
        viewHolderSelectable: ActionableItemViewHolder,
        itemId: String?,
        title: String,
        subtitle: String?,
        selectionState: SelectionState,
        didPressRightView: () -> Unit
    ) {
        val views = viewHolderSelectable.views
        views.viewerPickerTitleView.text = title
        // Style is set on both branches because recycled holders may still carry bold text from a
        // workspace row.
        if (itemId == ViewerPickerItem.workpaceItemId) {
            views.viewerPickerTitleView.setTextStyleBold()
        } else {
            views.viewerPickerTitleView.setTextStyleNormal()
        }
        // Visibility is reset on both branches, since a reused holder may still show a previous
        // row's subtitle.
        if (subtitle != null) {
            views.viewerPickerSubtitleView.visibility = View.VISIBLE
            views.viewerPickerSubtitleView.text = subtitle
        } else {
            views.viewerPickerSubtitleView.visibility = View.GONE
        }
        setRightView(viewHolderSelectable.views, itemId, selectionState, didPressRightView)
    }

    private fun setRightView(
        views: ItemViewerPickerBinding,
        itemId: String?,
        selectionState: SelectionState,
        didPressRightView: () -> Unit
    ) {
        // The add contact row shows an add icon wired to the callback and returns early, skipping
        // the selection logic.
        val isAddContactViewerPickerItem = itemId == ViewerPickerItem.addContactItemId
        if (isAddContactViewerPickerItem) {
            views.viewerPickerCheckboxContainer.visibility = View.GONE
            views.viewerPickerRightView.visibility = View.VISIBLE
            views.viewerPickerRightView.setBackgroundResource(R.drawable.ic_add_circle_solid)
            views.viewerPickerRightView.setOnClickListener { didPressRightView() }
            return
        }

        // Self and workspace rows use a radio-style right view; every other row uses the checkbox.
        // Example: a self row in Disabled state has the checkbox hidden here and the right view
        // hidden below, so nothing is tappable on its right side.
        val showRightView = itemId == ViewerPickerItem.selfItemId || itemId == ViewerPickerItem.workpaceItemId
        views.viewerPickerRightView.setVisibleElseGone(showRightView)
        views.viewerPickerCheckboxContainer.setVisibleElseGone(!showRightView)

        when {
            showRightView -> {
                when (selectionState) {
                    SelectionState.Selected -> {
                        views.viewerPickerRightView.setBackgroundResource(R.drawable.circle_radio_button_selected)
                        views.viewerPickerRightView.setOnClickListener { didPressRightView() }
                    }
                    SelectionState.Unselected -> {
                        views.viewerPickerRightView.setBackgroundResource(R.drawable.circle_radio_button_unselected)
                        views.viewerPickerRightView.setOnClickListener { didPressRightView() }
                    }
                    SelectionState.Disabled -> {
                        views.viewerPickerRightView.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Only Selected checks the box; Unselected and Disabled both show it unchecked.
                // The click goes to the container, not the checkbox itself.
                views.viewerPickerCheckbox.setChecked(selectionState == SelectionState.Selected)
                views.viewerPickerCheckboxContainer.setOnClickListener { didPressRightView() }
            }
        }
    }

    private fun setupRouteNameItemView(
        context: Context,
        viewHolder: RouteNameViewHolder,
        item: RouteNameItem
    ) {
        val initialWaypointInfo = item.initialWaypointInfo
        // Runs once per adapter: a bind without waypoint info leaves the flag set, so a later bind
        // with info still applies the hint and name.
        if (isRenderingRouteNameViewForFirstTime && initialWaypointInfo != null) {
            isRenderingRouteNameViewForFirstTime = false
            val dateTimeWaypoint = DateFormatter.formatDateTimeWaypoint(
                initialWaypointInfo.timestamp,
                item.isWorkspaceIdentity
            )
            val hintFormat = context.getString(R.string.default_waypoint_name)
            // Inserts the timestamp, formatted by DateFormatter, into the default_waypoint_name
            // string to make the placeholder.
            val hint = String.format(hintFormat, dateTimeWaypoint)
            viewHolder.textField.setHint(hint)
            viewHolder.textField.setText(initialWaypointInfo.name)
        } else {
            // getTextFieldText still reads the previously held field here, so its text is carried
            // into this holder's field before the reference is replaced below.
            viewHolder.textField.setText(getTextFieldText())
        }
        // Set on every bind, so the adapter always tracks the latest bound route name field.
        textField = viewHolder.textField
    }
}
