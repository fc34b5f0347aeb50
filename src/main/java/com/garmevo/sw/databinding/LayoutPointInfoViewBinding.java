/*
 * Wraps the layout_point_info_view layout in a view binding: a ConstraintLayout root plus eight
 * child views held in public final fields. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by id and is the only caller of the private constructor. A binding is
 * either fully built or not built at all, because one absent child makes bind throw instead of
 * returning a partly filled object.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutPointInfoViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bottomSheetDismiss;

  @NonNull
  public final View divider;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ImageView pointImageView;

  @NonNull
  public final TextView pointInfoSubtitle;

  @NonNull
  public final TextView pointInfoTitle;

  @NonNull
  public final LinearLayout rowContainer;

  /**
   * A Barrier is a ConstraintLayout helper view, so bind looks it up by id and holds it like the
   * other children.
   */
  @NonNull
  public final Barrier titleBarrier;

  private LayoutPointInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bottomSheetDismiss, @NonNull View divider,
      @NonNull View indicatorView, @NonNull ImageView pointImageView,
      @NonNull TextView pointInfoSubtitle, @NonNull TextView pointInfoTitle,
      @NonNull LinearLayout rowContainer, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.bottomSheetDismiss = bottomSheetDismiss;
    this.divider = divider;
    this.indicatorView = indicatorView;
    this.pointImageView = pointImageView;
    this.pointInfoSubtitle = pointInfoSubtitle;
    this.pointInfoTitle = pointInfoTitle;
    this.rowContainer = rowContainer;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated view, and bind needs the layout's own root. Passing the
    // parent still lets the inflater build layout params that suit it. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_point_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointInfoViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first absent
    // view in this order. For example, if both pointImageView and rowContainer are absent, the
    // break comes at pointImageView, and only that name reaches the message.
    missingId: {
      id = R.id.bottomSheetDismiss;
      ImageButton bottomSheetDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDismiss == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pointImageView;
      ImageView pointImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointImageView == null) {
        break missingId;
      }

      id = R.id.pointInfoSubtitle;
      TextView pointInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.pointInfoTitle;
      TextView pointInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointInfoTitle == null) {
        break missingId;
      }

      id = R.id.rowContainer;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LayoutPointInfoViewBinding((ConstraintLayout) rootView, bottomSheetDismiss,
          divider, indicatorView, pointImageView, pointInfoSubtitle, pointInfoTitle, rowContainer,
          titleBarrier);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
