/*
 * Factory functions that create `RecyclerView` view holders by inflating item layouts. Each
 * inflates against the parent for layout params but with `attachToRoot` false, since
 * `RecyclerView` attaches item views itself. The footer and scroll-padding variants share
 * `FooterViewHolder` and differ only in the layout used.
 */
package com.garmevo.sw.ui.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.garmevo.sw.R
import com.garmevo.sw.databinding.ItemTextOnlyBinding

internal object ViewHolders {
  fun wrapperViewHolder(@LayoutRes layout: Int, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
    WrapperViewHolder(inflater.inflate(layout, parent, false))

  fun simpleHeader(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val view = inflater.inflate(R.layout.item_simple_section_header, parent, false)
    // `!!` throws if the header layout lacks this id, so the layout and this lookup must stay in
    // step.
    val titleTextView = view.findViewById<TextView>(R.id.simpleHeaderTitle)!!

    return SimpleHeaderViewHolder(view, titleTextView)
  }

  fun footer(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
    FooterViewHolder(inflater.inflate(R.layout.item_simple_section_footer, parent, false))

  fun scrollPaddingFooter(
    inflater: LayoutInflater,
    parent: ViewGroup,
    size: ScrollPaddingFooterSize = ScrollPaddingFooterSize.Small,
  ): RecyclerView.ViewHolder {
    // The size only selects the layout resource; both sizes produce a plain `FooterViewHolder`,
    // with Small used when no size is given.
    val resource = when (size) {
      ScrollPaddingFooterSize.Small -> R.layout.item_scroll_padding_footer_small
      ScrollPaddingFooterSize.Large -> R.layout.item_scroll_padding_footer_large
    }
    val footer = inflater.inflate(resource, parent, false)

    return FooterViewHolder(footer)
  }

  fun textOnlyItem(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = ItemTextOnlyBinding.inflate(inflater, parent, false)

    // Only root is named. The three bindings are passed by position: title, subtitle, then
    // right view.
    return TextOnlyItemViewHolder(
      root = binding.root,
      binding.textItemTitleView,
      binding.textItemSubtitleView,
      binding.textItemRightView,
    )
  }
}
