/*
 * Collects the views of the activity_device_registration layout under a ConstraintLayout root: two
 * buttons, a text view, a progress bar and a plain View. inflate defers to bind, which resolves
 * the five children by id in order and throws, naming the first id not found. The fields are
 * assigned once in the private constructor and never reassigned.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityDeviceRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View connectButtonBlinkView;

  @NonNull
  public final Button connectHotspotButton;

  @NonNull
  public final TextView getStartedText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button skipConnectingHotspot;

  private ActivityDeviceRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View connectButtonBlinkView, @NonNull Button connectHotspotButton,
      @NonNull TextView getStartedText, @NonNull ProgressBar progressBar,
      @NonNull Button skipConnectingHotspot) {
    // Only bind calls this constructor, and only after every lookup has returned non-null.
    this.rootView = rootView;
    this.connectButtonBlinkView = connectButtonBlinkView;
    this.connectHotspotButton = connectHotspotButton;
    this.getStartedText = getStartedText;
    this.progressBar = progressBar;
    this.skipConnectingHotspot = skipConnectingHotspot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. addView attaches the root when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving by break skips the constructor call. For example, if connectButtonBlinkView and
    // connectHotspotButton are found but getStartedText is not, id holds R.id.getStartedText when
    // the exception is built.
    missingId: {
      id = R.id.connectButtonBlinkView;
      View connectButtonBlinkView = ViewBindings.findChildViewById(rootView, id);
      if (connectButtonBlinkView == null) {
        break missingId;
      }

      id = R.id.connectHotspotButton;
      Button connectHotspotButton = ViewBindings.findChildViewById(rootView, id);
      if (connectHotspotButton == null) {
        break missingId;
      }

      id = R.id.getStartedText;
      TextView getStartedText = ViewBindings.findChildViewById(rootView, id);
      if (getStartedText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipConnectingHotspot;
      Button skipConnectingHotspot = ViewBindings.findChildViewById(rootView, id);
      if (skipConnectingHotspot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDeviceRegistrationBinding((ConstraintLayout) rootView,
          connectButtonBlinkView, connectHotspotButton, getStartedText, progressBar,
          skipConnectingHotspot);
    }
    // getResourceName gives the full package:type/entry form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
