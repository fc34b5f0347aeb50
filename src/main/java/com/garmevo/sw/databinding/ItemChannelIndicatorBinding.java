/*
 * Binds the item_channel_indicator layout, a LinearLayout root holding one TextView and one
 * ImageView. inflate feeds the inflated root into bind, which requires both children and throws,
 * naming the missing ID, if either lookup fails. The binding holds only these references.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemChannelIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers reach it through the TextView API rather than as an image.
   */
  @NonNull
  public final TextView backhaulIcon;

  @NonNull
  public final ImageView channelIndicator;

  private ItemChannelIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backhaulIcon, @NonNull ImageView channelIndicator) {
    this.rootView = rootView;
    this.backhaulIcon = backhaulIcon;
    this.channelIndicator = channelIndicator;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemChannelIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; the root is inflated detached and added
   * afterwards.
   */
  @NonNull
  public static ItemChannelIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run backhaulIcon first, then channelIndicator; the first one missing decides which
    // ID the exception reports.
    missingId: {
      id = R.id.backhaulIcon;
      TextView backhaulIcon = ViewBindings.findChildViewById(rootView, id);
      if (backhaulIcon == null) {
        break missingId;
      }

      id = R.id.channelIndicator;
      ImageView channelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (channelIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemChannelIndicatorBinding((LinearLayout) rootView, backhaulIcon,
          channelIndicator);
    }
    // getResourceName turns the numeric ID into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
