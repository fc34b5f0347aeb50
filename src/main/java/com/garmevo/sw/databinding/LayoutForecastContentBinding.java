/*
 * Wraps the forecast content layout, a LinearLayout holding three ViewStubs for the daily, hourly
 * and present sections. Both inflate overloads end in bind, which requires all three stubs and
 * throws on the first one missing. The fields hold the stubs themselves, not the layouts those
 * stubs inflate later.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutForecastContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Once ViewStub.inflate runs, the stub is replaced in the hierarchy by its inflated layout, so
   * this reference no longer points at a view in the tree; the inflated view is the one inflate
   * returns.
   */
  @NonNull
  public final ViewStub dailyForecastLayout;

  @NonNull
  public final ViewStub hourForecastLayout;

  @NonNull
  public final ViewStub presentForecastLayout;

  private LayoutForecastContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub dailyForecastLayout, @NonNull ViewStub hourForecastLayout,
      @NonNull ViewStub presentForecastLayout) {
    this.rootView = rootView;
    this.dailyForecastLayout = dailyForecastLayout;
    this.hourForecastLayout = hourForecastLayout;
    this.presentForecastLayout = presentForecastLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; a null parent with true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_forecast_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Stubs are checked in the order daily, hour, present, so if several are missing only the
      // daily one is reported.
      id = R.id.dailyForecastLayout;
      ViewStub dailyForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastLayout == null) {
        break missingId;
      }

      id = R.id.hourForecastLayout;
      ViewStub hourForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourForecastLayout == null) {
        break missingId;
      }

      id = R.id.presentForecastLayout;
      ViewStub presentForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentForecastLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutForecastContentBinding((LinearLayout) rootView, dailyForecastLayout,
          hourForecastLayout, presentForecastLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
