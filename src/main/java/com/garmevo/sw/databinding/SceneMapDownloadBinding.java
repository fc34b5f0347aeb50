/*
 * Binds the scene_map_download layout, a ConstraintLayout root with eleven required children:
 * plain Views, Buttons, TextViews, a ProgressBar and a Material CircularProgressIndicator. Both
 * inflate overloads inflate the layout, attach it to a parent only when asked, and hand the root
 * to bind. bind resolves the eleven children by id in alphabetical order of their names and builds
 * the holder in one constructor call only after all are found. The first absent id ends the search
 * and is reported by name in a NullPointerException. Every field is final and set once, so a
 * holder refers to one inflated tree for its lifetime.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garmevo.sw.R;

public final class SceneMapDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBorder, mapBlocker and partialBorder are typed as plain View, so a view of any class
   * with those ids satisfies the lookup.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final Button cancelChooseMapArea;

  @NonNull
  public final Button cancelDownloadTextButton;

  @NonNull
  public final TextView cancellingDownloadText;

  @NonNull
  public final TextView chooseMapAreaText;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final CircularProgressIndicator downloadProgressCircle;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final View mapBlocker;

  @NonNull
  public final View partialBorder;

  @NonNull
  public final Button startDownloadButton;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Several share a type,
   * so swapping two arguments of the same type would compile but bind the wrong views.
   */
  private SceneMapDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBorder,
      @NonNull Button cancelChooseMapArea, @NonNull Button cancelDownloadTextButton,
      @NonNull TextView cancellingDownloadText, @NonNull TextView chooseMapAreaText,
      @NonNull ProgressBar downloadProgress,
      @NonNull CircularProgressIndicator downloadProgressCircle,
      @NonNull TextView downloadProgressText, @NonNull View mapBlocker,
      @NonNull View partialBorder, @NonNull Button startDownloadButton) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.cancelChooseMapArea = cancelChooseMapArea;
    this.cancelDownloadTextButton = cancelDownloadTextButton;
    this.cancellingDownloadText = cancellingDownloadText;
    this.chooseMapAreaText = chooseMapAreaText;
    this.downloadProgress = downloadProgress;
    this.downloadProgressCircle = downloadProgressCircle;
    this.downloadProgressText = downloadProgressText;
    this.mapBlocker = mapBlocker;
    this.partialBorder = partialBorder;
    this.startDownloadButton = startDownloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneMapDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneMapDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws.
    View root = inflater.inflate(R.layout.scene_map_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneMapDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBorder;
      // A lookup typed as View only checks that the view is present. The typed lookups below also
      // require the found view to be assignable to their declared class.
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.cancelChooseMapArea;
      Button cancelChooseMapArea = ViewBindings.findChildViewById(rootView, id);
      if (cancelChooseMapArea == null) {
        break missingId;
      }

      id = R.id.cancelDownloadTextButton;
      Button cancelDownloadTextButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadTextButton == null) {
        break missingId;
      }

      id = R.id.cancellingDownloadText;
      TextView cancellingDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (cancellingDownloadText == null) {
        break missingId;
      }

      id = R.id.chooseMapAreaText;
      TextView chooseMapAreaText = ViewBindings.findChildViewById(rootView, id);
      if (chooseMapAreaText == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadProgressCircle;
      // The view with this id must be a CircularProgressIndicator, whereas downloadProgress above
      // only needs to be a ProgressBar.
      CircularProgressIndicator downloadProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressCircle == null) {
        break missingId;
      }

      id = R.id.downloadProgressText;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.mapBlocker;
      View mapBlocker = ViewBindings.findChildViewById(rootView, id);
      if (mapBlocker == null) {
        break missingId;
      }

      id = R.id.partialBorder;
      View partialBorder = ViewBindings.findChildViewById(rootView, id);
      if (partialBorder == null) {
        break missingId;
      }

      id = R.id.startDownloadButton;
      Button startDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadButton == null) {
        break missingId;
      }

      // All eleven children have been found when control reaches here; the root cast further
      // requires a ConstraintLayout.
      return new SceneMapDownloadBinding((ConstraintLayout) rootView, bottomBorder,
          cancelChooseMapArea, cancelDownloadTextButton, cancellingDownloadText, chooseMapAreaText,
          downloadProgress, downloadProgressCircle, downloadProgressText, mapBlocker, partialBorder,
          startDownloadButton);
    }
    // Example: if the first ten lookups succeed and startDownloadButton is missing, id equals
    // R.id.startDownloadButton, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
