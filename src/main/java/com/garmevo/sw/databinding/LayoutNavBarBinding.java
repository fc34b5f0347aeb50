/*
 * Wraps the navigation bar layout, a ConstraintLayout holding a MiniDevicePillView and an
 * AppCompat Toolbar. Both inflate overloads end in bind, which finds miniPill first and then
 * toolbar, and throws with the resource name of the first one missing. The holder's fields are
 * final and set only by bind.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.somewearui.internal.ui.device.MiniDevicePillView;
import com.garmevo.sw.R;

public final class LayoutNavBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniDevicePillView miniPill;

  @NonNull
  public final Toolbar toolbar;

  private LayoutNavBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniDevicePillView miniPill, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.miniPill = miniPill;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to addView below, which throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.miniPill;
      // A view with this ID of any other type fails the generic assignment with
      // ClassCastException.
      MiniDevicePillView miniPill = ViewBindings.findChildViewById(rootView, id);
      if (miniPill == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type comes from androidx.appcompat, so a platform android.widget.Toolbar under
      // this ID throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutNavBarBinding((ConstraintLayout) rootView, miniPill, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
