/*
 * Ties the activity_device_screen layout to final typed fields under a ConstraintLayout root:
 * three text views, a button, two linear layouts, a progress bar, a ComposeView and an included
 * navigation bar. The inflate overloads pass the root to bind. bind resolves nine ids in a fixed
 * order, wraps the navigation bar view in a LayoutToolbarBinding, and builds the holder. Any
 * missing id aborts binding with a NullPointerException naming it, so no partly bound holder is
 * ever returned.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityDeviceScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchFirmwareBannerText;

  @NonNull
  public final TextView bodyTitle;

  /**
   * A ComposeView resolved like any other child, and this holder only hands out the reference.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView connectInstructions;

  @NonNull
  public final Button disconnectButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout firmwareUpdateBanner;

  @NonNull
  public final ProgressBar loadingAnimation;

  /**
   * The nested binding for the view under R.id.navigationBar, not that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  private ActivityDeviceScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchFirmwareBannerText, @NonNull TextView bodyTitle,
      @NonNull ComposeView composeView, @NonNull TextView connectInstructions,
      @NonNull Button disconnectButton, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout firmwareUpdateBanner, @NonNull ProgressBar loadingAnimation,
      @NonNull LayoutToolbarBinding navigationBar) {
    this.rootView = rootView;
    this.batchFirmwareBannerText = batchFirmwareBannerText;
    this.bodyTitle = bodyTitle;
    this.composeView = composeView;
    this.connectInstructions = connectInstructions;
    this.disconnectButton = disconnectButton;
    this.emptyLayout = emptyLayout;
    this.firmwareUpdateBanner = firmwareUpdateBanner;
    this.loadingAnimation = loadingAnimation;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_device_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. For example, if both bodyTitle and
    // composeView were absent, bodyTitle is found missing first and is the one named.
    missingId: {
      id = R.id.batchFirmwareBannerText;
      TextView batchFirmwareBannerText = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareBannerText == null) {
        break missingId;
      }

      id = R.id.bodyTitle;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.connectInstructions;
      TextView connectInstructions = ViewBindings.findChildViewById(rootView, id);
      if (connectInstructions == null) {
        break missingId;
      }

      id = R.id.disconnectButton;
      Button disconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.firmwareUpdateBanner;
      LinearLayout firmwareUpdateBanner = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateBanner == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      ProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // Reached only when all nine lookups have succeeded, so the nested bind runs last.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDeviceScreenBinding((ConstraintLayout) rootView,
          batchFirmwareBannerText, bodyTitle, composeView, connectInstructions, disconnectButton,
          emptyLayout, firmwareUpdateBanner, loadingAnimation, binding_navigationBar);
    }
    // id still holds the failed lookup, and getResourceName expands it to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
