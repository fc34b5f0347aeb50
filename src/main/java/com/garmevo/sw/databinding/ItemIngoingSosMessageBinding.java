/*
 * Gives typed access to the child views of the item_ingoing_sos_message layout. inflate creates
 * the tree from that layout and passes the root to bind. bind resolves eleven required children by
 * ID in a fixed order and gives them to the private constructor. The IDs it shares with the other
 * incoming-message bindings are joined by three callout views. A child that cannot be found makes
 * bind throw, so no binding exists with a null field.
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

public final class ItemIngoingSosMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomLayoutTopMargin;

  @NonNull
  public final LinearLayout bubble;

  /**
   * Found by searching the whole tree under the root, like defaultCalloutLayout, so this field
   * does not show whether the icon sits inside that container.
   */
  @NonNull
  public final ImageView calloutLayoutIcon;

  @NonNull
  public final TextView calloutLayoutText;

  /**
   * Holds the container only. Its inner views are reached through their own fields, not through
   * this one.
   */
  @NonNull
  public final LinearLayout defaultCalloutLayout;

  @NonNull
  public final TextView messageItemTitle;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView newMessageLabel;

  @NonNull
  public final View newMessageLine;

  @NonNull
  public final View newMessageLineSpacing;

  @NonNull
  public final RecyclerView rvChannelIndicators;

  /**
   * Called only from bind, once all eleven lookups have returned non-null views.
   */
  private ItemIngoingSosMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomLayoutTopMargin, @NonNull LinearLayout bubble,
      @NonNull ImageView calloutLayoutIcon, @NonNull TextView calloutLayoutText,
      @NonNull LinearLayout defaultCalloutLayout, @NonNull TextView messageItemTitle,
      @NonNull TextView messageTime, @NonNull TextView newMessageLabel,
      @NonNull View newMessageLine, @NonNull View newMessageLineSpacing,
      @NonNull RecyclerView rvChannelIndicators) {
    this.rootView = rootView;
    this.bottomLayoutTopMargin = bottomLayoutTopMargin;
    this.bubble = bubble;
    this.calloutLayoutIcon = calloutLayoutIcon;
    this.calloutLayoutText = calloutLayoutText;
    this.defaultCalloutLayout = defaultCalloutLayout;
    this.messageItemTitle = messageItemTitle;
    this.messageTime = messageTime;
    this.newMessageLabel = newMessageLabel;
    this.newMessageLine = newMessageLine;
    this.newMessageLineSpacing = newMessageLineSpacing;
    this.rvChannelIndicators = rvChannelIndicators;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngoingSosMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngoingSosMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached; the optional attach happens
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_ingoing_sos_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngoingSosMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each lookup sets id first, so breaking out at any check leaves the error path the exact ID
    // that failed.
    missingId: {
      id = R.id.bottomLayoutTopMargin;
      Space bottomLayoutTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutTopMargin == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // The three callout lookups sit between bubble and messageItemTitle. If calloutLayoutText
      // and messageTime are both absent, calloutLayoutText is reported.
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

      id = R.id.messageItemTitle;
      TextView messageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.newMessageLabel;
      TextView newMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLabel == null) {
        break missingId;
      }

      id = R.id.newMessageLine;
      View newMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLine == null) {
        break missingId;
      }

      id = R.id.newMessageLineSpacing;
      View newMessageLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLineSpacing == null) {
        break missingId;
      }

      id = R.id.rvChannelIndicators;
      RecyclerView rvChannelIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIndicators == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last step and throws ClassCastException for
      // any other root class.
      return new ItemIngoingSosMessageBinding((ConstraintLayout) rootView, bottomLayoutTopMargin,
          bubble, calloutLayoutIcon, calloutLayoutText, defaultCalloutLayout, messageItemTitle,
          messageTime, newMessageLabel, newMessageLine, newMessageLineSpacing, rvChannelIndicators);
    }
    // Produces a package:type/entry name, such as one ending in id/defaultCalloutLayout, so the
    // message identifies the layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that guard against a mismatched layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
