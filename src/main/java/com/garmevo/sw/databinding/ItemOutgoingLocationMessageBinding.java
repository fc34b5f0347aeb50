/*
 * Binds the outgoing location message row, item_outgoing_location_message, to six required views,
 * among them a location icon and an included retry layout exposed as a nested
 * RetryMessageLayoutBinding. inflate builds the row and passes it to bind. bind resolves the ids
 * in a fixed order, wraps the retry layout as soon as it is found, and constructs the binding only
 * when every lookup succeeds. Its shape matches the default message row, with locationIcon in
 * place of messageText.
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

public final class ItemOutgoingLocationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomLayoutTopMargin;

  @NonNull
  public final LinearLayout bubble;

  /**
   * Stored as a RetryMessageLayoutBinding, not as the raw View found under
   * R.id.layoutMessagesError.
   */
  @NonNull
  public final RetryMessageLayoutBinding layoutMessagesError;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RecyclerView rvChannelIndicators;

  private ItemOutgoingLocationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull LinearLayout bubble,
      @NonNull RetryMessageLayoutBinding layoutMessagesError, @NonNull ImageView locationIcon,
      @NonNull TextView messageTime, @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.layoutMessagesError = layoutMessagesError;
    this.locationIcon = locationIcon;
    this.messageTime = messageTime;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutgoingLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment happens below, and a true flag with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_outgoing_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingLocationMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // For example, with locationIcon and rvChannelIndicators both missing, the error names
    // locationIcon, because the block is left at the first failure.
    missingId: {
      id = R.id.bottomLayoutTopMargin;
      Space bottomLayoutTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutTopMargin == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.layoutMessagesError;
      // Found as a plain View, since only RetryMessageLayoutBinding.bind below needs its type;
      // this null check covers only the root view.
      View layoutMessagesError = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesError == null) {
        break missingId;
      }
      // This runs before locationIcon is checked. If locationIcon or a later id is missing, the
      // nested binding is built and then dropped when bind throws.
      RetryMessageLayoutBinding binding_layoutMessagesError = RetryMessageLayoutBinding.bind(layoutMessagesError);

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.rvChannelIndicators;
      RecyclerView rvChannelIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIndicators == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root throws a ClassCastException here, even
      // though all children were found.
      return new ItemOutgoingLocationMessageBinding((ConstraintLayout) rootView,
          bottomLayoutTopMargin, bubble, binding_layoutMessagesError, locationIcon, messageTime,
          rvChannelIndicators);
    }
    // The name has package:type/entry form, for example com.garmevo.sw:id/locationIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
