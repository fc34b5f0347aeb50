/*
 * Binds a separator view and a title text view from the item_batch_dfu_device_empty layout.
 * inflate creates the tree and passes its root to bind, which checks both ids and builds the
 * binding.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemBatchDfuDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View batchDfuDeviceItemSeparator;

  @NonNull
  public final TextView batchDfuEmptyTitle;

  /**
   * Private; bind is the only caller.
   */
  private ItemBatchDfuDeviceEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View batchDfuDeviceItemSeparator, @NonNull TextView batchDfuEmptyTitle) {
    this.rootView = rootView;
    this.batchDfuDeviceItemSeparator = batchDfuDeviceItemSeparator;
    this.batchDfuEmptyTitle = batchDfuEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchDfuDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchDfuDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.item_batch_dfu_device_empty, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchDfuDeviceEmptyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The separator is typed as a plain View, so a view of any class with that id satisfies the
    // lookup. If it is absent, the title is never searched.
    missingId: {
      id = R.id.batchDfuDeviceItemSeparator;
      View batchDfuDeviceItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (batchDfuDeviceItemSeparator == null) {
        break missingId;
      }

      id = R.id.batchDfuEmptyTitle;
      TextView batchDfuEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchDfuEmptyTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ItemBatchDfuDeviceEmptyBinding((ConstraintLayout) rootView,
          batchDfuDeviceItemSeparator, batchDfuEmptyTitle);
    }
    // The resource name replaces the int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
