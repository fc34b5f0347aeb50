/*
 * Wraps the hourly forecast layout, a LinearLayout with one required RecyclerView. Both inflate
 * overloads go through bind, which returns the holder or throws with the missing view's resource
 * name.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutForecastHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hourForecastRecyclerView;

  private LayoutForecastHourBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hourForecastRecyclerView) {
    this.rootView = rootView;
    this.hourForecastRecyclerView = hourForecastRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only attach step; with attachToParent true and a null parent it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_forecast_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastHourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.hourForecastRecyclerView;
      // A view with this ID that is not a RecyclerView fails the generic assignment with
      // ClassCastException.
      RecyclerView hourForecastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourForecastRecyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new LayoutForecastHourBinding((LinearLayout) rootView, hourForecastRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
