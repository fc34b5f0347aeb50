/*
 * Holds typed references to the three text views of one item_text_only row, whose root is a
 * RelativeLayout. Inflation always goes through bind, which resolves the views by id in a fixed
 * order. It returns a binding only when all three are found; otherwise it throws an exception
 * naming the first id that was absent.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * The root type, and therefore the return type of getRoot, is RelativeLayout, so callers get it
 * without casting.
 */
public final class ItemTextOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textItemRightView;

  @NonNull
  public final TextView textItemSubtitleView;

  @NonNull
  public final TextView textItemTitleView;

  private ItemTextOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textItemRightView, @NonNull TextView textItemSubtitleView,
      @NonNull TextView textItemTitleView) {
    this.rootView = rootView;
    this.textItemRightView = textItemRightView;
    this.textItemSubtitleView = textItemSubtitleView;
    this.textItemTitleView = textItemTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can derive fitting layout params; adding the
    // view is left to the explicit check below.
    View root = inflater.inflate(R.layout.item_text_only, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws, since addView needs an
      // instance.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextOnlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are absent: with
      // both subtitle and title missing, the block exits at the subtitle and the message names
      // textItemSubtitleView.
      id = R.id.textItemRightView;
      TextView textItemRightView = ViewBindings.findChildViewById(rootView, id);
      if (textItemRightView == null) {
        break missingId;
      }

      id = R.id.textItemSubtitleView;
      TextView textItemSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (textItemSubtitleView == null) {
        break missingId;
      }

      id = R.id.textItemTitleView;
      TextView textItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitleView == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new ItemTextOnlyBinding((RelativeLayout) rootView, textItemRightView,
          textItemSubtitleView, textItemTitleView);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
