/*
 * Gives typed access to the three children of the item_multiline_card_row layout: a divider and
 * two text views under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which finds each child by ID and constructs the binding. If any of them is absent, bind throws.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemMultilineCardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this ID satisfies bind.
   */
  @NonNull
  public final View cardRowDivider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ItemMultilineCardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardRowDivider, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardRowDivider = cardRowDivider;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but stays detached unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.item_multiline_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineCardRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups go cardRowDivider, subtitleView, titleView; a failure at any one stops the rest and
    // leaves id on that one.
    missingId: {
      id = R.id.cardRowDivider;
      View cardRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardRowDivider == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last and throws ClassCastException for any other root
      // class.
      return new ItemMultilineCardRowBinding((ConstraintLayout) rootView, cardRowDivider,
          subtitleView, titleView);
    }
    // Converts the failed ID into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
