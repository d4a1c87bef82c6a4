/*
 * Inflates or wraps the oc_layout_music_tabs layout and binds its icon and sectionHeaderTextView
 * children under a ConstraintLayout root, throwing a NullPointerException that names the first id
 * not found.
 */
package com.zenbelor.camera.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbelor.camera.music.R;

import v2.ViewBinding;
import v2.ViewBindings;

public final class OcLayoutMusicTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sectionHeaderTextView;

  private OcLayoutMusicTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView sectionHeaderTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.sectionHeaderTextView = sectionHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static OcLayoutMusicTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcLayoutMusicTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is returned; attaching happens
    // separately and before bind, so an absent child is reported after the view is already in the
    // parent.
    View root = inflater.inflate(R.layout.oc_layout_music_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcLayoutMusicTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // icon is checked first, then sectionHeaderTextView; if both are absent, only icon's id is
    // reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sectionHeaderTextView;
      TextView sectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextView == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout.
      return new OcLayoutMusicTabsBinding((ConstraintLayout) rootView, icon,
          sectionHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
