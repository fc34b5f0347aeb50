/*
 * Binds an item_viewer_picker_header row, whose LinearLayout root holds a single title text view.
 * inflate builds the tree, and bind looks up the title and throws, naming its id, when it is
 * absent.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * The only construction path is bind, so the title field is non-null in any binding a caller
 * receives.
 */
public final class ItemViewerPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewerPickerHeaderTitle;

  private ItemViewerPickerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewerPickerHeaderTitle) {
    this.rootView = rootView;
    this.viewerPickerHeaderTitle = viewerPickerHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewerPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can derive layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_viewer_picker_header, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewerPickerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.viewerPickerHeaderTitle;
      // There is only one lookup, so when bind fails the message always names
      // viewerPickerHeaderTitle.
      TextView viewerPickerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewerPickerHeaderTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ItemViewerPickerHeaderBinding((LinearLayout) rootView, viewerPickerHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
