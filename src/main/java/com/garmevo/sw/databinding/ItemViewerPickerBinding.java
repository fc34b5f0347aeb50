/*
 * Binds one item_viewer_picker row: a check box and its container, a button, and title and
 * subtitle text views under a RelativeLayout root. inflate builds the tree and passes it to bind.
 * bind resolves the five views in a fixed order and returns a binding only when all of them exist;
 * otherwise it throws an exception whose message names the first missing id.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * Instances are created only by bind once every lookup has succeeded, so callers can use each
 * field without null checks.
 */
public final class ItemViewerPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox viewerPickerCheckbox;

  @NonNull
  public final LinearLayout viewerPickerCheckboxContainer;

  /**
   * Declared as a Button, so the view with this id must be a Button or a subclass of it.
   */
  @NonNull
  public final Button viewerPickerRightView;

  @NonNull
  public final TextView viewerPickerSubtitleView;

  @NonNull
  public final TextView viewerPickerTitleView;

  private ItemViewerPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox viewerPickerCheckbox,
      @NonNull LinearLayout viewerPickerCheckboxContainer, @NonNull Button viewerPickerRightView,
      @NonNull TextView viewerPickerSubtitleView, @NonNull TextView viewerPickerTitleView) {
    this.rootView = rootView;
    this.viewerPickerCheckbox = viewerPickerCheckbox;
    this.viewerPickerCheckboxContainer = viewerPickerCheckboxContainer;
    this.viewerPickerRightView = viewerPickerRightView;
    this.viewerPickerSubtitleView = viewerPickerSubtitleView;
    this.viewerPickerTitleView = viewerPickerTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params for that container, while attaching
    // stays under the explicit flag below.
    View root = inflater.inflate(R.layout.item_viewer_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewerPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run checkbox, container, right view, subtitle, then title. Worked example: with
      // only the title missing, the four earlier lookups succeed and the message names
      // viewerPickerTitleView.
      id = R.id.viewerPickerCheckbox;
      CheckBox viewerPickerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerCheckbox == null) {
        break missingId;
      }

      id = R.id.viewerPickerCheckboxContainer;
      LinearLayout viewerPickerCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.viewerPickerRightView;
      Button viewerPickerRightView = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerRightView == null) {
        break missingId;
      }

      id = R.id.viewerPickerSubtitleView;
      TextView viewerPickerSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerSubtitleView == null) {
        break missingId;
      }

      id = R.id.viewerPickerTitleView;
      TextView viewerPickerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerTitleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemViewerPickerBinding((RelativeLayout) rootView, viewerPickerCheckbox,
          viewerPickerCheckboxContainer, viewerPickerRightView, viewerPickerSubtitleView,
          viewerPickerTitleView);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
