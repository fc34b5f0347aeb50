/*
 * Binds an icon and a text view from the item_batch_dfu_banner layout. inflate creates the tree,
 * bind checks both ids and builds the binding, and getRoot returns the ConstraintLayout root.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemBatchDfuBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batchFirmwareBannerIcon;

  @NonNull
  public final TextView batchFirmwareBannerText;

  /**
   * Private, so both views are always non-null, having passed bind's checks.
   */
  private ItemBatchDfuBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batchFirmwareBannerIcon, @NonNull TextView batchFirmwareBannerText) {
    this.rootView = rootView;
    this.batchFirmwareBannerIcon = batchFirmwareBannerIcon;
    this.batchFirmwareBannerText = batchFirmwareBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchDfuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchDfuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the banner root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_batch_dfu_banner, parent, false);
    // parent cannot be null on this path, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchDfuBannerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The icon is checked before the text; if both are missing, only the icon's id is reported.
    missingId: {
      id = R.id.batchFirmwareBannerIcon;
      ImageView batchFirmwareBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareBannerIcon == null) {
        break missingId;
      }

      id = R.id.batchFirmwareBannerText;
      TextView batchFirmwareBannerText = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareBannerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBatchDfuBannerBinding((ConstraintLayout) rootView, batchFirmwareBannerIcon,
          batchFirmwareBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
