/*
 * Wraps the item_scroll_padding_footer_small layout and exposes nothing but its LinearLayout root.
 * No child views are resolved. inflate builds the tree and forwards the root to bind, which checks
 * it for null and casts it.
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

public final class ItemScrollPaddingFooterSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemScrollPaddingFooterSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollPaddingFooterSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollPaddingFooterSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scroll_padding_footer_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollPaddingFooterSmallBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else dereferences rootView, and a null cast to LinearLayout
    // does not fail, so this check is the only guard against storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemScrollPaddingFooterSmallBinding((LinearLayout) rootView);
  }
}
