/*
 * Inflates the item_device_status_image layout and binds four children: an icon, a guideline and
 * two text views. inflate either leaves the new root detached or adds it to the given parent, and
 * then calls bind. bind resolves the children by id in a fixed order and constructs the holder
 * only when all are found. Otherwise it raises a NullPointerException naming the first id that
 * failed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemDeviceStatusImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view shown alongside the two texts; required, so a layout without iconView cannot be
   * bound.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * A ConstraintLayout Guideline that only positions sibling views and draws nothing; bind still
   * fails if it is absent.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind supplies each argument only after its lookup returned a view, so no field is
   * null.
   */
  private ItemDeviceStatusImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull Guideline startGuide,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.startGuide = startGuide;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceStatusImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; attach getRoot to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceStatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row root and not the parent.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_device_status_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceStatusImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Setting id before each lookup keeps it pointing at the view being searched for, which is
      // what the error message reports if the lookup fails.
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

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even though all four children were found.
      return new ItemDeviceStatusImageBinding((ConstraintLayout) rootView, iconView, startGuide,
          subtitleView, titleView);
    }
    // For example, if iconView exists but startGuide does not, the first check passes, id is left
    // at R.id.startGuide, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
