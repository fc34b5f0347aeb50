/*
 * Binds one layout_banner view to typed fields for its dismiss button, icon and text. inflate
 * creates the tree and passes it to bind. bind looks up the three children in order and returns a
 * binding only when each is found; the first absent id stops the search and appears in the
 * exception message.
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

/**
 * The private constructor is reached only after all three lookups succeed, so no field of a
 * returned binding is null.
 */
public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageButton, so the view with this id must be one or the lookup's assignment
   * throws a ClassCastException.
   */
  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  private LayoutBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton dismiss,
      @NonNull ImageView icon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root comes back unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params, and attaching is then done once
    // by the check below.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The resource id text_view backs the field textView, so if this view is missing, the
      // exception names text_view.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new LayoutBannerBinding((ConstraintLayout) rootView, dismiss, icon, textView);
    }
    // getResourceName maps the int id to its package:type/entry name so the message identifies the
    // view in resource terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
