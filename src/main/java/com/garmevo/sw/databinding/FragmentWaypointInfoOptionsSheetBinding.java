/*
 * Wraps the fragment_waypoint_info_options_sheet layout, holding its LinearLayout root and two
 * required LinearLayout children. inflate builds the tree and passes the root to bind. bind finds
 * the two children by id and throws, naming the first absent one. The root is then exposed twice,
 * through getRoot and as waypointInfoActionSheet.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class FragmentWaypointInfoOptionsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionDeleteWaypoint;

  @NonNull
  public final LinearLayout optionResend;

  /**
   * Same object as rootView. bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout waypointInfoActionSheet;

  private FragmentWaypointInfoOptionsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionDeleteWaypoint, @NonNull LinearLayout optionResend,
      @NonNull LinearLayout waypointInfoActionSheet) {
    this.rootView = rootView;
    this.optionDeleteWaypoint = optionDeleteWaypoint;
    this.optionResend = optionResend;
    this.waypointInfoActionSheet = waypointInfoActionSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaypointInfoOptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaypointInfoOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_waypoint_info_options_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaypointInfoOptionsSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // optionDeleteWaypoint is checked first, so if both options are missing the message names
      // it.
      id = R.id.optionDeleteWaypoint;
      LinearLayout optionDeleteWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteWaypoint == null) {
        break missingId;
      }

      id = R.id.optionResend;
      LinearLayout optionResend = ViewBindings.findChildViewById(rootView, id);
      if (optionResend == null) {
        break missingId;
      }

      // The cast comes after both lookups, so missing children are reported before a wrong root
      // type. As the root itself, this needs no null check.
      LinearLayout waypointInfoActionSheet = (LinearLayout) rootView;

      return new FragmentWaypointInfoOptionsSheetBinding((LinearLayout) rootView,
          optionDeleteWaypoint, optionResend, waypointInfoActionSheet);
    }
    // Reached only by a break. id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
