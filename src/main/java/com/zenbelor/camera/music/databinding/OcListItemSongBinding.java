/*
 * Wraps the oc_list_item_song layout and holds final references to its ConstraintLayout root and
 * nine child views, among them an animation view, a shaped cover-art image and a Barrier. inflate
 * builds the view tree and hands it to bind, which resolves the children by id in declaration
 * order and throws a NullPointerException naming the first one that is absent. Passing a parent
 * with attachToParent false gives the root that parent's layout parameters without adding it,
 * which leaves attaching to the caller.
 */
package com.zenbelor.camera.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbelor.camera.music.R;
import com.google.android.material.imageview.ShapeableImageView;

import v2.ViewBinding;
import v2.ViewBindings;

public final class OcListItemSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addMusic;

  @NonNull
  public final ProgressBar downloadingProgressbar;

  @NonNull
  public final TextView musicArtist;

  @NonNull
  public final LinearLayout musicInformation;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final LottieAnimationView playbackAnimation;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ShapeableImageView playbackButtonCoverArt;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references; bind still
   * requires it to be present under the root.
   */
  @NonNull
  public final Barrier songDecorationBarrier;

  /**
   * Private; its only caller is bind, after every lookup has returned a non-null view.
   */
  private OcListItemSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addMusic, @NonNull ProgressBar downloadingProgressbar,
      @NonNull TextView musicArtist, @NonNull LinearLayout musicInformation,
      @NonNull TextView musicName, @NonNull LottieAnimationView playbackAnimation,
      @NonNull ImageView playbackButton, @NonNull ShapeableImageView playbackButtonCoverArt,
      @NonNull Barrier songDecorationBarrier) {
    this.rootView = rootView;
    this.addMusic = addMusic;
    this.downloadingProgressbar = downloadingProgressbar;
    this.musicArtist = musicArtist;
    this.musicInformation = musicInformation;
    this.musicName = musicName;
    this.playbackAnimation = playbackAnimation;
    this.playbackButton = playbackButton;
    this.playbackButtonCoverArt = playbackButtonCoverArt;
    this.songDecorationBarrier = songDecorationBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent and no attach.
   */
  @NonNull
  public static OcListItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcListItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because passing true would return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.oc_list_item_song, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcListItemSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Nine lookups run in a fixed order and a break skips the rest, so if both musicName and
    // playbackButton are absent, only musicName is reported.
    missingId: {
      id = R.id.addMusic;
      ImageButton addMusic = ViewBindings.findChildViewById(rootView, id);
      if (addMusic == null) {
        break missingId;
      }

      id = R.id.downloadingProgressbar;
      ProgressBar downloadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgressbar == null) {
        break missingId;
      }

      id = R.id.musicArtist;
      TextView musicArtist = ViewBindings.findChildViewById(rootView, id);
      if (musicArtist == null) {
        break missingId;
      }

      id = R.id.musicInformation;
      LinearLayout musicInformation = ViewBindings.findChildViewById(rootView, id);
      if (musicInformation == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.playbackAnimation;
      LottieAnimationView playbackAnimation = ViewBindings.findChildViewById(rootView, id);
      if (playbackAnimation == null) {
        break missingId;
      }

      id = R.id.playbackButton;
      ImageView playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.playbackButtonCoverArt;
      ShapeableImageView playbackButtonCoverArt = ViewBindings.findChildViewById(rootView, id);
      if (playbackButtonCoverArt == null) {
        break missingId;
      }

      id = R.id.songDecorationBarrier;
      Barrier songDecorationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (songDecorationBarrier == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new OcListItemSongBinding((ConstraintLayout) rootView, addMusic,
          downloadingProgressbar, musicArtist, musicInformation, musicName, playbackAnimation,
          playbackButton, playbackButtonCoverArt, songDecorationBarrier);
    }
    // Resolves the int id to its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
