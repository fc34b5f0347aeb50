/*
 * Binds an inflated item_ingoing_default_message layout, rooted at a ConstraintLayout, to nine
 * final fields: a spacing view, the bubble, content, title, time, new-message label and lines, and
 * the channel-indicator list. Each inflate overload inflates the layout and hands the root to
 * bind. bind finds every id in a fixed order and returns a binding with all fields set, or throws
 * a NullPointerException naming the first missing id. Only view references are gathered here;
 * nothing is filled in or configured.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemIngoingDefaultMessageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing and only takes up room, yet bind still requires it, so removing it from
   * the layout breaks binding.
   */
  @NonNull
  public final Space bottomLayoutTopMargin;

  /**
   * This bubble is a LinearLayout, while ItemIngoingAudioMessageBinding types its bubble as
   * ConstraintLayout, so code shared by both items can treat bubble only as a ViewGroup.
   */
  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageItemTitle;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView newMessageLabel;

  /**
   * Both line views are typed as plain View, so bind checks only that they exist, not their kind.
   */
  @NonNull
  public final View newMessageLine;

  @NonNull
  public final View newMessageLineSpacing;

  /**
   * No adapter or layout manager is attached in this class; the caller must set them before the
   * list displays anything.
   */
  @NonNull
  public final RecyclerView rvChannelIndicators;

  /**
   * Reached only from bind, after every child has passed its null check.
   */
  private ItemIngoingDefaultMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull LinearLayout bubble,
      @NonNull TextView messageContent, @NonNull TextView messageItemTitle,
      @NonNull TextView messageTime, @NonNull TextView newMessageLabel,
      @NonNull View newMessageLine, @NonNull View newMessageLineSpacing,
      @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.messageContent = messageContent;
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
  public static ItemIngoingDefaultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngoingDefaultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item's own root, with the parent used only
    // to generate layout params.
    View root = inflater.inflate(R.layout.item_ingoing_default_message, parent, false);
    // Attachment is manual, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemIngoingDefaultMessageBinding.bind(root);
  }

  /**
   * Children are resolved in field order and resolution stops at the first null: if both bubble
   * and messageTime are missing, bubble is reported.
   */
  @NonNull
  public static ItemIngoingDefaultMessageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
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

      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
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

      // rootView must be a ConstraintLayout; any other root throws ClassCastException here despite
      // all lookups succeeding.
      return new ItemIngoingDefaultMessageBinding((ConstraintLayout) rootView,
          bottomLayoutTopMargin, bubble, messageContent, messageItemTitle, messageTime,
          newMessageLabel, newMessageLine, newMessageLineSpacing, rvChannelIndicators);
    }
    // The resource name includes package and type, so a missing messageContent yields "Missing
    // required view with ID: com.garmevo.sw:id/messageContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
