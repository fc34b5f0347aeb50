/*
 * Gives typed access to the three children of the item_map_preference layout: an arrow icon and
 * two text views under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * finds each child by ID and constructs the binding. If any of them is absent it throws instead.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemMapPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final TextView titleView;

  private ItemMapPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView intervalText, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.intervalText = intervalText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is attached to only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_map_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPreferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups go arrow, intervalText, titleView; with the last two both absent, intervalText is
    // the one reported.
    missingId: {
      id = R.id.arrow;
      // The found view is cast to ImageView at this assignment, so a same-ID view of another class
      // throws ClassCastException.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.intervalText;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, and throws if it is not a
      // ConstraintLayout.
      return new ItemMapPreferenceBinding((ConstraintLayout) rootView, arrow, intervalText,
          titleView);
    }
    // Converts the failed ID into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
