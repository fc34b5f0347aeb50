/*
 * Binds the activity_biometrics layout: a LinearLayout root whose bound children are all included
 * layouts, a toolbar and seven cards, each wrapped in its own generated binding. inflate creates
 * the view tree and passes it to bind. bind finds each include by id, binds it at once, and throws
 * a NullPointerException naming the first id it cannot find.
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

public final class ActivityBiometricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is a nested binding; this class exposes no plain views of its own.
   */
  @NonNull
  public final LayoutToolbarBinding biometricsToolbar;

  /**
   * The breathing-rate, core-temperature and heart-rate cards share ItemBiometricCardBinding; each
   * field is a separate instance bound to its own include.
   */
  @NonNull
  public final ItemBiometricCardBinding breathingRateCard;

  @NonNull
  public final ItemCoordinateCardBinding coordinateCard;

  @NonNull
  public final ItemBiometricCardBinding coreTemperatureCard;

  @NonNull
  public final ItemBiometricCardBinding heartRateCard;

  /**
   * The name and timestamp cards share ItemMultilineCardRowBinding, each bound to a different
   * include.
   */
  @NonNull
  public final ItemMultilineCardRowBinding nameCard;

  @NonNull
  public final ItemBiometricPostureCardBinding postureCard;

  @NonNull
  public final ItemMultilineCardRowBinding timestampCard;

  /**
   * Private; only bind calls it, and only once all eight includes have been found and bound.
   */
  private ActivityBiometricsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding biometricsToolbar,
      @NonNull ItemBiometricCardBinding breathingRateCard,
      @NonNull ItemCoordinateCardBinding coordinateCard,
      @NonNull ItemBiometricCardBinding coreTemperatureCard,
      @NonNull ItemBiometricCardBinding heartRateCard,
      @NonNull ItemMultilineCardRowBinding nameCard,
      @NonNull ItemBiometricPostureCardBinding postureCard,
      @NonNull ItemMultilineCardRowBinding timestampCard) {
    this.rootView = rootView;
    this.biometricsToolbar = biometricsToolbar;
    this.breathingRateCard = breathingRateCard;
    this.coordinateCard = coordinateCard;
    this.coreTemperatureCard = coreTemperatureCard;
    this.heartRateCard = heartRateCard;
    this.nameCard = nameCard;
    this.postureCard = postureCard;
    this.timestampCard = timestampCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so that bind gets the layout root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_biometrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight steps sets id, finds the include among the root's descendants, and binds
    // it before the next lookup. A nested bind therefore runs before later ids are checked; for
    // example, the toolbar's binding is built before breathingRateCard is searched.
    missingId: {
      id = R.id.biometricsToolbar;
      View biometricsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (biometricsToolbar == null) {
        break missingId;
      }
      // The nested bind receives the include's root view, so the card and toolbar bindings look up
      // their own children inside that subtree.
      LayoutToolbarBinding binding_biometricsToolbar = LayoutToolbarBinding.bind(biometricsToolbar);

      id = R.id.breathingRateCard;
      View breathingRateCard = ViewBindings.findChildViewById(rootView, id);
      if (breathingRateCard == null) {
        break missingId;
      }
      ItemBiometricCardBinding binding_breathingRateCard = ItemBiometricCardBinding.bind(breathingRateCard);

      id = R.id.coordinateCard;
      View coordinateCard = ViewBindings.findChildViewById(rootView, id);
      if (coordinateCard == null) {
        break missingId;
      }
      ItemCoordinateCardBinding binding_coordinateCard = ItemCoordinateCardBinding.bind(coordinateCard);

      id = R.id.coreTemperatureCard;
      View coreTemperatureCard = ViewBindings.findChildViewById(rootView, id);
      if (coreTemperatureCard == null) {
        break missingId;
      }
      ItemBiometricCardBinding binding_coreTemperatureCard = ItemBiometricCardBinding.bind(coreTemperatureCard);

      id = R.id.heartRateCard;
      View heartRateCard = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCard == null) {
        break missingId;
      }
      ItemBiometricCardBinding binding_heartRateCard = ItemBiometricCardBinding.bind(heartRateCard);

      id = R.id.nameCard;
      View nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }
      ItemMultilineCardRowBinding binding_nameCard = ItemMultilineCardRowBinding.bind(nameCard);

      id = R.id.postureCard;
      View postureCard = ViewBindings.findChildViewById(rootView, id);
      if (postureCard == null) {
        break missingId;
      }
      ItemBiometricPostureCardBinding binding_postureCard = ItemBiometricPostureCardBinding.bind(postureCard);

      id = R.id.timestampCard;
      View timestampCard = ViewBindings.findChildViewById(rootView, id);
      if (timestampCard == null) {
        break missingId;
      }
      ItemMultilineCardRowBinding binding_timestampCard = ItemMultilineCardRowBinding.bind(timestampCard);

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityBiometricsBinding((LinearLayout) rootView, binding_biometricsToolbar,
          binding_breathingRateCard, binding_coordinateCard, binding_coreTemperatureCard,
          binding_heartRateCard, binding_nameCard, binding_postureCard, binding_timestampCard);
    }
    // id still holds the include that was absent; for example, a layout without the posture card
    // reports "com.garmevo.sw:id/postureCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
