/*
 * Gives typed access to the map_head_point_label layout: its root ConstraintLayout, a Barrier, a
 * Guideline and a name TextView. Both inflate overloads funnel into bind. bind resolves the three
 * children by id in the order barrier, guide, label, and either returns a holder or throws with
 * the first missing id. The holder's fields are final and fixed at construction.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class MapHeadPointLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier leadingBarrier;

  @NonNull
  public final Guideline leadingGuide;

  @NonNull
  public final TextView nameLabel;

  private MapHeadPointLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier leadingBarrier, @NonNull Guideline leadingGuide,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.leadingBarrier = leadingBarrier;
    this.leadingGuide = leadingGuide;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHeadPointLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHeadPointLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, if given, only supplies layout parameters. Attaching happens through addView
    // below, so the inflated view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.map_head_point_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHeadPointLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Barrier and Guideline are ConstraintLayout helpers but still carry view ids, so they are
      // looked up like ordinary children. A missing one fails binding just as a missing label
      // would.
      id = R.id.leadingBarrier;
      Barrier leadingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leadingBarrier == null) {
        break missingId;
      }

      id = R.id.leadingGuide;
      Guideline leadingGuide = ViewBindings.findChildViewById(rootView, id);
      if (leadingGuide == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new MapHeadPointLabelBinding((ConstraintLayout) rootView, leadingBarrier, leadingGuide,
          nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
