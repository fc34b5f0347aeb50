/*
 * Holds the six named children of an inflated item_forecast_daily layout, whose root is a
 * RelativeLayout, as final fields so callers can fill in day, temperatures, precipitation and icon
 * without repeated lookups. Either inflate overload creates the tree and passes it to bind. bind
 * resolves each id in turn and throws a NullPointerException naming the first one that is missing,
 * so a returned binding always has every field set.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ItemForecastDailyBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayText;

  /**
   * Typed as LinearLayout, so the element with this id must be a LinearLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout forecastIconLayout;

  @NonNull
  public final TextView highTemperatureText;

  @NonNull
  public final TextView lowTemperatureText;

  @NonNull
  public final TextView precipitationText;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Only bind calls this, after it has confirmed that none of the arguments is null.
   */
  private ItemForecastDailyBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayText,
      @NonNull LinearLayout forecastIconLayout, @NonNull TextView highTemperatureText,
      @NonNull TextView lowTemperatureText, @NonNull TextView precipitationText,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.forecastIconLayout = forecastIconLayout;
    this.highTemperatureText = highTemperatureText;
    this.lowTemperatureText = lowTemperatureText;
    this.precipitationText = precipitationText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build matching layout params while still
    // returning the row's own root for bind.
    View root = inflater.inflate(R.layout.item_forecast_daily, parent, false);
    // The view is added manually after inflation, which requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemForecastDailyBinding.bind(root);
  }

  /**
   * Lookups run in field order, so if both dayText and weatherIcon are absent, dayText is the id
   * reported.
   */
  @NonNull
  public static ItemForecastDailyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.forecastIconLayout;
      LinearLayout forecastIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (forecastIconLayout == null) {
        break missingId;
      }

      id = R.id.highTemperatureText;
      TextView highTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (highTemperatureText == null) {
        break missingId;
      }

      id = R.id.lowTemperatureText;
      TextView lowTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (lowTemperatureText == null) {
        break missingId;
      }

      id = R.id.precipitationText;
      TextView precipitationText = ViewBindings.findChildViewById(rootView, id);
      if (precipitationText == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // all six children were found.
      return new ItemForecastDailyBinding((RelativeLayout) rootView, dayText, forecastIconLayout,
          highTemperatureText, lowTemperatureText, precipitationText, weatherIcon);
    }
    // The message carries the full resource name, for example com.garmevo.sw:id/weatherIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
