/*
 * Binds the ble_selector_scanning_layout layout: a ProgressBar, an ImageView, a scan button, a
 * ConstraintLayout Group and two text views. bind checks all six children in that fixed order and
 * throws NullPointerException naming the first one absent, so a layout change that drops any of
 * them fails at bind time, not on first use. FragmentBleDeviceSelectorBinding also calls bind on
 * an included copy of this layout, so the same six IDs must be present there.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class BleSelectorScanningLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ellipsisImage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button scanBtn;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group searchingGroup;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tip;

  private BleSelectorScanningLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ellipsisImage, @NonNull ImageView imageView2, @NonNull Button scanBtn,
      @NonNull Group searchingGroup, @NonNull TextView textView2, @NonNull TextView tip) {
    this.rootView = rootView;
    this.ellipsisImage = ellipsisImage;
    this.imageView2 = imageView2;
    this.scanBtn = scanBtn;
    this.searchingGroup = searchingGroup;
    this.textView2 = textView2;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleSelectorScanningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleSelectorScanningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately, so the root returned here is the layout's own
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.ble_selector_scanning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleSelectorScanningLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ellipsisImage;
      ProgressBar ellipsisImage = ViewBindings.findChildViewById(rootView, id);
      if (ellipsisImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      Button scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.searchingGroup;
      // Group is a View subclass, so findChildViewById returns it like any other child.
      Group searchingGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchingGroup == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed.
      return new BleSelectorScanningLayoutBinding((ConstraintLayout) rootView, ellipsisImage,
          imageView2, scanBtn, searchingGroup, textView2, tip);
    }
    // For example, if only tip is missing, the five earlier lookups pass and the message ends with
    // id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
