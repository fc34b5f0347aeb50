/*
 * Binds the activity_app_state_failure layout, whose only bound view is its ConstraintLayout root.
 * There are no child lookups, so bind succeeds for any ConstraintLayout passed to it.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmevo.sw.R;

public final class ActivityAppStateFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAppStateFailureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStateFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStateFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so that bind receives the layout root rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_state_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStateFailureBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView"; a root of another type fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAppStateFailureBinding((ConstraintLayout) rootView);
  }
}
