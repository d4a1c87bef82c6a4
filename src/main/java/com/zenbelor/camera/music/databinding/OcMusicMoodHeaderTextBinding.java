/*
 * Wraps the oc_music_mood_header_text layout, binding its single sectionHeaderTextView child under
 * a ConstraintLayout root and throwing a NullPointerException with the resource name if that child
 * is absent.
 */
package com.zenbelor.camera.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbelor.camera.music.R;

import v2.ViewBinding;
import v2.ViewBindings;

public final class OcMusicMoodHeaderTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionHeaderTextView;

  private OcMusicMoodHeaderTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionHeaderTextView) {
    this.rootView = rootView;
    this.sectionHeaderTextView = sectionHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcMusicMoodHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcMusicMoodHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; addView below does that, and it runs before bind checks the
    // child.
    View root = inflater.inflate(R.layout.oc_music_mood_header_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcMusicMoodHeaderTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.sectionHeaderTextView;
      TextView sectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new OcMusicMoodHeaderTextBinding((ConstraintLayout) rootView, sectionHeaderTextView);
    }
    // Reached only when the lookup returned null, so id is then R.id.sectionHeaderTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
