/*
 * Wraps an inflated item_device_status_signal layout and keeps direct references to its eleven
 * named children, so callers can reach them without searching the view tree again. Both inflate
 * overloads build the tree and hand its root to bind, and bind can also be called on a view that
 * was inflated elsewhere. bind looks up each child id in a fixed order and builds the binding
 * through the private constructor. The result is all or nothing: either every child is found and a
 * binding is returned, or a NullPointerException names the first id that was missing.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemDeviceStatusSignalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and the Guidelines below are ConstraintLayout helpers that position their siblings
   * rather than show content, but they are held like any other child, so each must still exist in
   * the layout or bind fails.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Guideline bottomGuideShort;

  @NonNull
  public final Guideline bottomGuideTall;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout signalTooltip;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so within this class instances come only from bind, which has already checked every
   * argument for null before calling this.
   */
  private ItemDeviceStatusSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Guideline bottomGuideShort,
      @NonNull Guideline bottomGuideTall, @NonNull ImageView iconView, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout signalTooltip, @NonNull Guideline startGuide,
      @NonNull TextView subtitleView, @NonNull TextView tipMessage, @NonNull TextView tipTitle,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuideShort = bottomGuideShort;
    this.bottomGuideTall = bottomGuideTall;
    this.iconView = iconView;
    this.infoIcon = infoIcon;
    this.signalTooltip = signalTooltip;
    this.startGuide = startGuide;
    this.subtitleView = subtitleView;
    this.tipMessage = tipMessage;
    this.tipTitle = tipTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceStatusSignalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceStatusSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_device_status_signal, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return ItemDeviceStatusSignalBinding.bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById beneath rootView and is checked before the
   * next one runs, so the order of the blocks decides which id is reported: if both iconView and
   * titleView are absent, the error names iconView.
   */
  @NonNull
  public static ItemDeviceStatusSignalBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomGuideShort;
      Guideline bottomGuideShort = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideShort == null) {
        break missingId;
      }

      id = R.id.bottomGuideTall;
      Guideline bottomGuideTall = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideTall == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.signalTooltip;
      ConstraintLayout signalTooltip = ViewBindings.findChildViewById(rootView, id);
      if (signalTooltip == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tipMessage;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new ItemDeviceStatusSignalBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGuideShort, bottomGuideTall, iconView, infoIcon, signalTooltip, startGuide,
          subtitleView, tipMessage, tipTitle, titleView);
    }
    // getResourceName returns the package:type/entry form, so a missing tip title yields "Missing
    // required view with ID: com.garmevo.sw:id/tipTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
