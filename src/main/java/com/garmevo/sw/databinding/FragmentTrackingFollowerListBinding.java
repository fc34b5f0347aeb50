/*
 * Wraps the fragment_tracking_follower_list layout, whose root is itself a RecyclerView. The
 * holder exposes that one view both through getRoot and through the recyclerView field.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garmevo.sw.R;

public final class FragmentTrackingFollowerListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as the root, not a child: bind assigns it by casting the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTrackingFollowerListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RecyclerView root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracking_follower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingFollowerListBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this null check and the casts below are the only failures bind
    // can produce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentTrackingFollowerListBinding((RecyclerView) rootView, recyclerView);
  }
}
