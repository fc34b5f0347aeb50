/*
 * Gives typed access to the child views of the item_ingoing_location_message layout. The inflate
 * overloads create the tree and delegate to bind, which looks up nine required children by ID and
 * builds the binding through the private constructor. Eight of those IDs are the same ones the
 * file-message binding resolves; locationIcon takes the place of that layout's file views. Any
 * child that cannot be found aborts bind with an exception, so a returned binding always has every
 * field filled.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemIngoingLocationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomLayoutTopMargin;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView messageItemTitle;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView newMessageLabel;

  @NonNull
  public final View newMessageLine;

  @NonNull
  public final View newMessageLineSpacing;

  /**
   * Found like the other children, but nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChannelIndicators;

  private ItemIngoingLocationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull LinearLayout bubble,
      @NonNull ImageView locationIcon, @NonNull TextView messageItemTitle,
      @NonNull TextView messageTime, @NonNull TextView newMessageLabel,
      @NonNull View newMessageLine, @NonNull View newMessageLineSpacing,
      @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.locationIcon = locationIcon;
    this.messageItemTitle = messageItemTitle;
    this.messageTime = messageTime;
    this.newMessageLabel = newMessageLabel;
    this.newMessageLine = newMessageLine;
    this.newMessageLineSpacing = newMessageLineSpacing;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngoingLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngoingLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from parent, and
    // keeps the root itself as the return value that bind receives.
    View root = inflater.inflate(R.layout.item_ingoing_location_message, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngoingLocationMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Falling through every check reaches the return; any failed check breaks to the error path
    // with id naming that lookup.
    missingId: {
      id = R.id.bottomLayoutTopMargin;
      // The assignment casts the found view to Space, so an ID match on a different widget class
      // throws ClassCastException here.
      Space bottomLayoutTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutTopMargin == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // This is the only lookup that the file-message binding does not also perform.
      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.messageItemTitle;
      TextView messageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.newMessageLabel;
      TextView newMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLabel == null) {
        break missingId;
      }

      id = R.id.newMessageLine;
      View newMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLine == null) {
        break missingId;
      }

      id = R.id.newMessageLineSpacing;
      View newMessageLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLineSpacing == null) {
        break missingId;
      }

      id = R.id.rvChannelIndicators;
      RecyclerView rvChannelIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIndicators == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine children are found, and throws if
      // the root is some other class.
      return new ItemIngoingLocationMessageBinding((ConstraintLayout) rootView,
          bottomLayoutTopMargin, bubble, locationIcon, messageItemTitle, messageTime, newMessageLabel,
          newMessageLine, newMessageLineSpacing, rvChannelIndicators);
    }
    // Resolves the ID to a readable package:type/entry name for the message, for example one
    // ending in id/locationIcon. This throws Resources.NotFoundException if the ID is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
