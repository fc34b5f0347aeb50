/*
 * Exposes the activity_viewer_picker layout's done button, navigation bar and recycler view as
 * typed fields. inflate creates the view tree without attaching it, adds it to parent if asked,
 * then passes the root to bind. bind resolves the three children in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;
import com.garmevo.sw.ui.component.AldanexNavBar;

/**
 * Holds activity_viewer_picker's views. navigationBar here is a AldanexNavBar view itself, not a
 * nested toolbar binding.
 */
public final class ActivityViewerPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final AldanexNavBar navigationBar;

  @NonNull
  public final RecyclerView viewerPickerRecyclerView;

  private ActivityViewerPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneButton, @NonNull AldanexNavBar navigationBar,
      @NonNull RecyclerView viewerPickerRecyclerView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.navigationBar = navigationBar;
    this.viewerPickerRecyclerView = viewerPickerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only; attachment is done below, so the root
    // returned here is the layout itself.
    View root = inflater.inflate(R.layout.activity_viewer_picker, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // The found view is assigned straight to an AldanexNavBar without wrapping, so the layout's
      // navigationBar element must be of that type or the assignment throws ClassCastException.
      AldanexNavBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.viewerPickerRecyclerView;
      RecyclerView viewerPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a root that is not a ConstraintLayout
      // throws here.
      return new ActivityViewerPickerBinding((ConstraintLayout) rootView, doneButton, navigationBar,
          viewerPickerRecyclerView);
    }
    // For example, if viewerPickerRecyclerView was absent, id holds that ID and the message ends
    // with id/viewerPickerRecyclerView after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
