/*
 * Binds the join-by-link layout. inflate builds the view tree and passes the root to bind. bind
 * finds five required views by id in a fixed order: composeView, joinButton, mainLayout,
 * navBarView, then textField. It then casts the root to LinearLayout. The search stops at the
 * first view that is not found, and that view's resource name goes into the NullPointerException
 * thrown. getRoot hands back the inflated root.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * View binding for activity_join_workspace_paste_link: the nav bar, the link field with its join
 * button, and the ComposeView shown in place of the form.
 */
public final class ActivityJoinWorkspacePasteLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * A second ComposeView, like composeView. The binding only finds it and sets no content on it.
   */
  @NonNull
  public final ComposeView navBarView;

  @NonNull
  public final EditText textField;

  private ActivityJoinWorkspacePasteLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull Button joinButton,
      @NonNull LinearLayout mainLayout, @NonNull ComposeView navBarView,
      @NonNull EditText textField) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.joinButton = joinButton;
    this.mainLayout = mainLayout;
    this.navBarView = navBarView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinWorkspacePasteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinWorkspacePasteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the inflated root is returned
    // rather than the parent. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_join_workspace_paste_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinWorkspacePasteLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if joinButton is absent, id is R.id.joinButton, and mainLayout, navBarView and
    // textField are never searched.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navBarView;
      ComposeView navBarView = ViewBindings.findChildViewById(rootView, id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.textField;
      EditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all five views
      // were found.
      return new ActivityJoinWorkspacePasteLinkBinding((LinearLayout) rootView, composeView,
          joinButton, mainLayout, navBarView, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
