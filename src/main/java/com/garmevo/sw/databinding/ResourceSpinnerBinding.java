/*
 * Binds the resource_spinner layout, whose only bound view is its ConstraintLayout root, so bind
 * performs no child lookups.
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

public final class ResourceSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ResourceSpinnerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view returned here is the inflated root, not parent; any
    // requested attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.resource_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceSpinnerBinding bind(@NonNull View rootView) {
    // A null root is rejected with a named NullPointerException, since the annotation itself
    // performs no check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ResourceSpinnerBinding((ConstraintLayout) rootView);
  }
}
