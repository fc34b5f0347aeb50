/*
 * Inflates activity_motion_sensor_connection, or binds an existing view of it, into typed fields:
 * text views, a RecyclerView, an ImageView, a separator View and a nested LayoutToolbarBinding for
 * the navigation bar. bind looks the children up in order and stops at the first missing id,
 * throwing a NullPointerException that names it. Only a full set reaches the private constructor.
 * The root view fills both rootView and testLayoutId, so those two fields refer to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityMotionSensorConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView altitudeTitle;

  @NonNull
  public final TextView altitudeValue;

  @NonNull
  public final RecyclerView bleDeviceSettingsListView;

  @NonNull
  public final TextView deviceDataPanel;

  @NonNull
  public final ImageView deviceDataPanelSettings;

  @NonNull
  public final View deviceDataPanelTopSeparator;

  @NonNull
  public final TextView heartRateTitle;

  @NonNull
  public final TextView heartRateValue;

  /**
   * A nested binding built from the view with id navigationBar. Toolbar children are reached
   * through it rather than as fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  /**
   * The same object as rootView. bind assigns the root itself here instead of searching for it, so
   * this field can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout testLayoutId;

  private ActivityMotionSensorConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView altitudeTitle, @NonNull TextView altitudeValue,
      @NonNull RecyclerView bleDeviceSettingsListView, @NonNull TextView deviceDataPanel,
      @NonNull ImageView deviceDataPanelSettings, @NonNull View deviceDataPanelTopSeparator,
      @NonNull TextView heartRateTitle, @NonNull TextView heartRateValue,
      @NonNull LayoutToolbarBinding navigationBar, @NonNull ConstraintLayout testLayoutId) {
    this.rootView = rootView;
    this.altitudeTitle = altitudeTitle;
    this.altitudeValue = altitudeValue;
    this.bleDeviceSettingsListView = bleDeviceSettingsListView;
    this.deviceDataPanel = deviceDataPanel;
    this.deviceDataPanelSettings = deviceDataPanelSettings;
    this.deviceDataPanelTopSeparator = deviceDataPanelTopSeparator;
    this.heartRateTitle = heartRateTitle;
    this.heartRateValue = heartRateValue;
    this.navigationBar = navigationBar;
    this.testLayoutId = testLayoutId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionSensorConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionSensorConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching through the inflater would return the
    // parent instead of this layout's root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_motion_sensor_connection, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. It is cast twice, once for testLayoutId and once for the
   * constructor, and the first cast throws ClassCastException if it is not.
   */
  @NonNull
  public static ActivityMotionSensorConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the error
    // message after the block.
    missingId: {
      id = R.id.altitudeTitle;
      TextView altitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (altitudeTitle == null) {
        break missingId;
      }

      id = R.id.altitudeValue;
      TextView altitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (altitudeValue == null) {
        break missingId;
      }

      id = R.id.bleDeviceSettingsListView;
      RecyclerView bleDeviceSettingsListView = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceSettingsListView == null) {
        break missingId;
      }

      id = R.id.deviceDataPanel;
      TextView deviceDataPanel = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataPanel == null) {
        break missingId;
      }

      id = R.id.deviceDataPanelSettings;
      ImageView deviceDataPanelSettings = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataPanelSettings == null) {
        break missingId;
      }

      id = R.id.deviceDataPanelTopSeparator;
      View deviceDataPanelTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataPanelTopSeparator == null) {
        break missingId;
      }

      id = R.id.heartRateTitle;
      TextView heartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTitle == null) {
        break missingId;
      }

      id = R.id.heartRateValue;
      TextView heartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (heartRateValue == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // The toolbar view is null-checked first and then wrapped with LayoutToolbarBinding.bind.
      // Only the resulting binding is kept.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      // No lookup and no null check here, since the root itself is taken. The missing-id checks in
      // this block cover only the descendants above.
      ConstraintLayout testLayoutId = (ConstraintLayout) rootView;

      return new ActivityMotionSensorConnectionBinding((ConstraintLayout) rootView, altitudeTitle,
          altitudeValue, bleDeviceSettingsListView, deviceDataPanel, deviceDataPanelSettings,
          deviceDataPanelTopSeparator, heartRateTitle, heartRateValue, binding_navigationBar,
          testLayoutId);
    }
    // Resolves the integer id to its resource name for the message. For example, the altitudeTitle
    // id becomes a name ending in id/altitudeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
