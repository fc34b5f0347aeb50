/*
 * Binds the firmware_flavor_picker layout to its two Material TextInputLayout children,
 * firmwareFlavor and hardwareFlavor. inflate produces a detached root and passes it to bind. bind
 * finds firmwareFlavor first, then hardwareFlavor, and throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.garmevo.sw.R;

public final class FirmwareFlavorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TextInputLayout wrapper, not the edit field inside it; callers reach the text
   * through this wrapper.
   */
  @NonNull
  public final TextInputLayout firmwareFlavor;

  @NonNull
  public final TextInputLayout hardwareFlavor;

  private FirmwareFlavorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout firmwareFlavor, @NonNull TextInputLayout hardwareFlavor) {
    this.rootView = rootView;
    this.firmwareFlavor = firmwareFlavor;
    this.hardwareFlavor = hardwareFlavor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareFlavorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareFlavorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the view is attached below when asked.
    View root = inflater.inflate(R.layout.firmware_flavor_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareFlavorPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.firmwareFlavor;
      TextInputLayout firmwareFlavor = ViewBindings.findChildViewById(rootView, id);
      if (firmwareFlavor == null) {
        break missingId;
      }

      id = R.id.hardwareFlavor;
      TextInputLayout hardwareFlavor = ViewBindings.findChildViewById(rootView, id);
      // If firmwareFlavor was found but this view is missing, id now holds R.id.hardwareFlavor and
      // the message names hardwareFlavor.
      if (hardwareFlavor == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new FirmwareFlavorPickerBinding((ConstraintLayout) rootView, firmwareFlavor,
          hardwareFlavor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
