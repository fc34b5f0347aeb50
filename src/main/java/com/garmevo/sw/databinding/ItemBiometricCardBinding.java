/*
 * Binds the item_biometric_card layout to typed, non-null view fields. Both inflate overloads
 * inflate the layout and then hand the root to bind; a caller that already has an inflated root
 * can call bind directly. bind looks up seven required child views by ID in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws, naming the first ID that
 * was not found. After construction an instance only holds the view references and never changes
 * them.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemBiometricCardBinding implements ViewBinding {
  /**
   * Root of the card, typed as ConstraintLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardRowDivider;

  @NonNull
  public final TextView confidenceView;

  @NonNull
  public final ImageView iconView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views that position their siblings; they are
   * bound like the visible views, so they must also exist in the layout.
   */
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBiometricCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardRowDivider, @NonNull TextView confidenceView, @NonNull ImageView iconView,
      @NonNull Barrier startBarrier, @NonNull Guideline startGuide,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardRowDivider = cardRowDivider;
    this.confidenceView = confidenceView;
    this.iconView = iconView;
    this.startBarrier = startBarrier;
    this.startGuide = startGuide;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout parameters from a
   * container; the caller must add it somewhere itself.
   */
  @NonNull
  public static ItemBiometricCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiometricCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while false delays
    // attaching; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_biometric_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiometricCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the error report with id still set to the lookup that failed.
    missingId: {
      id = R.id.cardRowDivider;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view carries the ID.
      View cardRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardRowDivider == null) {
        break missingId;
      }

      id = R.id.confidenceView;
      TextView confidenceView = ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout, as when bind is handed a
      // view inflated from another layout.
      return new ItemBiometricCardBinding((ConstraintLayout) rootView, cardRowDivider,
          confidenceView, iconView, startBarrier, startGuide, subtitleView, titleView);
    }
    // Reached only through a break. For example, if confidenceView is absent, id holds
    // R.id.confidenceView and the message ends with that ID's full resource name. Only the
    // earliest missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
