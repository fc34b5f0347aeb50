/*
 * Binds the activity_batch_firmware_update layout: a ConstraintLayout root holding a banner with
 * icon and text fields, a list, a scanning text view, scan and install buttons, a bottom bar with
 * its separator, and an included toolbar. inflate creates the tree and hands it to bind. bind
 * looks up ten child views by id in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityBatchFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batchFirmwareBannerIcon;

  @NonNull
  public final TextView batchFirmwareBannerText;

  @NonNull
  public final Button batchFirmwareInstallButton;

  @NonNull
  public final Button batchFirmwareScanButton;

  @NonNull
  public final ConstraintLayout batchFirmwareUpdateBanner;

  @NonNull
  public final RecyclerView batchFirmwareUpdateListView;

  @NonNull
  public final TextView batchFirmwareUpdateScanningView;

  /**
   * An included layout, so it is held as its own binding rather than as a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding batchFirmwareUpdateToolbar;

  @NonNull
  public final ConstraintLayout batchInstallBottomBar;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View batchInstallBottomBarTopSeparator;

  private ActivityBatchFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batchFirmwareBannerIcon, @NonNull TextView batchFirmwareBannerText,
      @NonNull Button batchFirmwareInstallButton, @NonNull Button batchFirmwareScanButton,
      @NonNull ConstraintLayout batchFirmwareUpdateBanner,
      @NonNull RecyclerView batchFirmwareUpdateListView,
      @NonNull TextView batchFirmwareUpdateScanningView,
      @NonNull LayoutToolbarBinding batchFirmwareUpdateToolbar,
      @NonNull ConstraintLayout batchInstallBottomBar,
      @NonNull View batchInstallBottomBarTopSeparator) {
    this.rootView = rootView;
    this.batchFirmwareBannerIcon = batchFirmwareBannerIcon;
    this.batchFirmwareBannerText = batchFirmwareBannerText;
    this.batchFirmwareInstallButton = batchFirmwareInstallButton;
    this.batchFirmwareScanButton = batchFirmwareScanButton;
    this.batchFirmwareUpdateBanner = batchFirmwareUpdateBanner;
    this.batchFirmwareUpdateListView = batchFirmwareUpdateListView;
    this.batchFirmwareUpdateScanningView = batchFirmwareUpdateScanningView;
    this.batchFirmwareUpdateToolbar = batchFirmwareUpdateToolbar;
    this.batchInstallBottomBar = batchInstallBottomBar;
    this.batchInstallBottomBarTopSeparator = batchInstallBottomBarTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, because inflating with attach true would return the
    // parent instead of this layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that was missing.
    // findChildViewById searches the root's descendants, not the root itself. The views are
    // searched in the order of the fields, so the earliest missing one in this sequence is the one
    // reported.
    missingId: {
      id = R.id.batchFirmwareBannerIcon;
      ImageView batchFirmwareBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareBannerIcon == null) {
        break missingId;
      }

      id = R.id.batchFirmwareBannerText;
      TextView batchFirmwareBannerText = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareBannerText == null) {
        break missingId;
      }

      id = R.id.batchFirmwareInstallButton;
      Button batchFirmwareInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareInstallButton == null) {
        break missingId;
      }

      id = R.id.batchFirmwareScanButton;
      Button batchFirmwareScanButton = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareScanButton == null) {
        break missingId;
      }

      id = R.id.batchFirmwareUpdateBanner;
      ConstraintLayout batchFirmwareUpdateBanner = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareUpdateBanner == null) {
        break missingId;
      }

      id = R.id.batchFirmwareUpdateListView;
      RecyclerView batchFirmwareUpdateListView = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareUpdateListView == null) {
        break missingId;
      }

      id = R.id.batchFirmwareUpdateScanningView;
      TextView batchFirmwareUpdateScanningView = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareUpdateScanningView == null) {
        break missingId;
      }

      id = R.id.batchFirmwareUpdateToolbar;
      // The toolbar is found as a plain View and then passed to LayoutToolbarBinding.bind, whose
      // own lookups run before the bottom bar and separator are searched.
      View batchFirmwareUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareUpdateToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_batchFirmwareUpdateToolbar = LayoutToolbarBinding.bind(batchFirmwareUpdateToolbar);

      id = R.id.batchInstallBottomBar;
      ConstraintLayout batchInstallBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (batchInstallBottomBar == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor call means all ten ids were present.
      id = R.id.batchInstallBottomBarTopSeparator;
      View batchInstallBottomBarTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (batchInstallBottomBarTopSeparator == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the toolbar is passed as its
      // binding; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBatchFirmwareUpdateBinding((ConstraintLayout) rootView,
          batchFirmwareBannerIcon, batchFirmwareBannerText, batchFirmwareInstallButton,
          batchFirmwareScanButton, batchFirmwareUpdateBanner, batchFirmwareUpdateListView,
          batchFirmwareUpdateScanningView, binding_batchFirmwareUpdateToolbar,
          batchInstallBottomBar, batchInstallBottomBarTopSeparator);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.garmevo.sw:id/batchInstallBottomBar" when the bottom bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
