/*
 * Binds a layout whose views are added straight into a caller-supplied parent, so the parent
 * itself serves as the root. inflate attaches the oc_view_music_header content to the parent and
 * then binds the parent, looking up lottieView, musicButton and progress beneath it and throwing a
 * NullPointerException that names the first id not found.
 */
package com.zenbelor.camera.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelor.camera.music.R;

import v2.ViewBinding;
import v2.ViewBindings;

public final class OcViewMusicHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, not a container
   * defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView musicButton;

  @NonNull
  public final ProgressBar progress;

  private OcViewMusicHeaderBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView musicButton,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.musicButton = musicButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OcViewMusicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with an exception naming the argument before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument form attaches the inflated content to parent; its
    // return value is ignored because binding works on parent.
    inflater.inflate(R.layout.oc_view_music_header, parent);
    // The children now sit directly under parent, so parent is what bind searches and what getRoot
    // later returns.
    return bind(parent);
  }

  @NonNull
  public static OcViewMusicHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.musicButton;
      ImageView musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // No cast is made here, so any View is accepted as the root.
      return new OcViewMusicHeaderBinding(rootView, lottieView, musicButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
