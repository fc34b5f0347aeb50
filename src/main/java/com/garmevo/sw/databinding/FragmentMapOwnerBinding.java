/*
 * Wraps the fragment_map_owner layout and exposes its views, three of them as nested binding
 * holders rather than plain views. inflate builds the tree and hands the root to bind. bind finds
 * each required child by id in a fixed order. For each included section, it passes the found view
 * to that section's own bind and stores the resulting holder. The first missing id aborts
 * construction with an exception, and the root is cast only once every lookup has succeeded.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;
import com.garmevo.sw.ui.map.AugmentedMapView;

public final class FragmentMapOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the holder that SceneAddWaypointBinding.bind built from the addWaypointLayout child, not
   * the child view itself.
   */
  @NonNull
  public final SceneAddWaypointBinding addWaypointLayout;

  @NonNull
  public final AugmentedMapView augmentedMap;

  @NonNull
  public final Guideline bottomNavBarGuide;

  @NonNull
  public final ComposeView composeView;

  /**
   * Nested holder built from the mapDownloadLayout child by SceneMapDownloadBinding.bind.
   */
  @NonNull
  public final SceneMapDownloadBinding mapDownloadLayout;

  /**
   * Nested holder built from the mapTutorialLayout child by SceneMapTutorialBinding.bind.
   */
  @NonNull
  public final SceneMapTutorialBinding mapTutorialLayout;

  @NonNull
  public final View snackbarAnchor;

  private FragmentMapOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SceneAddWaypointBinding addWaypointLayout,
      @NonNull AugmentedMapView augmentedMap, @NonNull Guideline bottomNavBarGuide,
      @NonNull ComposeView composeView, @NonNull SceneMapDownloadBinding mapDownloadLayout,
      @NonNull SceneMapTutorialBinding mapTutorialLayout, @NonNull View snackbarAnchor) {
    this.rootView = rootView;
    this.addWaypointLayout = addWaypointLayout;
    this.augmentedMap = augmentedMap;
    this.bottomNavBarGuide = bottomNavBarGuide;
    this.composeView = composeView;
    this.mapDownloadLayout = mapDownloadLayout;
    this.mapTutorialLayout = mapTutorialLayout;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_map_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapOwnerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both addWaypointLayout and snackbarAnchor are absent, the
      // message names addWaypointLayout.
      id = R.id.addWaypointLayout;
      // Found as a plain View, since it is only passed on to the nested bind below.
      View addWaypointLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWaypointLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Anything it throws propagates at
      // once, and the later children are never checked.
      SceneAddWaypointBinding binding_addWaypointLayout = SceneAddWaypointBinding.bind(addWaypointLayout);

      id = R.id.augmentedMap;
      AugmentedMapView augmentedMap = ViewBindings.findChildViewById(rootView, id);
      if (augmentedMap == null) {
        break missingId;
      }

      id = R.id.bottomNavBarGuide;
      Guideline bottomNavBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBarGuide == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.mapDownloadLayout;
      View mapDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDownloadLayout == null) {
        break missingId;
      }
      // Same pattern as addWaypointLayout: the found view is handed to the nested bind, and only
      // the resulting holder is kept.
      SceneMapDownloadBinding binding_mapDownloadLayout = SceneMapDownloadBinding.bind(mapDownloadLayout);

      id = R.id.mapTutorialLayout;
      View mapTutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTutorialLayout == null) {
        break missingId;
      }
      // Last nested section. Only snackbarAnchor remains to be checked after this.
      SceneMapTutorialBinding binding_mapTutorialLayout = SceneMapTutorialBinding.bind(mapTutorialLayout);

      id = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup and nested bind has succeeded. A root that
      // is not a ConstraintLayout is therefore reported after any missing child.
      return new FragmentMapOwnerBinding((ConstraintLayout) rootView, binding_addWaypointLayout,
          augmentedMap, bottomNavBarGuide, composeView, binding_mapDownloadLayout,
          binding_mapTutorialLayout, snackbarAnchor);
    }
    // Reached only by a break in this method, so id names a failed lookup of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
