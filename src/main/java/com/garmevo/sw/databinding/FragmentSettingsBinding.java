/*
 * Wraps the fragment_settings layout, holding its ConstraintLayout root and three required
 * children. inflate builds the tree and passes the root to bind. bind finds each child by id in a
 * fixed order and builds the holder only if all three are present. Otherwise it throws, naming the
 * first id it failed to find. Fields are final, so a holder stays tied to the tree it was bound
 * from.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomNavBarGuide;

  @NonNull
  public final ComposeView navBarAndBannerArea;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View snackbarAnchor;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomNavBarGuide, @NonNull ComposeView navBarAndBannerArea,
      @NonNull View snackbarAnchor) {
    this.rootView = rootView;
    this.bottomNavBarGuide = bottomNavBarGuide;
    this.navBarAndBannerArea = navBarAndBannerArea;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. A true attachToParent
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order sets which id is reported. With both bottomNavBarGuide and snackbarAnchor
      // missing, the message names bottomNavBarGuide.
      id = R.id.bottomNavBarGuide;
      Guideline bottomNavBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBarGuide == null) {
        break missingId;
      }

      id = R.id.navBarAndBannerArea;
      ComposeView navBarAndBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (navBarAndBannerArea == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a wrong root type is reported after any
      // missing child.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bottomNavBarGuide,
          navBarAndBannerArea, snackbarAnchor);
    }
    // Reached only by a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
