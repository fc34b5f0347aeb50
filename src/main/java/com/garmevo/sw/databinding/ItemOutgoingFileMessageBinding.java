/*
 * Binds the outgoing file message row, item_outgoing_file_message, to nine required children: the
 * bubble, the file icon, name, size and status, the content container, the time and a channel
 * indicator list. inflate creates the row and hands it to bind. bind resolves the children one by
 * one and calls the private constructor only when all are present, so each instance carries a full
 * set of non-null views. Field names are camelCase while five ids use underscores; for example,
 * fileImage comes from R.id.file_image.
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

public final class ItemOutgoingFileMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Space view is looked up and kept like the others, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space bottomLayoutTopMargin;

  @NonNull
  public final LinearLayout bubble;

  /**
   * Filled from R.id.file_image. Likewise, fileName, fileSize, fileStatus and messageContent come
   * from file_name, file_size, file_status and message_content.
   */
  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView fileStatus;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RecyclerView rvChannelIndicators;

  private ItemOutgoingFileMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull LinearLayout bubble,
      @NonNull ImageView fileImage, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView fileStatus, @NonNull LinearLayout messageContent,
      @NonNull TextView messageTime, @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileStatus = fileStatus;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor; no new view is created.
    return rootView;
  }

  @NonNull
  public static ItemOutgoingFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point. Attaching happens below, and a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_outgoing_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingFileMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // With nine sequential checks, only the first missing id surfaces. If file_name and
    // messageTime are both absent, the error names file_name; fixing it then exposes messageTime
    // on the next call.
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

      id = R.id.file_image;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_status;
      ImageView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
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

      // A root of any type other than ConstraintLayout throws a ClassCastException here, after all
      // nine lookups have succeeded.
      return new ItemOutgoingFileMessageBinding((ConstraintLayout) rootView, bottomLayoutTopMargin,
          bubble, fileImage, fileName, fileSize, fileStatus, messageContent, messageTime,
          rvChannelIndicators);
    }
    // The name has package:type/entry form, for example com.garmevo.sw:id/file_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
