/*
 * Binds the item_bluetooth_device layout to four required child views under a RelativeLayout root.
 * inflate always inflates detached and then, if asked, adds the root to the parent, before passing
 * it to bind. bind checks each child by ID in sequence and either returns a fully populated
 * binding or throws naming the first missing ID. The binding holds no state other than the view
 * references it was built with.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; a different root type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bluetoothDeviceDisconnectView;

  @NonNull
  public final TextView bluetoothDeviceSubtitleView;

  @NonNull
  public final TextView bluetoothDeviceTitleView;

  @NonNull
  public final View viewerPickerSeparatorView;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ItemBluetoothDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bluetoothDeviceDisconnectView, @NonNull TextView bluetoothDeviceSubtitleView,
      @NonNull TextView bluetoothDeviceTitleView, @NonNull View viewerPickerSeparatorView) {
    this.rootView = rootView;
    this.bluetoothDeviceDisconnectView = bluetoothDeviceDisconnectView;
    this.bluetoothDeviceSubtitleView = bluetoothDeviceSubtitleView;
    this.bluetoothDeviceTitleView = bluetoothDeviceTitleView;
    this.viewerPickerSeparatorView = viewerPickerSeparatorView;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Leaves the root detached with no parent-derived layout parameters.
   */
  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout parameters that suit the
    // parent without attaching the root early.
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the error report with id naming the
    // failed lookup.
    missingId: {
      id = R.id.bluetoothDeviceDisconnectView;
      Button bluetoothDeviceDisconnectView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceDisconnectView == null) {
        break missingId;
      }

      id = R.id.bluetoothDeviceSubtitleView;
      TextView bluetoothDeviceSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceSubtitleView == null) {
        break missingId;
      }

      id = R.id.bluetoothDeviceTitleView;
      TextView bluetoothDeviceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothDeviceTitleView == null) {
        break missingId;
      }

      id = R.id.viewerPickerSeparatorView;
      View viewerPickerSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerSeparatorView == null) {
        break missingId;
      }

      // Four lookups have all succeeded here; the cast still requires the root to be a
      // RelativeLayout.
      return new ItemBluetoothDeviceBinding((RelativeLayout) rootView,
          bluetoothDeviceDisconnectView, bluetoothDeviceSubtitleView, bluetoothDeviceTitleView,
          viewerPickerSeparatorView);
    }
    // For example, a missing disconnect button leaves id as R.id.bluetoothDeviceDisconnectView,
    // whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
