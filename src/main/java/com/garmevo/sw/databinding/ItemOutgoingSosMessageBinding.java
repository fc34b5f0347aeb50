/*
 * Inflates the item_outgoing_sos_message layout and holds typed references to its ConstraintLayout
 * root and eight named children, one of which is wrapped in its own RetryMessageLayoutBinding.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and builds
 * the instance only when every lookup succeeds, so a constructed binding never holds a null view.
 * Callers either inflate a fresh tree or call bind on a tree that is already inflated, then read
 * the public final fields, which are set once and never change.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemOutgoingSosMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as a ConstraintLayout. bind casts the
   * passed view to this type, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomLayoutTopMargin;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ImageView calloutLayoutIcon;

  @NonNull
  public final TextView calloutLayoutText;

  @NonNull
  public final LinearLayout defaultCalloutLayout;

  /**
   * Wraps the included retry layout instead of holding a bare view, so that layout's own children
   * are reached through this nested binding.
   */
  @NonNull
  public final RetryMessageLayoutBinding layoutMessagesError;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RecyclerView rvChannelIndicators;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemOutgoingSosMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull ConstraintLayout bubble,
      @NonNull ImageView calloutLayoutIcon, @NonNull TextView calloutLayoutText,
      @NonNull LinearLayout defaultCalloutLayout, @NonNull RetryMessageLayoutBinding layoutMessagesError,
      @NonNull TextView messageTime, @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.calloutLayoutIcon = calloutLayoutIcon;
    this.calloutLayoutText = calloutLayoutText;
    this.defaultCalloutLayout = defaultCalloutLayout;
    this.layoutMessagesError = layoutMessagesError;
    this.messageTime = messageTime;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  /**
   * Returns the same root instance on every call; this is the view to hand to a parent or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutgoingSosMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutgoingSosMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params built for that
    // parent while attaching is left to the explicit addView below. As a result, bind always
    // receives the inflated root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_outgoing_sos_message, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingSosMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, and falling out of the block is the only way to reach the throw below. A full
    // pass returns from inside.
    missingId: {
      id = R.id.bottomLayoutTopMargin;
      Space bottomLayoutTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutTopMargin == null) {
        break missingId;
      }

      id = R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.calloutLayoutIcon;
      ImageView calloutLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (calloutLayoutIcon == null) {
        break missingId;
      }

      id = R.id.calloutLayoutText;
      TextView calloutLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (calloutLayoutText == null) {
        break missingId;
      }

      id = R.id.defaultCalloutLayout;
      LinearLayout defaultCalloutLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultCalloutLayout == null) {
        break missingId;
      }

      id = R.id.layoutMessagesError;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested bind in the next step.
      View layoutMessagesError = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesError == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any failure inside
      // it propagates out before the remaining lookups run.
      RetryMessageLayoutBinding binding_layoutMessagesError = RetryMessageLayoutBinding.bind(layoutMessagesError);

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.rvChannelIndicators;
      RecyclerView rvChannelIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIndicators == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemOutgoingSosMessageBinding((ConstraintLayout) rootView, bottomLayoutTopMargin,
          bubble, calloutLayoutIcon, calloutLayoutText, defaultCalloutLayout,
          binding_layoutMessagesError, messageTime, rvChannelIndicators);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If
    // messageTime were absent, for example, the six earlier lookups succeed, id is left at
    // R.id.messageTime, and the message ends with id/messageTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
