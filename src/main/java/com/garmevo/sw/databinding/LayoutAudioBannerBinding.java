/*
 * Holds typed references to the icon and text of one layout_audio_banner view under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds the icon first,
 * then the text, and builds the binding only when both exist; otherwise it throws an exception
 * naming the missing id.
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

/**
 * Fields are final and assigned once from views that bind has already verified.
 */
public final class LayoutAudioBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView bannerText;

  private LayoutAudioBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioIcon, @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.audioIcon = audioIcon;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced off so layout params match that parent, and the flag
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.layout_audio_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.audioIcon;
      // If the icon is absent, the search stops here and bannerText is never checked, so the
      // message names audioIcon.
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutAudioBannerBinding((ConstraintLayout) rootView, audioIcon, bannerText);
    }
    // Reached only by a break, so id holds the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
