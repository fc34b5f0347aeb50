/*
 * Binds the outgoing audio message row, whose root is a RelativeLayout, to five required children:
 * a ConstraintLayout bubble, the time text, a play ImageView, a ProgressBar and a RecyclerView.
 * inflate builds the view from item_outgoing_audio_message and passes it to bind. bind resolves
 * each child in a fixed order and only then calls the private constructor, so every instance holds
 * a full set of non-null views. The root and children are final and tied to one inflated tree.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemOutgoingAudioMessageBinding implements ViewBinding {
  /**
   * Unlike the offline map rows, the root here is a RelativeLayout; both getRoot's return type and
   * the cast in bind depend on this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind only locates this list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChannelIndicators;

  private ItemOutgoingAudioMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bubble, @NonNull TextView messageTime,
      @NonNull ImageView playImageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageTime = messageTime;
    this.playImageView = playImageView;
    this.progressBar = progressBar;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutgoingAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.item_outgoing_audio_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingAudioMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The order of checks decides the reported id. bubble is checked first and rvChannelIndicators
    // last, so a row lacking both playImageView and progressBar names playImageView.
    missingId: {
      id = R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChannelIndicators;
      RecyclerView rvChannelIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIndicators == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all five
      // lookups have succeeded.
      return new ItemOutgoingAudioMessageBinding((RelativeLayout) rootView, bubble, messageTime,
          playImageView, progressBar, rvChannelIndicators);
    }
    // The name has package:type/entry form, for example com.garmevo.sw:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
