/*
 * Binds an included strip holding a PlayPauseButton, a FrameLayout progress area and a
 * SegmentRecyclerView under a ConstraintLayout root. It has no inflate; ReviewMusicBinding.bind
 * calls bind on the view it finds under segment_controls. bind either builds the binding or
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenbelor.recorder.core.view.PlayPauseButton;
import com.zenbelor.recorder.core.view.SegmentRecyclerView;

import app.res.ViewIds;

public final class SegmentControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final PlayPauseButton playPauseButton;

    @NonNull
    public final SegmentRecyclerView segmentRecycler;

    private SegmentControlsBinding(@NonNull ConstraintLayout rootView, @NonNull PlayPauseButton playPauseButton,
            @NonNull ConstraintLayout container, @NonNull FrameLayout progressFrame,
            @NonNull SegmentRecyclerView segmentRecycler) {
        this.rootView = rootView;
        this.progressFrame = progressFrame;
        this.playPauseButton = playPauseButton;
        this.segmentRecycler = segmentRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SegmentControlsBinding bind(View view) {
        int id = ViewIds.play_pause_button;
        PlayPauseButton playPauseButton = view.findViewById(id);
        if (playPauseButton != null) {
            // The root is cast once the play/pause button is found, and the same reference is
            // passed as both rootView and container.
            ConstraintLayout container = (ConstraintLayout) view;
            id = ViewIds.progress_frame;
            FrameLayout progressFrame = view.findViewById(id);
            if (progressFrame != null) {
                id = ViewIds.segment_recycler;
                // SegmentRecyclerView is a custom type, so the view under segment_recycler must be
                // of that class or the assignment throws ClassCastException.
                SegmentRecyclerView segmentRecycler = view.findViewById(id);
                if (segmentRecycler != null) {
                    return new SegmentControlsBinding(container, playPauseButton, container, progressFrame, segmentRecycler);
                }
            }
        }
        // id still holds the last lookup tried, for example ViewIds.progress_frame if the button
        // exists but the frame does not.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
