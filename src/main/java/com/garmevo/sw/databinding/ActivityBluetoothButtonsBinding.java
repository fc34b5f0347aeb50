/*
 * Maps the activity_bluetooth_buttons layout onto a device list, a scanning layout and an included
 * navigation bar under a ConstraintLayout root. inflate hands the inflated root to bind, which
 * looks up each child in order and throws, naming the first missing id. The navigation bar is
 * found as a plain View and then passed to LayoutToolbarBinding.bind.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityBluetoothButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * Holds the result of LayoutToolbarBinding.bind on the view found under R.id.navigationBar, not
   * that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  @NonNull
  public final LinearLayout scanningLayout;

  private ActivityBluetoothButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull LayoutToolbarBinding navigationBar,
      @NonNull LinearLayout scanningLayout) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.navigationBar = navigationBar;
    this.scanningLayout = scanningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView does the attach. So attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // Fetched as a plain View, and a null here breaks out before the nested bind is attempted.
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // Runs before scanningLayout is checked, so any failure inside the nested bind surfaces
      // ahead of a missing scanningLayout.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      id = R.id.scanningLayout;
      LinearLayout scanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanningLayout == null) {
        break missingId;
      }

      return new ActivityBluetoothButtonsBinding((ConstraintLayout) rootView, deviceList,
          binding_navigationBar, scanningLayout);
    }
    // id holds whichever lookup broke out, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
