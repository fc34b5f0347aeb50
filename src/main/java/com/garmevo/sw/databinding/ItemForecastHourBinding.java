/*
 * Binds an inflated item_forecast_hour layout, rooted at a LinearLayout, to four final fields for
 * the hour, icon, precipitation and temperature views. The inflate overloads create the view and
 * delegate to bind. bind checks the four ids in order and either returns a complete binding or
 * throws a NullPointerException naming the first missing one.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemForecastHourBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView precipitationText;

  @NonNull
  public final TextView temperatureText;

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private ItemForecastHourBinding(@NonNull LinearLayout rootView, @NonNull TextView hourText,
      @NonNull ImageView iconImageView, @NonNull TextView precipitationText,
      @NonNull TextView temperatureText) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.iconImageView = iconImageView;
    this.precipitationText = precipitationText;
    this.temperatureText = temperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastHourBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated without a parent keeps no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's root instead of the parent; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_forecast_hour, parent, false);
    // A true attachToParent with a null parent fails here, because the view is added by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemForecastHourBinding.bind(root);
  }

  /**
   * Because lookups stop at the first null, missing hourText and temperatureText together report
   * hourText only.
   */
  @NonNull
  public static ItemForecastHourBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.precipitationText;
      TextView precipitationText = ViewBindings.findChildViewById(rootView, id);
      if (precipitationText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // bind requires a LinearLayout root; a different type throws ClassCastException at this
      // cast.
      return new ItemForecastHourBinding((LinearLayout) rootView, hourText, iconImageView,
          precipitationText, temperatureText);
    }
    // A missing temperatureText yields "Missing required view with ID:
    // com.garmevo.sw:id/temperatureText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
