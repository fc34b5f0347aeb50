/*
 * Binds the retry_message_layout layout, a ConstraintLayout root with one required TextView,
 * tvSubMessageText. inflate builds the view tree, optionally attaches it, and passes it to bind.
 * bind returns the holder only if that TextView is found beneath the root.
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

public final class RetryMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubMessageText;

  private RetryMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubMessageText) {
    this.rootView = rootView;
    this.tvSubMessageText = tvSubMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retry_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvSubMessageText;
      // If this lookup returns null, control leaves the labelled block with id still set. The code
      // after the block turns that id into its resource name for the exception message.
      TextView tvSubMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessageText == null) {
        break missingId;
      }

      return new RetryMessageLayoutBinding((ConstraintLayout) rootView, tvSubMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
