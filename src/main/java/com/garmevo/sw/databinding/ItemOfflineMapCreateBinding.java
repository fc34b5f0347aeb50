/*
 * Binds the offline map "create" row, item_offline_map_create, to its two required children, an
 * ImageView and a TextView. Both inflate overloads build the view and then defer to bind, and bind
 * alone calls the private constructor.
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

public final class ItemOfflineMapCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMap;

  @NonNull
  public final TextView mapTitle;

  private ItemOfflineMapCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMap, @NonNull TextView mapTitle) {
    this.rootView = rootView;
    this.addMap = addMap;
    this.mapTitle = mapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMapCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMapCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. If attachToParent is true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_offline_map_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMapCreateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order decides what gets reported: if both views are absent, the error names addMap,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.addMap;
      ImageView addMap = ViewBindings.findChildViewById(rootView, id);
      if (addMap == null) {
        break missingId;
      }

      id = R.id.mapTitle;
      TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTitle == null) {
        break missingId;
      }

      return new ItemOfflineMapCreateBinding((ConstraintLayout) rootView, addMap, mapTitle);
    }
    // Reached only through a break, so id still holds the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
