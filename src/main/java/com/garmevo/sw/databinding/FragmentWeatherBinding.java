/*
 * Holds typed references to the views of the fragment_weather layout, so callers need no repeated
 * id lookups. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds nine required child views in a fixed order, wraps one of them in a nested
 * LayoutWeatherProgressBarBinding, and only then calls the private constructor. The resulting
 * object never changes after construction, and getRoot hands back the root that was passed to
 * bind.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomNavBarGuide;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ComposeView navBarAndBannerArea;

  /**
   * Holds the stub as it was found when bind ran. A ViewStub removes itself from the hierarchy
   * once inflated, so this reference never points at the content inflated in its place.
   */
  @NonNull
  public final ViewStub requestReportLayout;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Holds a nested binding rather than a raw view; bind wraps the included layout's root view
   * before storing it here.
   */
  @NonNull
  public final LayoutWeatherProgressBarBinding updatingWeatherProgressLayout;

  @NonNull
  public final CoordinatorLayout weatherContentLayout;

  @NonNull
  public final NestedScrollView weatherScrollView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private FragmentWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomNavBarGuide, @NonNull ConstraintLayout constraintLayout,
      @NonNull ComposeView navBarAndBannerArea, @NonNull ViewStub requestReportLayout,
      @NonNull View snackbarAnchor, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LayoutWeatherProgressBarBinding updatingWeatherProgressLayout,
      @NonNull CoordinatorLayout weatherContentLayout, @NonNull NestedScrollView weatherScrollView) {
    this.rootView = rootView;
    this.bottomNavBarGuide = bottomNavBarGuide;
    this.constraintLayout = constraintLayout;
    this.navBarAndBannerArea = navBarAndBannerArea;
    this.requestReportLayout = requestReportLayout;
    this.snackbarAnchor = snackbarAnchor;
    this.swipeContainer = swipeContainer;
    this.updatingWeatherProgressLayout = updatingWeatherProgressLayout;
    this.weatherContentLayout = weatherContentLayout;
    this.weatherScrollView = weatherScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params built against it, but inflates with
    // attachToRoot false. With true, LayoutInflater would return parent instead of the layout
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step assigns id before searching, so on a break id names the view that was not found.
    // For example, if snackbarAnchor is absent, the first four finds succeed, id holds
    // R.id.snackbarAnchor, and the message carries its resource name.
    missingId: {
      id = R.id.bottomNavBarGuide;
      Guideline bottomNavBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBarGuide == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.navBarAndBannerArea;
      ComposeView navBarAndBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (navBarAndBannerArea == null) {
        break missingId;
      }

      id = R.id.requestReportLayout;
      ViewStub requestReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestReportLayout == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.updatingWeatherProgressLayout;
      View updatingWeatherProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatingWeatherProgressLayout == null) {
        break missingId;
      }
      // The nested layout's own bind runs before weatherContentLayout and weatherScrollView are
      // looked up, so any failure inside it surfaces first.
      LayoutWeatherProgressBarBinding binding_updatingWeatherProgressLayout = LayoutWeatherProgressBarBinding.bind(updatingWeatherProgressLayout);

      id = R.id.weatherContentLayout;
      CoordinatorLayout weatherContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherContentLayout == null) {
        break missingId;
      }

      id = R.id.weatherScrollView;
      NestedScrollView weatherScrollView = ViewBindings.findChildViewById(rootView, id);
      if (weatherScrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every lookup has passed.
      return new FragmentWeatherBinding((ConstraintLayout) rootView, bottomNavBarGuide,
          constraintLayout, navBarAndBannerArea, requestReportLayout, snackbarAnchor,
          swipeContainer, binding_updatingWeatherProgressLayout, weatherContentLayout,
          weatherScrollView);
    }
    // Only a break reaches this line; getResourceName turns the int id into its package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
