/*
 * Inflates the oc_layout_music_menu layout, or wraps a view already inflated from it, and holds
 * typed references to its ConstraintLayout root and fourteen child views so callers need no
 * lookups of their own. Both inflate overloads end in bind, which resolves each child by id in one
 * fixed order and builds the instance only when all of them are found. If a child is absent, bind
 * throws a NullPointerException naming that id, so a layout that drops or renames an id fails as
 * soon as it is bound. All references are final and are set once by the private constructor.
 */
package com.zenbelor.camera.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbelor.camera.music.R;
import com.google.android.material.tabs.TabLayout;

import v2.ViewBinding;
import v2.ViewBindings;

public final class OcLayoutMusicMenuBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout categoryTabLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ConstraintLayout musicContentContainer;

  @NonNull
  public final LinearLayout musicErrorContainer;

  @NonNull
  public final RecyclerView musicRecyclerView;

  @NonNull
  public final TextView musicVolumeFixedSizeBacker;

  @NonNull
  public final TextView musicVolumePercentage;

  @NonNull
  public final TextView removeSong;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView songName;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final ConstraintLayout volumeView;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references rather than drawing
   * content, but bind still requires it to be under the root.
   */
  @NonNull
  public final Barrier volumeViewHeaderBarrier;

  /**
   * Private so that instances come only from bind, which passes only views it has already checked
   * for null.
   */
  private OcLayoutMusicMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout categoryTabLayout, @NonNull TextView errorText,
      @NonNull ProgressBar loadingIndicator, @NonNull ConstraintLayout musicContentContainer,
      @NonNull LinearLayout musicErrorContainer, @NonNull RecyclerView musicRecyclerView,
      @NonNull TextView musicVolumeFixedSizeBacker, @NonNull TextView musicVolumePercentage,
      @NonNull TextView removeSong, @NonNull Button retryButton, @NonNull TextView songName,
      @NonNull SeekBar volumeSeekbar, @NonNull ConstraintLayout volumeView,
      @NonNull Barrier volumeViewHeaderBarrier) {
    this.rootView = rootView;
    this.categoryTabLayout = categoryTabLayout;
    this.errorText = errorText;
    this.loadingIndicator = loadingIndicator;
    this.musicContentContainer = musicContentContainer;
    this.musicErrorContainer = musicErrorContainer;
    this.musicRecyclerView = musicRecyclerView;
    this.musicVolumeFixedSizeBacker = musicVolumeFixedSizeBacker;
    this.musicVolumePercentage = musicVolumePercentage;
    this.removeSong = removeSong;
    this.retryButton = retryButton;
    this.songName = songName;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeView = volumeView;
    this.volumeViewHeaderBarrier = volumeViewHeaderBarrier;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is neither attached nor given layout parameters from a
   * container, and the caller must add it.
   */
  @NonNull
  public static OcLayoutMusicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcLayoutMusicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach true would return the parent
    // instead of this layout's root; the parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.oc_layout_music_menu, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is absent the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static OcLayoutMusicMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so after a break it holds the id that failed: if
    // categoryTabLayout is found but errorText is not, id is R.id.errorText, the later views are
    // never searched, and only one absent view is reported.
    missingId: {
      id = R.id.categoryTabLayout;
      TabLayout categoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.musicContentContainer;
      ConstraintLayout musicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicContentContainer == null) {
        break missingId;
      }

      id = R.id.musicErrorContainer;
      LinearLayout musicErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicErrorContainer == null) {
        break missingId;
      }

      id = R.id.musicRecyclerView;
      RecyclerView musicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerView == null) {
        break missingId;
      }

      id = R.id.musicVolumeFixedSizeBacker;
      TextView musicVolumeFixedSizeBacker = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumeFixedSizeBacker == null) {
        break missingId;
      }

      id = R.id.musicVolumePercentage;
      TextView musicVolumePercentage = ViewBindings.findChildViewById(rootView, id);
      if (musicVolumePercentage == null) {
        break missingId;
      }

      id = R.id.removeSong;
      TextView removeSong = ViewBindings.findChildViewById(rootView, id);
      if (removeSong == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.volumeSeekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      id = R.id.volumeView;
      ConstraintLayout volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.volumeViewHeaderBarrier;
      Barrier volumeViewHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (volumeViewHeaderBarrier == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new OcLayoutMusicMenuBinding((ConstraintLayout) rootView, categoryTabLayout,
          errorText, loadingIndicator, musicContentContainer, musicErrorContainer,
          musicRecyclerView, musicVolumeFixedSizeBacker, musicVolumePercentage, removeSong,
          retryButton, songName, volumeSeekbar, volumeView, volumeViewHeaderBarrier);
    }
    // Turns the int id into its full resource name, in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
