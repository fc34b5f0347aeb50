/*
 * Links the activity_device_settings layout to a RecyclerView and a nested navigation bar binding
 * under a ConstraintLayout root. inflate passes the root to bind, which resolves both ids in order
 * and throws, naming the first one missing.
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

public final class ActivityDeviceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceSettingsListView;

  /**
   * Built by LayoutToolbarBinding.bind from the view found under R.id.navigationBar.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  private ActivityDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceSettingsListView, @NonNull LayoutToolbarBinding navigationBar) {
    this.rootView = rootView;
    this.deviceSettingsListView = deviceSettingsListView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If deviceSettingsListView is missing, the break fires before navigationBar is looked up, so
    // only deviceSettingsListView is named.
    missingId: {
      id = R.id.deviceSettingsListView;
      RecyclerView deviceSettingsListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsListView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // Runs only once both lookups succeed, and any exception from the nested bind propagates
      // from here.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDeviceSettingsBinding((ConstraintLayout) rootView,
          deviceSettingsListView, binding_navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
