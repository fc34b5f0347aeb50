/*
 * Wraps the present forecast layout, a ConstraintLayout holding five TextViews and one ImageView.
 * Both inflate overloads end in bind, which finds all six children in a fixed order and throws on
 * the first one missing. The fields are final, so a binding always points at the views it was
 * built with.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutForecastPresentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView forecastIcon;

  @NonNull
  public final TextView forecastText;

  @NonNull
  public final TextView lastUpdatedText;

  @NonNull
  public final TextView precipitationText;

  @NonNull
  public final TextView temperatureText;

  private LayoutForecastPresentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull ImageView forecastIcon, @NonNull TextView forecastText,
      @NonNull TextView lastUpdatedText, @NonNull TextView precipitationText,
      @NonNull TextView temperatureText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.forecastIcon = forecastIcon;
    this.forecastText = forecastText;
    this.lastUpdatedText = lastUpdatedText;
    this.precipitationText = precipitationText;
    this.temperatureText = temperatureText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_forecast_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastPresentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.dateText;
      // Lookups run in the order date, icon, forecast, last updated, precipitation, temperature;
      // for example, if only precipitationText and temperatureText are missing, the error names
      // precipitationText.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.forecastIcon;
      // A view with this ID that is not an ImageView fails the generic assignment with
      // ClassCastException rather than returning null.
      ImageView forecastIcon = ViewBindings.findChildViewById(rootView, id);
      if (forecastIcon == null) {
        break missingId;
      }

      id = R.id.forecastText;
      TextView forecastText = ViewBindings.findChildViewById(rootView, id);
      if (forecastText == null) {
        break missingId;
      }

      id = R.id.lastUpdatedText;
      TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      return new LayoutForecastPresentBinding((ConstraintLayout) rootView, dateText, forecastIcon,
          forecastText, lastUpdatedText, precipitationText, temperatureText);
    }
    // id holds the last ID tried, which names the missing child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
