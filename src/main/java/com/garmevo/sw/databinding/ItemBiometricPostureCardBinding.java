/*
 * Binds the item_biometric_posture_card layout to typed view fields that are never null. Calls to
 * inflate go through the three-argument overload into bind, and bind can also be called on a root
 * the caller inflated. bind resolves seven required children one after another, and the first
 * missing ID aborts the binding with an exception that names it. The resulting object keeps only
 * its final view references, so one binding belongs to exactly one inflated root.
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

public final class ItemBiometricPostureCardBinding implements ViewBinding {
  /**
   * Root view, held as ConstraintLayout because bind casts the root to that type before
   * constructing.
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
   * startBarrier and startGuide are ConstraintLayout layout helpers rather than drawn views, yet
   * bind still requires both to be present.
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
   * Reachable only from bind, so every field is known to be non-null.
   */
  private ItemBiometricPostureCardBinding(@NonNull ConstraintLayout rootView,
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
   * Shorthand for inflating with no parent and no attaching; the returned root has no
   * container-derived layout parameters.
   */
  @NonNull
  public static ItemBiometricPostureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiometricPostureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be generated for it; attaching happens
    // separately below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_biometric_posture_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiometricPostureCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block is the error path: a break jumps past the return to the code that reports
    // whichever ID was last assigned.
    missingId: {
      id = R.id.cardRowDivider;
      // Returns null rather than throwing when the ID is not under rootView; the root itself is
      // not checked.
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

      // A root of any other type than ConstraintLayout fails here with a ClassCastException after
      // all lookups have passed.
      return new ItemBiometricPostureCardBinding((ConstraintLayout) rootView, cardRowDivider,
          confidenceView, iconView, startBarrier, startGuide, subtitleView, titleView);
    }
    // For example, with iconView and titleView both missing, the lookup stops at iconView, so only
    // R.id.iconView is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
