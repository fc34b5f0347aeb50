/*
 * Wraps the item_scroll_padding_footer_large layout, whose LinearLayout root is the only view it
 * exposes. No children are looked up, so any layout with that root type binds. inflate produces
 * the tree and passes its root to bind, which only rejects null and casts.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmevo.sw.R;

public final class ItemScrollPaddingFooterLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemScrollPaddingFooterLargeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollPaddingFooterLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollPaddingFooterLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scroll_padding_footer_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollPaddingFooterLargeBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookup touches rootView before the cast, and casting
    // null succeeds in Java, so a null would otherwise be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemScrollPaddingFooterLargeBinding((LinearLayout) rootView);
  }
}
