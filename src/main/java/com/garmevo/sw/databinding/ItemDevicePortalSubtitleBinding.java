/*
 * Turns the item_device_portal_subtitle layout into a holder with typed references to its arrow,
 * icon, title and subtitle views. Inflation from a LayoutInflater funnels into bind, which
 * resolves the four children by id in a fixed order. bind builds the holder only when every lookup
 * succeeds; otherwise it throws an exception naming the first id it could not find. Instances come
 * only from bind, so each public field is set once, is never null, and belongs to the same view
 * tree as getRoot.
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

public final class ItemDevicePortalSubtitleBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; the row's views sit beneath it and it is what callers add
   * to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotspotSettingArrow;

  @NonNull
  public final ImageView portalOptionIcon;

  @NonNull
  public final TextView portalOptionSubtitle;

  @NonNull
  public final TextView portalOptionTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private ItemDevicePortalSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotspotSettingArrow, @NonNull ImageView portalOptionIcon,
      @NonNull TextView portalOptionSubtitle, @NonNull TextView portalOptionTitle) {
    this.rootView = rootView;
    this.hotspotSettingArrow = hotspotSettingArrow;
    this.portalOptionIcon = portalOptionIcon;
    this.portalOptionSubtitle = portalOptionSubtitle;
    this.portalOptionTitle = portalOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePortalSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePortalSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the row's own root, and the
    // parent only supplies layout params. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_device_portal_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePortalSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.hotspotSettingArrow;
      ImageView hotspotSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (hotspotSettingArrow == null) {
        break missingId;
      }

      // Each lookup first sets id, so a failed lookup leaves exactly that id behind for the error
      // message.
      id = R.id.portalOptionIcon;
      ImageView portalOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (portalOptionIcon == null) {
        break missingId;
      }

      id = R.id.portalOptionSubtitle;
      TextView portalOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (portalOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.portalOptionTitle;
      TextView portalOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (portalOptionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new ItemDevicePortalSubtitleBinding((ConstraintLayout) rootView, hotspotSettingArrow,
          portalOptionIcon, portalOptionSubtitle, portalOptionTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, if only
    // portalOptionSubtitle is absent, the arrow and icon lookups succeed, id is left at
    // R.id.portalOptionSubtitle, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
