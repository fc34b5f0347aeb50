/*
 * Inflates or attaches the item_device_portal layout and exposes its arrow image and two text
 * views as typed fields. Both inflate overloads end in bind, which looks up each required child by
 * id and wraps them with the root in an immutable holder. If any child is absent, bind fails with
 * an exception naming that id. Callers read the public fields instead of searching the tree
 * themselves, and use getRoot to place the row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemDevicePortalBinding implements ViewBinding {
  /**
   * Top view of the layout; it stays private and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotspotSettingArrow;

  @NonNull
  public final TextView portalOptionBadge;

  @NonNull
  public final TextView portalOptionTitle;

  private ItemDevicePortalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotspotSettingArrow, @NonNull TextView portalOptionBadge,
      @NonNull TextView portalOptionTitle) {
    this.rootView = rootView;
    this.hotspotSettingArrow = hotspotSettingArrow;
    this.portalOptionBadge = portalOptionBadge;
    this.portalOptionTitle = portalOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePortalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here lets the inflater apply the parent's layout params
    // while still returning the row itself rather than the parent. Attaching is then done by hand,
    // so a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_device_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePortalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.hotspotSettingArrow;
      ImageView hotspotSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (hotspotSettingArrow == null) {
        break missingId;
      }

      id = R.id.portalOptionBadge;
      TextView portalOptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (portalOptionBadge == null) {
        break missingId;
      }

      id = R.id.portalOptionTitle;
      TextView portalOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (portalOptionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemDevicePortalBinding((ConstraintLayout) rootView, hotspotSettingArrow,
          portalOptionBadge, portalOptionTitle);
    }
    // Reached only through a break, with id holding the last id tried. For example, if both the
    // badge and the title are absent, the message names portalOptionBadge, because it is checked
    // before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
