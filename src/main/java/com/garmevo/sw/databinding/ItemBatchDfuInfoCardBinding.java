/*
 * Gives typed fields for the item_batch_dfu_info_card layout: a title, two messages, a start
 * button and two LinearLayout containers. inflate builds the tree and defers to bind, which
 * resolves the six ids in a fixed order and throws on the first one missing. The private
 * constructor runs only when all six are found. The binding holds the found references and no
 * other state.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemBatchDfuInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout. bind assigns the generic lookup result to this type, so a view of
   * another class with this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout batchFirmwareInfoDetailText;

  @NonNull
  public final TextView batchFirmwareInfoMessage;

  @NonNull
  public final TextView batchFirmwareInfoSecondaryMessage;

  @NonNull
  public final TextView batchFirmwareInfoTitle;

  /**
   * Also a LinearLayout container; of the six views, only batchFirmwareStartButton is typed as a
   * Button.
   */
  @NonNull
  public final LinearLayout batchFirmwareMoreInfoButton;

  @NonNull
  public final Button batchFirmwareStartButton;

  /**
   * Private, so only bind creates instances, and only after verifying all six views.
   */
  private ItemBatchDfuInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout batchFirmwareInfoDetailText,
      @NonNull TextView batchFirmwareInfoMessage,
      @NonNull TextView batchFirmwareInfoSecondaryMessage,
      @NonNull TextView batchFirmwareInfoTitle, @NonNull LinearLayout batchFirmwareMoreInfoButton,
      @NonNull Button batchFirmwareStartButton) {
    this.rootView = rootView;
    this.batchFirmwareInfoDetailText = batchFirmwareInfoDetailText;
    this.batchFirmwareInfoMessage = batchFirmwareInfoMessage;
    this.batchFirmwareInfoSecondaryMessage = batchFirmwareInfoSecondaryMessage;
    this.batchFirmwareInfoTitle = batchFirmwareInfoTitle;
    this.batchFirmwareMoreInfoButton = batchFirmwareMoreInfoButton;
    this.batchFirmwareStartButton = batchFirmwareStartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchDfuInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchDfuInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the card root that bind expects.
    View root = inflater.inflate(R.layout.item_batch_dfu_info_card, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchDfuInfoCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Search order matches the fields: detail text, message, secondary message, title, more-info,
    // start button. If only the start button is absent, five lookups succeed and the message
    // reports the name of R.id.batchFirmwareStartButton.
    missingId: {
      id = R.id.batchFirmwareInfoDetailText;
      LinearLayout batchFirmwareInfoDetailText = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareInfoDetailText == null) {
        break missingId;
      }

      id = R.id.batchFirmwareInfoMessage;
      TextView batchFirmwareInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareInfoMessage == null) {
        break missingId;
      }

      id = R.id.batchFirmwareInfoSecondaryMessage;
      TextView batchFirmwareInfoSecondaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareInfoSecondaryMessage == null) {
        break missingId;
      }

      id = R.id.batchFirmwareInfoTitle;
      TextView batchFirmwareInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareInfoTitle == null) {
        break missingId;
      }

      id = R.id.batchFirmwareMoreInfoButton;
      LinearLayout batchFirmwareMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.batchFirmwareStartButton;
      Button batchFirmwareStartButton = ViewBindings.findChildViewById(rootView, id);
      if (batchFirmwareStartButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemBatchDfuInfoCardBinding((ConstraintLayout) rootView,
          batchFirmwareInfoDetailText, batchFirmwareInfoMessage,
          batchFirmwareInfoSecondaryMessage, batchFirmwareInfoTitle, batchFirmwareMoreInfoButton,
          batchFirmwareStartButton);
    }
    // Only a break reaches here, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
