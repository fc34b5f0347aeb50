/*
 * Binds the item_route_name layout, whose LinearLayout root must contain a child of the app's
 * TextField type with id routeNameTextField. inflate creates the tree and hands its root to bind.
 * bind resolves the single child and either returns a binding with both references set or throws
 * NullPointerException naming the missing id.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;
import com.garmevo.sw.ui.TextField;

public final class ItemRouteNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextField routeNameTextField;

  private ItemRouteNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextField routeNameTextField) {
    this.rootView = rootView;
    this.routeNameTextField = routeNameTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching separately keeps the inflated root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.item_route_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With one lookup, the reported name can only end in id/routeNameTextField. A root that is
      // not a LinearLayout passes this lookup and then fails at the cast with ClassCastException.
      id = R.id.routeNameTextField;
      TextField routeNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (routeNameTextField == null) {
        break missingId;
      }

      return new ItemRouteNameBinding((LinearLayout) rootView, routeNameTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
