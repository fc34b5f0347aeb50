/*
 * Inflates activity_offline_maps, or binds an existing view of it, into typed fields: a Button, an
 * empty-state LinearLayout with two TextViews, an AldanexNavBar and a RecyclerView. Both inflate
 * overloads end in bind. bind checks the six ids in order and throws a NullPointerException naming
 * the first missing one; otherwise it builds the binding through the private constructor.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;
import com.garmevo.sw.ui.component.AldanexNavBar;

public final class ActivityOfflineMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createMapButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessagesSubtitle;

  @NonNull
  public final TextView emptyMessagesTitle;

  /**
   * Here navigationBar is a AldanexNavBar view, not a nested toolbar binding, so its contents are
   * not checked by bind().
   */
  @NonNull
  public final AldanexNavBar navigationBar;

  @NonNull
  public final RecyclerView offlineMapsListView;

  /**
   * Called only from bind once every view has been found, so no field is null after construction.
   */
  private ActivityOfflineMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createMapButton, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyMessagesSubtitle, @NonNull TextView emptyMessagesTitle,
      @NonNull AldanexNavBar navigationBar, @NonNull RecyclerView offlineMapsListView) {
    this.rootView = rootView;
    this.createMapButton = createMapButton;
    this.emptyLayout = emptyLayout;
    this.emptyMessagesSubtitle = emptyMessagesSubtitle;
    this.emptyMessagesTitle = emptyMessagesTitle;
    this.navigationBar = navigationBar;
    this.offlineMapsListView = offlineMapsListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs.
    // Attaching, if asked for, happens next and needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_offline_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast in the return. A missing child throws before
   * that cast is reached.
   */
  @NonNull
  public static ActivityOfflineMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.createMapButton;
      Button createMapButton = ViewBindings.findChildViewById(rootView, id);
      if (createMapButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyMessagesSubtitle;
      TextView emptyMessagesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyMessagesTitle;
      TextView emptyMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesTitle == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      AldanexNavBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.offlineMapsListView;
      RecyclerView offlineMapsListView = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapsListView == null) {
        break missingId;
      }

      // The argument order must follow the constructor. emptyMessagesSubtitle and
      // emptyMessagesTitle are both TextView, so swapping them would still compile.
      return new ActivityOfflineMapsBinding((ConstraintLayout) rootView, createMapButton,
          emptyLayout, emptyMessagesSubtitle, emptyMessagesTitle, navigationBar,
          offlineMapsListView);
    }
    // Converts the failed id into a name such as "com.garmevo.sw:id/createMapButton".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException whatever view was missing. Only the message
    // identifies which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
