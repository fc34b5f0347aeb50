/*
 * Binds the item_checkpoint_header layout to four required TextView fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks each text view up by ID
 * and returns a binding only when all four are present. A missing view stops the lookup at once
 * and raises an exception naming its resource ID. The instance only carries the final view
 * references.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemCheckpointHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top view must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, reached only from bind once every lookup has succeeded.
   */
  private ItemCheckpointHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView detailTextView,
      @NonNull TextView rightTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.detailTextView = detailTextView;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemCheckpointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so layout parameters come from the parent, then attaches only on request; a
   * null parent with true fails in addView.
   */
  @NonNull
  public static ItemCheckpointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkpoint_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckpointHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The layout IDs use underscores while the fields use camelCase, so renaming an ID in the
    // layout means updating the matching R.id reference here.
    missingId: {
      id = R.id.content_text_view;
      // Returns null when no descendant of rootView has this ID, which sends control to the error
      // report.
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.detail_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four text views were found.
      return new ItemCheckpointHeaderBinding((ConstraintLayout) rootView, contentTextView,
          detailTextView, rightTextView, titleTextView);
    }
    // For example, if right_text_view is absent, id holds R.id.right_text_view, and that full
    // resource name is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
