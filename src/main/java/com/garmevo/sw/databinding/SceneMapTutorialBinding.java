/*
 * Wraps the views of the scene_map_tutorial layout in typed fields so callers reach them without
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * resolves the five required child ids in a fixed order and constructs the binding only once all
 * of them are found; otherwise it throws, naming the first id it could not find. getRoot then
 * returns the inflated ConstraintLayout.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garmevo.somewearui.internal.ui.device.MiniDevicePillView;
import com.garmevo.sw.R;

public final class SceneMapTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomNavBarGuide;

  @NonNull
  public final ImageView mapOptionsBarIcon;

  @NonNull
  public final ConstraintLayout tutorialNavBar;

  @NonNull
  public final FloatingActionButton tutorialOfflineDownloadButton;

  @NonNull
  public final MiniDevicePillView tutorialPillView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private SceneMapTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomNavBarGuide, @NonNull ImageView mapOptionsBarIcon,
      @NonNull ConstraintLayout tutorialNavBar,
      @NonNull FloatingActionButton tutorialOfflineDownloadButton,
      @NonNull MiniDevicePillView tutorialPillView) {
    this.rootView = rootView;
    this.bottomNavBarGuide = bottomNavBarGuide;
    this.mapOptionsBarIcon = mapOptionsBarIcon;
    this.tutorialNavBar = tutorialNavBar;
    this.tutorialOfflineDownloadButton = tutorialOfflineDownloadButton;
    this.tutorialPillView = tutorialPillView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneMapTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneMapTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the view afterwards, so bind
    // receives the layout root itself rather than the parent. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.scene_map_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneMapTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so breaking out on the first null leaves
    // id naming exactly that missing view. Reaching the return means all five were found.
    missingId: {
      id = R.id.bottomNavBarGuide;
      Guideline bottomNavBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBarGuide == null) {
        break missingId;
      }

      id = R.id.mapOptionsBarIcon;
      ImageView mapOptionsBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsBarIcon == null) {
        break missingId;
      }

      id = R.id.tutorialNavBar;
      ConstraintLayout tutorialNavBar = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNavBar == null) {
        break missingId;
      }

      id = R.id.tutorialOfflineDownloadButton;
      FloatingActionButton tutorialOfflineDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOfflineDownloadButton == null) {
        break missingId;
      }

      id = R.id.tutorialPillView;
      MiniDevicePillView tutorialPillView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPillView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SceneMapTutorialBinding((ConstraintLayout) rootView, bottomNavBarGuide,
          mapOptionsBarIcon, tutorialNavBar, tutorialOfflineDownloadButton, tutorialPillView);
    }
    // Turns the numeric id into its resource name so the exception message identifies which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
