/*
 * Binds the layout_request_forecast_report layout: a ConstraintLayout root holding a button, the
 * FrameLayout named requestReportButtonLayout, a description text, an image and a progress bar.
 * Inflating and binding share one path that ends in bind. bind either returns a binding with all
 * five children set or throws with the name of the first child it could not find.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutRequestForecastReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button requestReportButton;

  @NonNull
  public final FrameLayout requestReportButtonLayout;

  @NonNull
  public final TextView requestReportDescription;

  @NonNull
  public final AppCompatImageView requestReportImage;

  @NonNull
  public final ProgressBar requestReportProgress;

  private LayoutRequestForecastReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button requestReportButton, @NonNull FrameLayout requestReportButtonLayout,
      @NonNull TextView requestReportDescription, @NonNull AppCompatImageView requestReportImage,
      @NonNull ProgressBar requestReportProgress) {
    this.rootView = rootView;
    this.requestReportButton = requestReportButton;
    this.requestReportButtonLayout = requestReportButtonLayout;
    this.requestReportDescription = requestReportDescription;
    this.requestReportImage = requestReportImage;
    this.requestReportProgress = requestReportProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestForecastReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestForecastReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root, which bind needs, rather
    // than the parent. The manual addView requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_request_forecast_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestForecastReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Children are found in the order requestReportButton, requestReportButtonLayout,
    // requestReportDescription, requestReportImage, requestReportProgress. For example, a layout
    // lacking both the image and the progress bar fails at requestReportImage.
    missingId: {
      id = R.id.requestReportButton;
      Button requestReportButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReportButton == null) {
        break missingId;
      }

      id = R.id.requestReportButtonLayout;
      FrameLayout requestReportButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestReportButtonLayout == null) {
        break missingId;
      }

      id = R.id.requestReportDescription;
      TextView requestReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestReportDescription == null) {
        break missingId;
      }

      id = R.id.requestReportImage;
      AppCompatImageView requestReportImage = ViewBindings.findChildViewById(rootView, id);
      if (requestReportImage == null) {
        break missingId;
      }

      id = R.id.requestReportProgress;
      ProgressBar requestReportProgress = ViewBindings.findChildViewById(rootView, id);
      if (requestReportProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutRequestForecastReportBinding((ConstraintLayout) rootView, requestReportButton,
          requestReportButtonLayout, requestReportDescription, requestReportImage,
          requestReportProgress);
    }
    // id still holds the failing lookup's id, and getResourceName converts it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
