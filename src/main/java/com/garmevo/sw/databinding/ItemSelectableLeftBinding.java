/*
 * Binds the item_selectable_left layout: a ConstraintLayout root holding an ImageButton and two
 * TextViews, reached through public final fields. inflate builds the tree and hands its root to
 * bind. bind resolves the three children in a fixed order (left button, subtitle, title) and
 * constructs the binding only when all are found; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemSelectableLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton selectableItemLeftView;

  @NonNull
  public final TextView selectableItemSubtitleView;

  @NonNull
  public final TextView selectableItemTitleView;

  private ItemSelectableLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton selectableItemLeftView, @NonNull TextView selectableItemSubtitleView,
      @NonNull TextView selectableItemTitleView) {
    this.rootView = rootView;
    this.selectableItemLeftView = selectableItemLeftView;
    this.selectableItemSubtitleView = selectableItemSubtitleView;
    this.selectableItemTitleView = selectableItemTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout attributes are not applied and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable_left, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block by falling out means a lookup failed, and id then holds that
    // lookup's id.
    missingId: {
      id = R.id.selectableItemLeftView;
      ImageButton selectableItemLeftView = ViewBindings.findChildViewById(rootView, id);
      if (selectableItemLeftView == null) {
        break missingId;
      }

      id = R.id.selectableItemSubtitleView;
      TextView selectableItemSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectableItemSubtitleView == null) {
        break missingId;
      }

      id = R.id.selectableItemTitleView;
      TextView selectableItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selectableItemTitleView == null) {
        break missingId;
      }

      return new ItemSelectableLeftBinding((ConstraintLayout) rootView, selectableItemLeftView,
          selectableItemSubtitleView, selectableItemTitleView);
    }
    // For example, if only the title view is absent, the button and subtitle lookups pass, id
    // stays R.id.selectableItemTitleView, and the reported resource name ends in
    // id/selectableItemTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
