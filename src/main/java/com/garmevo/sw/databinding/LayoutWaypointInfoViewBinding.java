/*
 * Binds the layout_waypoint_info_view layout: a ConstraintLayout root with eight children,
 * including a dismiss ImageButton, a title and subtitle, an icon, a LinearLayout named
 * cardContainer and a Barrier. A binding is created through inflate or directly through bind, and
 * every path ends in bind. bind resolves each child by id in a fixed order and throws on the first
 * one that is absent, so it never returns a partial binding.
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

public final class LayoutWaypointInfoViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the ConstraintLayout type that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View indicatorView;

  /**
   * A ConstraintLayout helper view, looked up by id like the visible children.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final ImageView waypointIconFlat;

  @NonNull
  public final ImageButton waypointInfoBottomSheetDismiss;

  @NonNull
  public final TextView waypointInfoSubtitleView;

  @NonNull
  public final TextView waypointInfoTitleView;

  private LayoutWaypointInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull View divider, @NonNull View indicatorView,
      @NonNull Barrier titleBarrier, @NonNull ImageView waypointIconFlat,
      @NonNull ImageButton waypointInfoBottomSheetDismiss,
      @NonNull TextView waypointInfoSubtitleView, @NonNull TextView waypointInfoTitleView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.indicatorView = indicatorView;
    this.titleBarrier = titleBarrier;
    this.waypointIconFlat = waypointIconFlat;
    this.waypointInfoBottomSheetDismiss = waypointInfoBottomSheetDismiss;
    this.waypointInfoSubtitleView = waypointInfoSubtitleView;
    this.waypointInfoTitleView = waypointInfoTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaypointInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaypointInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value would return the parent instead of this layout's
    // root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_waypoint_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaypointInfoViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The lookup order is cardContainer, divider, indicatorView, titleBarrier, waypointIconFlat,
    // the dismiss button, subtitle, title. For example, a layout missing divider and
    // waypointInfoTitleView breaks at divider, the first in that order, so only divider is named.
    missingId: {
      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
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

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.waypointIconFlat;
      ImageView waypointIconFlat = ViewBindings.findChildViewById(rootView, id);
      if (waypointIconFlat == null) {
        break missingId;
      }

      id = R.id.waypointInfoBottomSheetDismiss;
      ImageButton waypointInfoBottomSheetDismiss = ViewBindings.findChildViewById(rootView, id);
      if (waypointInfoBottomSheetDismiss == null) {
        break missingId;
      }

      id = R.id.waypointInfoSubtitleView;
      TextView waypointInfoSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (waypointInfoSubtitleView == null) {
        break missingId;
      }

      id = R.id.waypointInfoTitleView;
      TextView waypointInfoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (waypointInfoTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutWaypointInfoViewBinding((ConstraintLayout) rootView, cardContainer, divider,
          indicatorView, titleBarrier, waypointIconFlat, waypointInfoBottomSheetDismiss,
          waypointInfoSubtitleView, waypointInfoTitleView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
