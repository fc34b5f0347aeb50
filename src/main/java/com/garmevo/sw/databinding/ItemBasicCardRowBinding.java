/*
 * Gives typed access to the six required children of the item_basic_card_row layout: two images, a
 * title, a divider and two ConstraintLayout helpers. inflate produces the tree, and bind verifies
 * each id in declaration order before calling the private constructor. As a result, a constructed
 * binding never has a null field. getRoot returns the ConstraintLayout root that was given to
 * bind.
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

public final class ItemBasicCardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView basicCardTitleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View rowDivider;

  /**
   * Barrier and Guideline position other children and draw nothing. They are still required like
   * every other id here, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Guideline startGuide;

  /**
   * Private; instances come only from bind.
   */
  private ItemBasicCardRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView basicCardTitleView, @NonNull ImageView imageView, @NonNull View rowDivider,
      @NonNull Barrier startBarrier, @NonNull Guideline startGuide) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.basicCardTitleView = basicCardTitleView;
    this.imageView = imageView;
    this.rowDivider = rowDivider;
    this.startBarrier = startBarrier;
    this.startGuide = startGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_basic_card_row, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicCardRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Six lookups run in a fixed order, and the first null ends the search, so later ids are never
    // checked. For example, a missing rowDivider stops the search before startBarrier and
    // startGuide are looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.basicCardTitleView;
      TextView basicCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (basicCardTitleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rowDivider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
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

      // The cast requires the row root to be a ConstraintLayout.
      return new ItemBasicCardRowBinding((ConstraintLayout) rootView, arrow, basicCardTitleView,
          imageView, rowDivider, startBarrier, startGuide);
    }
    // The thrown message names the missing view by its resource name rather than its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
