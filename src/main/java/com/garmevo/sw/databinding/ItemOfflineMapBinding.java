/*
 * Holds direct references to the views of the offline map list row so callers avoid repeated id
 * lookups. Both inflate overloads create the row from R.layout.item_offline_map and hand it to
 * bind. bind finds the four required children under the root and passes them, with the root, to
 * the private constructor. Every reference is final and set once, so a binding always matches the
 * view tree it was built from.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemOfflineMapBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException even after all four children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageButton deleteMapButton;

  @NonNull
  public final TextView mapSubtitle;

  @NonNull
  public final TextView mapTitle;

  private ItemOfflineMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkMark,
      @NonNull ImageButton deleteMapButton, @NonNull TextView mapSubtitle,
      @NonNull TextView mapTitle) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.deleteMapButton = deleteMapButton;
    this.mapSubtitle = mapSubtitle;
    this.mapTitle = mapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent: no layout parameters come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters without
    // attaching the row; attachment happens only below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMapBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.deleteMapButton;
      ImageButton deleteMapButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMapButton == null) {
        break missingId;
      }

      id = R.id.mapSubtitle;
      TextView mapSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mapSubtitle == null) {
        break missingId;
      }

      id = R.id.mapTitle;
      TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no field is ever left null.
      return new ItemOfflineMapBinding((ConstraintLayout) rootView, checkMark, deleteMapButton,
          mapSubtitle, mapTitle);
    }
    // The name comes back in package:type/entry form, such as com.garmevo.sw:id/mapTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
