/*
 * Wraps the item_batch_dfu_device layout, turning a progress bar, a right-side icon and text, and
 * a title into typed fields. bind looks up the four ids in order, stops at the first absent one
 * and reports it by resource name. Otherwise, the private constructor stores them together with
 * the ConstraintLayout root. Both inflate overloads end in bind, so every creation path checks the
 * same ids.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemBatchDfuDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar batchDfuDeviceProgressBar;

  @NonNull
  public final ImageView batchDfuDeviceRightIcon;

  @NonNull
  public final TextView batchDfuDeviceRightText;

  @NonNull
  public final TextView batchDfuDeviceTitle;

  /**
   * Only bind calls this, after checking each argument.
   */
  private ItemBatchDfuDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar batchDfuDeviceProgressBar,
      @NonNull ImageView batchDfuDeviceRightIcon, @NonNull TextView batchDfuDeviceRightText,
      @NonNull TextView batchDfuDeviceTitle) {
    this.rootView = rootView;
    this.batchDfuDeviceProgressBar = batchDfuDeviceProgressBar;
    this.batchDfuDeviceRightIcon = batchDfuDeviceRightIcon;
    this.batchDfuDeviceRightText = batchDfuDeviceRightText;
    this.batchDfuDeviceTitle = batchDfuDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchDfuDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchDfuDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_batch_dfu_device, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchDfuDeviceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run progress bar, right icon, right text, title. For example, if only the title is
    // missing, three finds succeed and id ends as R.id.batchDfuDeviceTitle.
    missingId: {
      id = R.id.batchDfuDeviceProgressBar;
      ProgressBar batchDfuDeviceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batchDfuDeviceProgressBar == null) {
        break missingId;
      }

      id = R.id.batchDfuDeviceRightIcon;
      ImageView batchDfuDeviceRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchDfuDeviceRightIcon == null) {
        break missingId;
      }

      id = R.id.batchDfuDeviceRightText;
      TextView batchDfuDeviceRightText = ViewBindings.findChildViewById(rootView, id);
      if (batchDfuDeviceRightText == null) {
        break missingId;
      }

      id = R.id.batchDfuDeviceTitle;
      TextView batchDfuDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchDfuDeviceTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBatchDfuDeviceBinding((ConstraintLayout) rootView,
          batchDfuDeviceProgressBar, batchDfuDeviceRightIcon, batchDfuDeviceRightText,
          batchDfuDeviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
