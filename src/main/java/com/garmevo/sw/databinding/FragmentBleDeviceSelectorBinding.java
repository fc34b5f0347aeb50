/*
 * Binds the fragment_ble_device_selector layout: an included scanning layout, exposed as a
 * BleSelectorScanningLayoutBinding, and a RecyclerView. bind finds the include and binds it at
 * once, then finds the list. If a view with either ID is missing, it throws NullPointerException
 * with that view's resource name.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class FragmentBleDeviceSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the scanning views are reached as bleScanningLayout.scanBtn and so on.
   */
  @NonNull
  public final BleSelectorScanningLayoutBinding bleScanningLayout;

  @NonNull
  public final RecyclerView deviceListView;

  private FragmentBleDeviceSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BleSelectorScanningLayoutBinding bleScanningLayout,
      @NonNull RecyclerView deviceListView) {
    this.rootView = rootView;
    this.bleScanningLayout = bleScanningLayout;
    this.deviceListView = deviceListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDeviceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ble_device_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDeviceSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bleScanningLayout;
      View bleScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleScanningLayout == null) {
        break missingId;
      }
      // The found view is passed to BleSelectorScanningLayoutBinding.bind, which casts it to
      // ConstraintLayout and checks its six children; if any is absent, that call throws naming
      // the inner ID before deviceListView is looked up.
      BleSelectorScanningLayoutBinding binding_bleScanningLayout = BleSelectorScanningLayoutBinding.bind(bleScanningLayout);

      id = R.id.deviceListView;
      RecyclerView deviceListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      return new FragmentBleDeviceSelectorBinding((ConstraintLayout) rootView,
          binding_bleScanningLayout, deviceListView);
    }
    // Only the two outer lookups reach this line; failures inside the include throw from the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
