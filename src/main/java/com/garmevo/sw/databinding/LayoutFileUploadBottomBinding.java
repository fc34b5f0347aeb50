/*
 * Wraps the file upload bottom layout, a RelativeLayout holding two ImageViews, a LinearLayout and
 * a TextView. Both inflate overloads end in bind, which finds the four children in order and stops
 * at the first missing one. The root is exposed twice, through getRoot and through the public
 * field root, and both refer to the same object.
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

public final class LayoutFileUploadBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonUpload;

  @NonNull
  public final LinearLayout fileUploadContent;

  @NonNull
  public final ImageView fileUploadImage;

  @NonNull
  public final TextView fileUploadName;

  /**
   * Same object as rootView, because bind sets both from the one view passed in.
   */
  @NonNull
  public final RelativeLayout root;

  private LayoutFileUploadBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonUpload, @NonNull LinearLayout fileUploadContent,
      @NonNull ImageView fileUploadImage, @NonNull TextView fileUploadName,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.buttonUpload = buttonUpload;
    this.fileUploadContent = fileUploadContent;
    this.fileUploadImage = fileUploadImage;
    this.fileUploadName = fileUploadName;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileUploadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileUploadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_file_upload_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileUploadBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.buttonUpload;
      ImageView buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      // These XML IDs use underscores while the fields are camelCase, so renaming an ID in the
      // layout changes the R.id name used here.
      id = R.id.file_upload_content;
      LinearLayout fileUploadContent = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadContent == null) {
        break missingId;
      }

      id = R.id.file_upload_image;
      ImageView fileUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadImage == null) {
        break missingId;
      }

      id = R.id.file_upload_name;
      TextView fileUploadName = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadName == null) {
        break missingId;
      }

      // The same cast is repeated in the constructor call, so a root that is not a RelativeLayout
      // throws ClassCastException here, before any binding exists.
      RelativeLayout root = (RelativeLayout) rootView;

      return new LayoutFileUploadBottomBinding((RelativeLayout) rootView, buttonUpload,
          fileUploadContent, fileUploadImage, fileUploadName, root);
    }
    // The message names whichever ID was tried last, which is the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
