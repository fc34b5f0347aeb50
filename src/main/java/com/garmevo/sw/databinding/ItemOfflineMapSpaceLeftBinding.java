/*
 * Gives typed access to the views of the item_offline_map_space_left layout: an info icon, a note
 * title and message, and a plain View used as a tooltip background. Both inflate overloads create
 * the layout and end in bind. bind checks the four children in order and builds the binding only
 * when all of them exist. The fields are final, so a binding never points at a different view
 * tree.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemOfflineMapSpaceLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView noteMessage;

  @NonNull
  public final TextView noteTitle;

  /**
   * Typed only as View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View tooltipBackground;

  private ItemOfflineMapSpaceLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIcon, @NonNull TextView noteMessage, @NonNull TextView noteTitle,
      @NonNull View tooltipBackground) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.noteMessage = noteMessage;
    this.noteTitle = noteTitle;
    this.tooltipBackground = tooltipBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMapSpaceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMapSpaceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches manually afterwards. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_offline_map_space_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMapSpaceLeftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // For example, with noteMessage and tooltipBackground both missing, the second lookup breaks
    // out, and noteMessage is the id reported.
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.noteMessage;
      TextView noteMessage = ViewBindings.findChildViewById(rootView, id);
      if (noteMessage == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tooltipBackground;
      View tooltipBackground = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBackground == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new ItemOfflineMapSpaceLeftBinding((ConstraintLayout) rootView, infoIcon, noteMessage,
          noteTitle, tooltipBackground);
    }
    // The name has package:type/entry form, for example com.garmevo.sw:id/noteTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
