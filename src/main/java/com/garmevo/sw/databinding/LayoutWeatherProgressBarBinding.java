/*
 * Wraps the layout_weather_progress_bar layout in a typed holder that exposes its root FrameLayout
 * and four child views as final fields. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all four are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * set once in the private constructor, so a holder refers to the views of one inflated tree.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutWeatherProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorUpdatingWeatherProgress;

  @NonNull
  public final LinearLayout updatingWeatherProgress;

  @NonNull
  public final ImageView updatingWeatherProgressIcon;

  @NonNull
  public final TextView updatingWeatherProgressText;

  private LayoutWeatherProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorUpdatingWeatherProgress,
      @NonNull LinearLayout updatingWeatherProgress,
      @NonNull ImageView updatingWeatherProgressIcon,
      @NonNull TextView updatingWeatherProgressText) {
    this.rootView = rootView;
    this.errorUpdatingWeatherProgress = errorUpdatingWeatherProgress;
    this.updatingWeatherProgress = updatingWeatherProgress;
    this.updatingWeatherProgressIcon = updatingWeatherProgressIcon;
    this.updatingWeatherProgressText = updatingWeatherProgressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the inflated root rather than the parent. The parent is still passed so that its layout
    // parameters apply. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_weather_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorUpdatingWeatherProgress;
      TextView errorUpdatingWeatherProgress = ViewBindings.findChildViewById(rootView, id);
      if (errorUpdatingWeatherProgress == null) {
        break missingId;
      }

      id = R.id.updatingWeatherProgress;
      LinearLayout updatingWeatherProgress = ViewBindings.findChildViewById(rootView, id);
      if (updatingWeatherProgress == null) {
        break missingId;
      }

      id = R.id.updatingWeatherProgressIcon;
      ImageView updatingWeatherProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatingWeatherProgressIcon == null) {
        break missingId;
      }

      id = R.id.updatingWeatherProgressText;
      TextView updatingWeatherProgressText = ViewBindings.findChildViewById(rootView, id);
      if (updatingWeatherProgressText == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new LayoutWeatherProgressBarBinding((FrameLayout) rootView,
          errorUpdatingWeatherProgress, updatingWeatherProgress, updatingWeatherProgressIcon,
          updatingWeatherProgressText);
    }
    // Example: if errorUpdatingWeatherProgress is found but updatingWeatherProgress is not, id
    // still holds R.id.updatingWeatherProgress here. The message names that view, and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
