/*
 * Binds the home layout's views. inflate builds the view tree from R.layout.activity_home and
 * hands the root to bind. bind looks up the bottom navigation bar by id and casts the root to
 * ConstraintLayout. If the bar is missing, bind throws a NullPointerException that names the id's
 * resource. The same root object is exposed twice: through getRoot and as mainConstraintLayout.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * View binding for activity_home: the root ConstraintLayout (mainConstraintLayout) and the bottom
 * navigation bar.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The same object as mainConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout mainConstraintLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.mainConstraintLayout = mainConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root is not attached to anything and gets no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so the inflated root is
    // what reaches bind. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.bottomNavigationView;
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView =
          ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root carries the mainConstraintLayout id, so it is taken directly.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      // The bar was already found at this point. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, not with the missing-view message.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationView,
          mainConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
