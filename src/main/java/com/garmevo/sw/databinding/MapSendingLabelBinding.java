/*
 * Binds the map_sending_label layout, which has no child views to look up by id, so the holder
 * carries only its LinearLayout root. inflate and bind both end in the same constructor.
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

public final class MapSendingLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MapSendingLabelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSendingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSendingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_sending_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSendingLabelBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected explicitly instead of
    // producing a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapSendingLabelBinding((LinearLayout) rootView);
  }
}
