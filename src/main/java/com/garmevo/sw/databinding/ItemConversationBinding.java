/*
 * Binds the item_conversation layout to eleven required views under a ConstraintLayout root,
 * including Guideline and Barrier layout helpers. Callers inflate through either overload, both
 * ending in bind, or call bind on an existing root. bind resolves the views one by one in a fixed
 * order, and the first one missing aborts the process with an exception naming its ID. The binding
 * holds only final references to those views.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * The card's top view; bind requires it to be a ConstraintLayout and casts accordingly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline conversationEndGuide;

  /**
   * Held as a Barrier, as its lookup below shows, so it has the Barrier API rather than a
   * Guideline's.
   */
  @NonNull
  public final Barrier conversationStartGuideline;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView pointInfoTitle;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView timestampTextView;

  /**
   * Barriers and guidelines only position other children, but each is looked up and must exist in
   * the layout like the drawn views.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Held as a plain View, so only the View API is available on it.
   */
  @NonNull
  public final View unreadCircle;

  /**
   * Private; bind passes all eleven views here only after checking each one for null.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull CheckBox checkBox, @NonNull Guideline conversationEndGuide,
      @NonNull Barrier conversationStartGuideline, @NonNull TextView detailTextView,
      @NonNull TextView pointInfoTitle, @NonNull Guideline startGuide,
      @NonNull TextView timestampTextView, @NonNull Barrier titleBarrier,
      @NonNull ImageView titleIcon, @NonNull View unreadCircle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkBox = checkBox;
    this.conversationEndGuide = conversationEndGuide;
    this.conversationStartGuideline = conversationStartGuideline;
    this.detailTextView = detailTextView;
    this.pointInfoTitle = pointInfoTitle;
    this.startGuide = startGuide;
    this.timestampTextView = timestampTextView;
    this.titleBarrier = titleBarrier;
    this.titleIcon = titleIcon;
    this.unreadCircle = unreadCircle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build fitting layout parameters; attaching is done separately so the
    // binding code controls it.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A null parent combined with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.arrow;
      // ViewBindings.findChildViewById looks among rootView's descendants and returns null when
      // the ID is absent, without throwing.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.conversationEndGuide;
      Guideline conversationEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (conversationEndGuide == null) {
        break missingId;
      }

      id = R.id.conversationStartGuideline;
      // The lookup result is assigned as a Barrier, so the view with this ID must be a Barrier.
      Barrier conversationStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (conversationStartGuideline == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.pointInfoTitle;
      TextView pointInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointInfoTitle == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.timestampTextView;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.unreadCircle;
      View unreadCircle = ViewBindings.findChildViewById(rootView, id);
      if (unreadCircle == null) {
        break missingId;
      }

      // All eleven views were found; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, arrow, checkBox,
          conversationEndGuide, conversationStartGuideline, detailTextView, pointInfoTitle,
          startGuide, timestampTextView, titleBarrier, titleIcon, unreadCircle);
    }
    // Lookups stop at the first failure. For example, if checkBox and unreadCircle are both
    // absent, only R.id.checkBox appears in the message, and unreadCircle is reported only after
    // checkBox is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
