/*
 * Binds the item_settings_expanded layout and exposes its ConstraintLayout root, an arrow
 * ImageView, a badge TextView, a separator View, and subtitle and title TextViews. Callers get an
 * instance either from inflate, which creates the tree and forwards its root, or from bind on an
 * existing tree. bind resolves the five children in declaration order and builds the binding only
 * when every one is found. The first absent id stops the search and is reported in a
 * NullPointerException.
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

public final class ItemSettingsExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsItemArrow;

  @NonNull
  public final TextView settingsItemBadge;

  /**
   * Declared as View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View settingsItemSeparator;

  @NonNull
  public final TextView settingsItemSubtitle;

  @NonNull
  public final TextView settingsItemTitle;

  private ItemSettingsExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsItemArrow, @NonNull TextView settingsItemBadge,
      @NonNull View settingsItemSeparator, @NonNull TextView settingsItemSubtitle,
      @NonNull TextView settingsItemTitle) {
    this.rootView = rootView;
    this.settingsItemArrow = settingsItemArrow;
    this.settingsItemBadge = settingsItemBadge;
    this.settingsItemSeparator = settingsItemSeparator;
    this.settingsItemSubtitle = settingsItemSubtitle;
    this.settingsItemTitle = settingsItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and parent-dependent layout attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_expanded, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.settingsItemArrow;
      ImageView settingsItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemArrow == null) {
        break missingId;
      }

      id = R.id.settingsItemBadge;
      TextView settingsItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemBadge == null) {
        break missingId;
      }

      id = R.id.settingsItemSeparator;
      View settingsItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemSeparator == null) {
        break missingId;
      }

      id = R.id.settingsItemSubtitle;
      TextView settingsItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemSubtitle == null) {
        break missingId;
      }

      id = R.id.settingsItemTitle;
      TextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitle == null) {
        break missingId;
      }

      return new ItemSettingsExpandedBinding((ConstraintLayout) rootView, settingsItemArrow,
          settingsItemBadge, settingsItemSeparator, settingsItemSubtitle, settingsItemTitle);
    }
    // For example, with only settingsItemSubtitle missing, the arrow, badge and separator lookups
    // pass, id stays R.id.settingsItemSubtitle, and the message ends in id/settingsItemSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
