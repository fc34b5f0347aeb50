/*
 * Binds the item_simple_section_header layout, whose ConstraintLayout root must contain a TextView
 * with id simpleHeaderTitle. inflate creates the tree and forwards the root to bind. bind resolves
 * that one child and returns a binding holding root and title, or throws NullPointerException
 * naming id/simpleHeaderTitle when it is absent.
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

public final class ItemSimpleSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView simpleHeaderTitle;

  private ItemSimpleSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView simpleHeaderTitle) {
    this.rootView = rootView;
    this.simpleHeaderTitle = simpleHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_simple_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.simpleHeaderTitle;
      TextView simpleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleHeaderTitle == null) {
        break missingId;
      }

      // The cast runs only after the title is found, so a root of the wrong type that does contain
      // the title fails here with ClassCastException.
      return new ItemSimpleSectionHeaderBinding((ConstraintLayout) rootView, simpleHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
