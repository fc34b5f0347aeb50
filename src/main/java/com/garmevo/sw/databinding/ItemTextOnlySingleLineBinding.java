/*
 * Binds one item_text_only_single_line row, exposing its separator and its title text view as
 * fields. inflate builds the tree and defers to bind. bind checks the separator first, then the
 * title, and creates the binding only if both exist; a missing view leads to an exception that
 * names its id.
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

public final class ItemTextOnlySingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View textItemSeparatorView;

  /**
   * Unlike the separator, this must be a TextView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView textOnlySingleLineTitle;

  private ItemTextOnlySingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View textItemSeparatorView, @NonNull TextView textOnlySingleLineTitle) {
    this.rootView = rootView;
    this.textItemSeparatorView = textItemSeparatorView;
    this.textOnlySingleLineTitle = textOnlySingleLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlySingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlySingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to that parent
    // while leaving the decision to attach to the caller's flag.
    View root = inflater.inflate(R.layout.item_text_only_single_line, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlySingleLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.textItemSeparatorView;
      // A missing separator stops the search here, so the title is not looked up and the error
      // names textItemSeparatorView.
      View textItemSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (textItemSeparatorView == null) {
        break missingId;
      }

      id = R.id.textOnlySingleLineTitle;
      TextView textOnlySingleLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnlySingleLineTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTextOnlySingleLineBinding((ConstraintLayout) rootView, textItemSeparatorView,
          textOnlySingleLineTitle);
    }
    // getResourceName maps the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
