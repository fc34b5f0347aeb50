/*
 * Wraps the Bluetooth settings layout so callers get typed references to its six children instead
 * of looking each one up. Both inflate overloads build the tree from
 * R.layout.layout_bluetooth_settings and pass it to bind, which also accepts an existing tree.
 * bind finds every required child in a fixed order and then builds a holder whose fields never
 * change. The child with ID navigationBar is exposed as its own LayoutToolbarBinding rather than
 * as a raw view.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutBluetoothSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalBluetoothSettings;

  @NonNull
  public final RecyclerView bluetoothDeviceRecyclerView;

  @NonNull
  public final TextView headsetPairingInstructions;

  /**
   * Built in bind by passing the navigationBar child view to LayoutToolbarBinding.bind.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  @NonNull
  public final Button refreshDeviceListButton;

  @NonNull
  public final TextView selectDeviceTextView;

  private LayoutBluetoothSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalBluetoothSettings,
      @NonNull RecyclerView bluetoothDeviceRecyclerView,
      @NonNull TextView headsetPairingInstructions, @NonNull LayoutToolbarBinding navigationBar,
      @NonNull Button refreshDeviceListButton, @NonNull TextView selectDeviceTextView) {
    this.rootView = rootView;
    this.additionalBluetoothSettings = additionalBluetoothSettings;
    this.bluetoothDeviceRecyclerView = bluetoothDeviceRecyclerView;
    this.headsetPairingInstructions = headsetPairingInstructions;
    this.navigationBar = navigationBar;
    this.refreshDeviceListButton = refreshDeviceListButton;
    this.selectDeviceTextView = selectDeviceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBluetoothSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params, and attaching is left to
    // the addView below, which throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.layout_bluetooth_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBluetoothSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.additionalBluetoothSettings;
      TextView additionalBluetoothSettings = ViewBindings.findChildViewById(rootView, id);
      if (additionalBluetoothSettings == null) {
        break missingId;
      }

      id = R.id.bluetoothDeviceRecyclerView;
      RecyclerView bluetoothDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.headsetPairingInstructions;
      TextView headsetPairingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (headsetPairingInstructions == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // Fetched as a plain View so it can be handed to LayoutToolbarBinding.bind, whose own checks
      // run before the lookups that follow.
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      id = R.id.refreshDeviceListButton;
      Button refreshDeviceListButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshDeviceListButton == null) {
        break missingId;
      }

      id = R.id.selectDeviceTextView;
      TextView selectDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException even when every child was found.
      return new LayoutBluetoothSettingsBinding((ConstraintLayout) rootView,
          additionalBluetoothSettings, bluetoothDeviceRecyclerView, headsetPairingInstructions,
          binding_navigationBar, refreshDeviceListButton, selectDeviceTextView);
    }
    // id still holds the last ID tried, so the message names the missing child; for example, if
    // the first three lookups succeed and navigationBar is absent, it reports the resource name of
    // R.id.navigationBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
