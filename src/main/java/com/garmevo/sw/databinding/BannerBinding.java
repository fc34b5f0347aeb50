/*
 * Gives typed access to the banner layout's dismiss button, icon and text. inflate makes the
 * layout and hands its root to bind, which resolves the three children in order: dismiss, icon,
 * text. The first one not found stops the search and is named in the thrown NullPointerException,
 * and the remaining views are not looked up.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sosBannerDismiss;

  @NonNull
  public final ImageView sosBannerIcon;

  @NonNull
  public final TextView sosBannerText;

  private BannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton sosBannerDismiss, @NonNull ImageView sosBannerIcon,
      @NonNull TextView sosBannerText) {
    this.rootView = rootView;
    this.sosBannerDismiss = sosBannerDismiss;
    this.sosBannerIcon = sosBannerIcon;
    this.sosBannerText = sosBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.banner, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sosBannerDismiss;
      // If this view is missing, id already equals R.id.sosBannerDismiss when the block breaks, so
      // the message names it even though the icon and text were never checked.
      ImageButton sosBannerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (sosBannerDismiss == null) {
        break missingId;
      }

      id = R.id.sosBannerIcon;
      ImageView sosBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sosBannerIcon == null) {
        break missingId;
      }

      id = R.id.sosBannerText;
      TextView sosBannerText = ViewBindings.findChildViewById(rootView, id);
      if (sosBannerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BannerBinding((ConstraintLayout) rootView, sosBannerDismiss, sosBannerIcon,
          sosBannerText);
    }
    // getResourceName gives the package:id/name form, for example ending in id/sosBannerText if
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
