/*
 * Inflates or wraps the fragment_conversation layout and keeps typed references to its views, so
 * callers do not repeat lookups. Callers either use an inflate overload, which builds the tree and
 * passes its root to bind, or call bind on a root they already have. bind finds each required
 * child by resource id and builds the holder only if every child is present. Otherwise it throws,
 * naming the id it could not find. All fields are final and set once in the private constructor,
 * so a holder stays tied to the tree it was bound from.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class FragmentConversationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the root to ConstraintLayout, so any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomNavBarGuide;

  @NonNull
  public final RecyclerView conversationRecyclerView;

  /**
   * Same object as rootView, not a separate child: bind assigns it by casting the root instead of
   * by lookup.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final Button emptyStateButton;

  @NonNull
  public final AppCompatImageView emptyStateImage;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ComposeView navBarView;

  @NonNull
  public final View snackbarAnchor;

  /**
   * Private so instances come only from bind, which has already rejected every null lookup result
   * before calling it.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomNavBarGuide, @NonNull RecyclerView conversationRecyclerView,
      @NonNull ConstraintLayout deviceLayout, @NonNull Button emptyStateButton,
      @NonNull AppCompatImageView emptyStateImage, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull TextView emptyStateText, @NonNull ComposeView navBarView,
      @NonNull View snackbarAnchor) {
    this.rootView = rootView;
    this.bottomNavBarGuide = bottomNavBarGuide;
    this.conversationRecyclerView = conversationRecyclerView;
    this.deviceLayout = deviceLayout;
    this.emptyStateButton = emptyStateButton;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateText = emptyStateText;
    this.navBarView = navBarView;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than the
    // parent, which is what bind needs. Passing the parent still lets the inflater build layout
    // params for it.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent despite the
    // annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failed id. Success returns from inside the block.
    missingId: {
      id = R.id.bottomNavBarGuide;
      // Lookups run in a fixed order, so when several views are missing the message names the
      // first one. For example, if bottomNavBarGuide and snackbarAnchor are both absent, only
      // bottomNavBarGuide is reported.
      Guideline bottomNavBarGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBarGuide == null) {
        break missingId;
      }

      id = R.id.conversationRecyclerView;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a child lookup, so no null check or id assignment
      // is needed for it.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      id = R.id.empty_state_button;
      Button emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      AppCompatImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.navBarView;
      ComposeView navBarView = ViewBindings.findChildViewById(rootView, id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts fail the same way if the root is
      // not a ConstraintLayout.
      return new FragmentConversationBinding((ConstraintLayout) rootView, bottomNavBarGuide,
          conversationRecyclerView, deviceLayout, emptyStateButton, emptyStateImage,
          emptyStateLayout, emptyStateText, navBarView, snackbarAnchor);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example one ending in id/snackbarAnchor, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException carrying the resource name, never as a
    // null field on a returned holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
