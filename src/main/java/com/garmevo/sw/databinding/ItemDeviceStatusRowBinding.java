/*
 * Binds the item_device_status_row layout, a status row whose seventeen required children form
 * several groups: a connection icon, a firmware-update group with a Material circular progress
 * indicator, a sending group with a progress bar, a sleep group, and title and subtitle texts
 * positioned by three guidelines. The inflate overloads build the view tree from the layout and
 * pass its root to bind. bind resolves every child by id in a fixed order and stops at the first
 * that is absent. It builds the holder only when all seventeen are present; otherwise it throws a
 * NullPointerException naming that id. The groups are siblings under the root, so a caller can
 * show or hide one through its layout field and leave the others alone. Every field points into
 * the same tree that getRoot returns.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garmevo.sw.R;

public final class ItemDeviceStatusRowBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the row; private and exposed only via getRoot, while each child is a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectionStateIcon;

  /**
   * Container for the firmware-update views; a nested ConstraintLayout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout firmwareUpdateLayout;

  /**
   * Material CircularProgressIndicator; a layout edit that swaps it for a plain ProgressBar would
   * no longer match this field's type.
   */
  @NonNull
  public final CircularProgressIndicator firmwareUpdateProgressBar;

  @NonNull
  public final TextView firmwareUpdatingText;

  @NonNull
  public final ProgressBar rightIconSending;

  /**
   * A text view whose field name is sending; inside the row it is found by R.id.sending like any
   * other child.
   */
  @NonNull
  public final TextView sending;

  /**
   * LinearLayout holding the sending views; it is looked up by id like the other children.
   */
  @NonNull
  public final LinearLayout sendingLayout;

  @NonNull
  public final ImageView sleepImage;

  /**
   * Nested ConstraintLayout for the sleep group; sleepImage, sleepText and sleepTitle are separate
   * fields, resolved on their own.
   */
  @NonNull
  public final ConstraintLayout sleepLayout;

  @NonNull
  public final TextView sleepText;

  @NonNull
  public final TextView sleepTitle;

  /**
   * startGuide, subtitleBottom and subtitleTop are Guidelines: they draw nothing and only position
   * other views, but bind still requires each one.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline subtitleBottom;

  @NonNull
  public final Guideline subtitleTop;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView textSeparator;

  @NonNull
  public final TextView titleView;

  /**
   * Private, with bind as its only caller; every argument comes from a lookup that returned a
   * view, so no field is null.
   */
  private ItemDeviceStatusRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectionStateIcon, @NonNull ConstraintLayout firmwareUpdateLayout,
      @NonNull CircularProgressIndicator firmwareUpdateProgressBar,
      @NonNull TextView firmwareUpdatingText, @NonNull ProgressBar rightIconSending,
      @NonNull TextView sending, @NonNull LinearLayout sendingLayout,
      @NonNull ImageView sleepImage, @NonNull ConstraintLayout sleepLayout,
      @NonNull TextView sleepText, @NonNull TextView sleepTitle, @NonNull Guideline startGuide,
      @NonNull Guideline subtitleBottom, @NonNull Guideline subtitleTop,
      @NonNull TextView subtitleView, @NonNull TextView textSeparator,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.connectionStateIcon = connectionStateIcon;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.firmwareUpdateProgressBar = firmwareUpdateProgressBar;
    this.firmwareUpdatingText = firmwareUpdatingText;
    this.rightIconSending = rightIconSending;
    this.sending = sending;
    this.sendingLayout = sendingLayout;
    this.sleepImage = sleepImage;
    this.sleepLayout = sleepLayout;
    this.sleepText = sleepText;
    this.sleepTitle = sleepTitle;
    this.startGuide = startGuide;
    this.subtitleBottom = subtitleBottom;
    this.subtitleTop = subtitleTop;
    this.subtitleView = subtitleView;
    this.textSeparator = textSeparator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never attaches here, so the inflater returns
    // the row root rather than the parent. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_device_status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceStatusRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Seventeen lookups run in this fixed order; if several views are absent, only the first in
    // this sequence is reported.
    missingId: {
      id = R.id.connectionStateIcon;
      ImageView connectionStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionStateIcon == null) {
        break missingId;
      }

      id = R.id.firmwareUpdateLayout;
      // Nested layouts are found by id under the root like leaf views; a match on the root itself
      // does not count.
      ConstraintLayout firmwareUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateLayout == null) {
        break missingId;
      }

      id = R.id.firmwareUpdateProgressBar;
      // The lookup result is assigned to the Material indicator type, so the view with this id
      // must be that type for the assignment to hold.
      CircularProgressIndicator firmwareUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.firmwareUpdatingText;
      TextView firmwareUpdatingText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdatingText == null) {
        break missingId;
      }

      id = R.id.rightIconSending;
      ProgressBar rightIconSending = ViewBindings.findChildViewById(rootView, id);
      if (rightIconSending == null) {
        break missingId;
      }

      id = R.id.sending;
      TextView sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.sendingLayout;
      LinearLayout sendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendingLayout == null) {
        break missingId;
      }

      id = R.id.sleepImage;
      ImageView sleepImage = ViewBindings.findChildViewById(rootView, id);
      if (sleepImage == null) {
        break missingId;
      }

      id = R.id.sleepLayout;
      ConstraintLayout sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleepText;
      TextView sleepText = ViewBindings.findChildViewById(rootView, id);
      if (sleepText == null) {
        break missingId;
      }

      id = R.id.sleepTitle;
      TextView sleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitle == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.subtitleBottom;
      Guideline subtitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBottom == null) {
        break missingId;
      }

      id = R.id.subtitleTop;
      Guideline subtitleTop = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTop == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.textSeparator;
      TextView textSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator == null) {
        break missingId;
      }

      // titleView is checked last. An absent title surfaces only if all sixteen earlier lookups
      // succeed.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if it is not, this cast throws ClassCastException
      // even after all seventeen children were found.
      return new ItemDeviceStatusRowBinding((ConstraintLayout) rootView, connectionStateIcon,
          firmwareUpdateLayout, firmwareUpdateProgressBar, firmwareUpdatingText, rightIconSending,
          sending, sendingLayout, sleepImage, sleepLayout, sleepText, sleepTitle, startGuide,
          subtitleBottom, subtitleTop, subtitleView, textSeparator, titleView);
    }
    // id still holds the failed lookup's id. For example, if sleepLayout and titleView are both
    // absent, the first eight lookups pass, the ninth breaks out, and the message names
    // sleepLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
