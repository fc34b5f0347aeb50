/*
 * Builds the item_device_settings row and gives typed access to its nine named children: a
 * progress bar, a guideline, a nested layout, three text views, two images and a timestamp text.
 * The inflate overloads create the tree from the layout resource and pass its root to bind. bind
 * looks up each child by id, one after another, and stops at the first that is absent. Only when
 * all nine are found does it cast the root to ConstraintLayout and build the holder. Otherwise it
 * throws a NullPointerException whose message names the id that failed, so a layout edit that
 * drops or renames a view shows up at bind time rather than later as a null field.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemDeviceSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated row; getRoot is the only way out for it, while the children are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar connectingProgressBar;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, but it is
   * still required here and must be present by id.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView hotspotTitle;

  /**
   * A nested ConstraintLayout inside the root. It is a different view from rootView, so layout
   * changes to it do not touch the root's own constraints.
   */
  @NonNull
  public final ConstraintLayout peripheralDetailsLayout;

  @NonNull
  public final TextView peripheralTitle;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView rightSingleLineImage;

  @NonNull
  public final TextView rightSingleLineText;

  @NonNull
  public final TextView timestamp;

  /**
   * Private constructor: bind is the only caller, and it passes a view for each parameter only
   * after that view's lookup succeeded.
   */
  private ItemDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar connectingProgressBar, @NonNull Guideline endGuideline,
      @NonNull TextView hotspotTitle, @NonNull ConstraintLayout peripheralDetailsLayout,
      @NonNull TextView peripheralTitle, @NonNull ImageView refreshImage,
      @NonNull ImageView rightSingleLineImage, @NonNull TextView rightSingleLineText,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.connectingProgressBar = connectingProgressBar;
    this.endGuideline = endGuideline;
    this.hotspotTitle = hotspotTitle;
    this.peripheralDetailsLayout = peripheralDetailsLayout;
    this.peripheralTitle = peripheralTitle;
    this.refreshImage = refreshImage;
    this.rightSingleLineImage = rightSingleLineImage;
    this.rightSingleLineText = rightSingleLineText;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root has no
    // container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the row root rather than the parent. The
    // parent is used only for layout params, and attaching is done just below. A true
    // attachToParent requires a non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_device_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins, so the order decides which id the
      // error names when more than one view is absent.
      id = R.id.connectingProgressBar;
      ProgressBar connectingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgressBar == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.hotspotTitle;
      TextView hotspotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotTitle == null) {
        break missingId;
      }

      id = R.id.peripheralDetailsLayout;
      // findChildViewById searches below rootView, so this finds the nested layout by id rather
      // than returning the root itself.
      ConstraintLayout peripheralDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (peripheralDetailsLayout == null) {
        break missingId;
      }

      id = R.id.peripheralTitle;
      TextView peripheralTitle = ViewBindings.findChildViewById(rootView, id);
      if (peripheralTitle == null) {
        break missingId;
      }

      id = R.id.refreshImage;
      ImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.rightSingleLineImage;
      ImageView rightSingleLineImage = ViewBindings.findChildViewById(rootView, id);
      if (rightSingleLineImage == null) {
        break missingId;
      }

      id = R.id.rightSingleLineText;
      TextView rightSingleLineText = ViewBindings.findChildViewById(rootView, id);
      if (rightSingleLineText == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The cast holds only when the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is raised after all nine lookups have passed.
      return new ItemDeviceSettingsBinding((ConstraintLayout) rootView, connectingProgressBar,
          endGuideline, hotspotTitle, peripheralDetailsLayout, peripheralTitle, refreshImage,
          rightSingleLineImage, rightSingleLineText, timestamp);
    }
    // id still holds the failed lookup's id. For example, if refreshImage and timestamp are both
    // absent, the first five lookups pass, the break comes at refreshImage, and the message names
    // that id, not timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
