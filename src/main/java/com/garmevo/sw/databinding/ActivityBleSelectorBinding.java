/*
 * Gives typed, final references to the views of the activity_ble_selector layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass its root to bind. bind can
 * also be called directly on a view inflated elsewhere. It resolves each child by id in a fixed
 * order, then either builds the holder or throws, naming the first id it could not find.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityBleSelectorBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView pairSomewe;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scanBtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBleSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView pairSomewe,
      @NonNull ProgressBar progressBar, @NonNull TextView scanBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.pairSomewe = pairSomewe;
    this.progressBar = progressBar;
    this.scanBtn = scanBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ble_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the lookup that failed. For example, if
    // container is found but pair_somewe is not, the exception below names pair_somewe.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pair_somewe;
      TextView pairSomewe = ViewBindings.findChildViewById(rootView, id);
      if (pairSomewe == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      TextView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityBleSelectorBinding((CoordinatorLayout) rootView, container, pairSomewe,
          progressBar, scanBtn, toolbar);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
