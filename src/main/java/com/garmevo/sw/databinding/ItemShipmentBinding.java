/*
 * Binds the item_shipment layout, giving typed access to its ConstraintLayout root, four TextViews
 * (content, detail, right and title) and a separator View. inflate creates the tree and forwards
 * the root to bind. bind looks up the five children by id and returns a binding only if all are
 * present; otherwise it throws NullPointerException naming the first missing one. Most field names
 * are camelCase forms of snake_case ids, while textItemSeparatorView uses the same spelling for
 * both.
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

public final class ItemShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView rightTextView;

  /**
   * Held as a plain View; only its existence under this id is required.
   */
  @NonNull
  public final View textItemSeparatorView;

  @NonNull
  public final TextView titleTextView;

  private ItemShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTextView, @NonNull TextView detailTextView,
      @NonNull TextView rightTextView, @NonNull View textItemSeparatorView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.detailTextView = detailTextView;
    this.rightTextView = rightTextView;
    this.textItemSeparatorView = textItemSeparatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately, so the root rather than
    // the parent is what gets bound.
    View root = inflater.inflate(R.layout.item_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block carries the unresolved id to the error path below, and a successful
    // pass returns from inside.
    missingId: {
      id = R.id.content_text_view;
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

      id = R.id.textItemSeparatorView;
      View textItemSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (textItemSeparatorView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemShipmentBinding((ConstraintLayout) rootView, contentTextView, detailTextView,
          rightTextView, textItemSeparatorView, titleTextView);
    }
    // If detail_text_view is absent, the content lookup passes first, id remains
    // R.id.detail_text_view, and that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
