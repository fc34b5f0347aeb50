/*
 * Gives typed access to the seven children of the item_mesh_node layout: five text views and two
 * Guidelines under a ConstraintLayout root. inflate creates the tree and hands the root to bind.
 * bind resolves each child by ID in declaration order and passes them to the private constructor.
 * A child that cannot be found makes bind throw, so every field of a returned binding is non-null.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemMeshNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline exposes setGuidelinePercent and setGuidelineBegin, so holding it lets code move this
   * constraint line at run time.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextView nextHopUserTextView;

  @NonNull
  public final TextView numHopsTextView;

  @NonNull
  public final TextView rssi;

  /**
   * A second Guideline; like bottomGuide, it is bound like any other child.
   */
  @NonNull
  public final Guideline rssiGuide;

  @NonNull
  public final TextView targetUserTextView;

  @NonNull
  public final TextView timestamp;

  /**
   * Reached only from bind after all seven lookups succeed.
   */
  private ItemMeshNodeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuide,
      @NonNull TextView nextHopUserTextView, @NonNull TextView numHopsTextView,
      @NonNull TextView rssi, @NonNull Guideline rssiGuide, @NonNull TextView targetUserTextView,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.nextHopUserTextView = nextHopUserTextView;
    this.numHopsTextView = numHopsTextView;
    this.rssi = rssi;
    this.rssiGuide = rssiGuide;
    this.targetUserTextView = targetUserTextView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeshNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeshNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached; attachment, if asked for,
    // follows with addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_mesh_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeshNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Seven lookups in a fixed order: a failure at rssiGuide, for example, skips the remaining two
    // and leaves id set to rssiGuide.
    missingId: {
      id = R.id.bottomGuide;
      // The cast to Guideline happens at this assignment, so a view with this ID of another class
      // throws ClassCastException.
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.nextHopUserTextView;
      TextView nextHopUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextHopUserTextView == null) {
        break missingId;
      }

      id = R.id.numHopsTextView;
      TextView numHopsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numHopsTextView == null) {
        break missingId;
      }

      id = R.id.rssi;
      TextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.rssiGuide;
      Guideline rssiGuide = ViewBindings.findChildViewById(rootView, id);
      if (rssiGuide == null) {
        break missingId;
      }

      id = R.id.targetUserTextView;
      TextView targetUserTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetUserTextView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast runs only after every child is found.
      return new ItemMeshNodeBinding((ConstraintLayout) rootView, bottomGuide, nextHopUserTextView,
          numHopsTextView, rssi, rssiGuide, targetUserTextView, timestamp);
    }
    // Turns the failed ID into a package:type/entry name, such as one ending in id/timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
