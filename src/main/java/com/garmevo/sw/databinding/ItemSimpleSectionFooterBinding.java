/*
 * Wraps the item_simple_section_footer layout, whose LinearLayout root is exposed twice: through
 * getRoot and as the public footer field. No children are looked up, so bind only rejects null and
 * casts. inflate creates the tree and forwards it to bind.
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

public final class ItemSimpleSectionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes one cast root for both fields.
   */
  @NonNull
  public final LinearLayout footer;

  private ItemSimpleSectionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSectionFooterBinding bind(@NonNull View rootView) {
    // Without this check, a null root would cast without error and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout footer = (LinearLayout) rootView;
    return new ItemSimpleSectionFooterBinding((LinearLayout) rootView, footer);
  }
}
