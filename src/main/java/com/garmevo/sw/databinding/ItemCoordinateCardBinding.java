/*
 * Binds the item_coordinate_card layout to seven required views under a ConstraintLayout root. One
 * of them is a ComposeView used for Compose content among ordinary views. Inflating through either
 * overload ends in bind, which resolves each child by ID in turn. bind returns a complete binding
 * or throws naming the first ID it could not find. The binding keeps no state beyond those final
 * references.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemCoordinateCardBinding implements ViewBinding {
  /**
   * Root of the card; bind casts to ConstraintLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardRowDivider;

  /**
   * A ComposeView, so its content comes from setContent rather than from text or image setters.
   */
  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final ImageView ivChannelIndicator;

  /**
   * subtitleStartBarrier and subtitleStartGuide are ConstraintLayout positioning helpers; bind
   * still requires both to exist.
   */
  @NonNull
  public final Barrier subtitleStartBarrier;

  @NonNull
  public final Guideline subtitleStartGuide;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that every instance comes from bind with all views already found.
   */
  private ItemCoordinateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardRowDivider, @NonNull ComposeView errorView,
      @NonNull ImageView ivChannelIndicator, @NonNull Barrier subtitleStartBarrier,
      @NonNull Guideline subtitleStartGuide, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardRowDivider = cardRowDivider;
    this.errorView = errorView;
    this.ivChannelIndicator = ivChannelIndicator;
    this.subtitleStartBarrier = subtitleStartBarrier;
    this.subtitleStartGuide = subtitleStartGuide;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * The root comes back detached, without layout parameters taken from a container.
   */
  @NonNull
  public static ItemCoordinateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoordinateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root parent-specific layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_coordinate_card, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoordinateCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the error report, with id holding the ID
    // that failed.
    missingId: {
      id = R.id.cardRowDivider;
      View cardRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardRowDivider == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The result is assigned as a ComposeView, so the view with this ID must be one.
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivChannelIndicator;
      ImageView ivChannelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIndicator == null) {
        break missingId;
      }

      id = R.id.subtitleStartBarrier;
      Barrier subtitleStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStartBarrier == null) {
        break missingId;
      }

      id = R.id.subtitleStartGuide;
      Guideline subtitleStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStartGuide == null) {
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

      // Reached only when all seven lookups returned non-null views.
      return new ItemCoordinateCardBinding((ConstraintLayout) rootView, cardRowDivider, errorView,
          ivChannelIndicator, subtitleStartBarrier, subtitleStartGuide, subtitleView, titleView);
    }
    // For example, if errorView is missing, id holds R.id.errorView, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
