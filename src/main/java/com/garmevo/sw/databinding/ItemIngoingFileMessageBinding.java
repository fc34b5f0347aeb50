/*
 * Gives typed, direct access to the child views of the item_ingoing_file_message layout. Both
 * inflate overloads build the view tree from that layout and hand its root to bind. bind can also
 * be called on a tree that already exists. It finds each of the thirteen required children by ID
 * and passes them to the private constructor. If any child is absent it throws rather than
 * returning a partly filled object, so every public field is set once and is never null
 * afterwards.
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

public final class ItemIngoingFileMessageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomLayoutTopMargin;

  @NonNull
  public final LinearLayout bubble;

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
  public final TextView messageItemTitle;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView newMessageLabel;

  /**
   * Typed as plain View, so bind accepts whatever widget carries this ID, and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View newMessageLine;

  @NonNull
  public final View newMessageLineSpacing;

  @NonNull
  public final RecyclerView rvChannelIndicators;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ItemIngoingFileMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull LinearLayout bubble,
      @NonNull ImageView fileImage, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView fileStatus, @NonNull LinearLayout messageContent,
      @NonNull TextView messageItemTitle, @NonNull TextView messageTime,
      @NonNull TextView newMessageLabel, @NonNull View newMessageLine,
      @NonNull View newMessageLineSpacing, @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileStatus = fileStatus;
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
  public static ItemIngoingFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngoingFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params for
    // the root from parent without attaching it. The call therefore returns the layout root rather
    // than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_ingoing_file_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true a parent must be supplied, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a layout mismatch is reported only once the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemIngoingFileMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // A single break jumps past the return to the error path, with id still holding the lookup
    // that failed; reaching the return means every child was found.
    missingId: {
      // Lookups run in this fixed order. If both file_name and rvChannelIndicators are absent, the
      // exception names file_name.
      id = R.id.bottomLayoutTopMargin;
      // The generic result is cast to Space at this assignment, so a view that has this ID but is
      // of another class fails with ClassCastException rather than null.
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

      // rootView is cast only after every child is found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemIngoingFileMessageBinding((ConstraintLayout) rootView, bottomLayoutTopMargin,
          bubble, fileImage, fileName, fileSize, fileStatus, messageContent, messageItemTitle,
          messageTime, newMessageLabel, newMessageLine, newMessageLineSpacing,
          rvChannelIndicators);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so a failed bubble
    // lookup yields a name ending in id/bubble.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the layout mismatch, so callers that want to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
