/*
 * Binds an inflated item_ingoing_audio_message layout, whose root is a LinearLayout, to nine final
 * fields covering the bubble, title, time, new-message label and lines, play icon, progress bar
 * and channel-indicator list. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves each id beneath the root in a fixed order and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id not found. The
 * class only locates these views; it sets no text, listeners or adapters on them.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemIngoingAudioMessageBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final TextView messageItemTitle;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView newMessageLabel;

  /**
   * newMessageLine and newMessageLineSpacing are typed as plain View, so any view kind with those
   * ids satisfies bind; only their presence is checked.
   */
  @NonNull
  public final View newMessageLine;

  @NonNull
  public final View newMessageLineSpacing;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only located here: no adapter or layout manager is set in this class, so the caller has to
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvChannelIndicators;

  /**
   * Private, so instances come only from bind, which passes each child only after a non-null
   * check.
   */
  private ItemIngoingAudioMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubble, @NonNull TextView messageItemTitle,
      @NonNull TextView messageTime, @NonNull TextView newMessageLabel,
      @NonNull View newMessageLine, @NonNull View newMessageLineSpacing,
      @NonNull ImageView playImageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageItemTitle = messageItemTitle;
    this.messageTime = messageTime;
    this.newMessageLabel = newMessageLabel;
    this.newMessageLine = newMessageLine;
    this.newMessageLineSpacing = newMessageLineSpacing;
    this.playImageView = playImageView;
    this.progressBar = progressBar;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngoingAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root drops its XML layout params and remains detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngoingAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create fitting layout params; attachToRoot false makes the
    // inflater return the message row's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_ingoing_audio_message, parent, false);
    // Adding happens manually after inflation, so a null parent with attachToParent true cannot be
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemIngoingAudioMessageBinding.bind(root);
  }

  /**
   * The lookups run in field order and each must succeed before the next: if progressBar and
   * rvChannelIndicators are both absent, the error names progressBar.
   */
  @NonNull
  public static ItemIngoingAudioMessageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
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

      // All nine children were found, but a root that is not a LinearLayout still fails here with
      // ClassCastException.
      return new ItemIngoingAudioMessageBinding((LinearLayout) rootView, bubble, messageItemTitle,
          messageTime, newMessageLabel, newMessageLine, newMessageLineSpacing, playImageView,
          progressBar, rvChannelIndicators);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.garmevo.sw:id/playImageView, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
