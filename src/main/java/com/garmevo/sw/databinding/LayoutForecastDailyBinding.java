/*
 * Wraps the daily forecast layout, a LinearLayout with one required RecyclerView. Both inflate
 * overloads end in bind, which returns the holder or throws with the missing view's resource name.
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

public final class LayoutForecastDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dailyForecastRecyclerView;

  private LayoutForecastDailyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dailyForecastRecyclerView) {
    this.rootView = rootView;
    this.dailyForecastRecyclerView = dailyForecastRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_forecast_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastDailyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.dailyForecastRecyclerView;
      // findChildViewById is generic, so a view with this ID that is not a RecyclerView fails with
      // ClassCastException at this assignment instead of returning null.
      RecyclerView dailyForecastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastRecyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; anything else throws ClassCastException.
      return new LayoutForecastDailyBinding((LinearLayout) rootView, dailyForecastRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
