/*
 * Binds the music review screen: a ConstraintLayout root with a video TextureView in a card, a
 * camera frame and preview, a header, track title and artist, a trim view, a play button, a footer
 * and three included sub-layouts. inflate creates the review_music layout, and bind resolves
 * twenty-two ids in a fixed order. For the control_buttons, segment_controls and time_labels
 * views, bind delegates at once to ControlButtonsBinding, SegmentControlsBinding and
 * TimeLabelsBinding, whose own checks can throw before the remaining ids here are looked up. The
 * nested bindings are exposed as fields, so callers reach, for example, the next button through
 * controlsBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zenbelor.recorder.core.view.ReviewMusicHeaderView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ReviewMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cardView and videoTexture are found last in bind, so a missing card_view or video_texture is
     * reported only after every other check passes.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    /**
     * A TextureView has a usable surface only once its SurfaceTexture is available, so video
     * output must wait for that callback rather than start when the binding is created.
     */
    @NonNull
    public final TextureView videoTexture;

    /**
     * closeButton is found third, so a missing close_button is reported only if overlay_view and
     * control_buttons resolve and ControlButtonsBinding.bind succeeds.
     */
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FrameLayout cameraFrame;

    /**
     * previewView, overlayView and trimView are typed as plain View, so any view class under their
     * ids is accepted.
     */
    @NonNull
    public final View previewView;

    @NonNull
    public final ReviewMusicHeaderView headerView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * segmentBinding, timeBinding and controlsBinding wrap the included sub-layouts. Their roots
     * are the views found under segment_controls, time_labels and control_buttons, each cast to
     * ConstraintLayout by the nested bind.
     */
    @NonNull
    public final SegmentControlsBinding segmentBinding;

    @NonNull
    public final TextView trackTitle;

    @NonNull
    public final TextView trackArtist;

    @NonNull
    public final View trimView;

    @NonNull
    public final TimeLabelsBinding timeBinding;

    /**
     * playButton is an ImageButton under play_button, separate from the PlayPauseButton held by
     * segmentBinding.
     */
    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ControlButtonsBinding controlsBinding;

    /**
     * Arguments must match bind's call position by position. Many share types such as TextView,
     * ImageButton and ConstraintLayout, so a reordering would still compile but wire the wrong
     * views.
     */
    private ReviewMusicBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
            @NonNull ControlButtonsBinding controlsBinding, @NonNull ImageButton closeButton,
            @NonNull TextView titleText, @NonNull ProgressBar loadingBar, @NonNull FrameLayout cameraFrame,
            @NonNull View previewView, @NonNull ReviewMusicHeaderView headerView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView trackTitle, @NonNull TextView trackArtist,
            @NonNull SegmentControlsBinding segmentBinding, @NonNull View trimView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull TimeLabelsBinding timeBinding,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageButton playButton, @NonNull TextView hintText,
            @NonNull LinearLayout footerLayout, @NonNull Barrier footerBarrier, @NonNull TextView statusText,
            @NonNull CardView cardView, @NonNull TextureView videoTexture) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.statusText = statusText;
        this.videoTexture = videoTexture;
        this.closeButton = closeButton;
        this.cameraFrame = cameraFrame;
        this.previewView = previewView;
        this.headerView = headerView;
        this.overlayView = overlayView;
        this.loadingBar = loadingBar;
        this.segmentBinding = segmentBinding;
        this.trackTitle = trackTitle;
        this.trackArtist = trackArtist;
        this.trimView = trimView;
        this.timeBinding = timeBinding;
        this.playButton = playButton;
        this.controlsBinding = controlsBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * As in the other bindings, id is set before every lookup so the fall-through reports the last
     * id tried. Lookups inside the nested binds do not touch this local, so their failures throw
     * from the nested class with the nested id. For example, a control bar lacking done_button
     * fails inside ControlButtonsBinding.bind naming done_button, not control_buttons.
     */
    public static ReviewMusicBinding bind(View view) {
        int id = ViewIds.overlay_view;
        View overlayView = view.findViewById(id);
        if (overlayView != null) {
            id = ViewIds.control_buttons;
            // The include is found as a plain View first, so a missing include is reported here
            // under control_buttons before the nested binding is attempted.
            View controlsLayout = view.findViewById(id);
            if (controlsLayout != null) {
                // This runs before close_button and the rest are checked, so a broken control bar
                // fails here even if later views are also missing.
                ControlButtonsBinding controlsBinding = ControlButtonsBinding.bind(controlsLayout);
                id = ViewIds.close_button;
                ImageButton closeButton = view.findViewById(id);
                if (closeButton != null) {
                    id = ViewIds.review_title;
                    TextView titleText = view.findViewById(id);
                    if (titleText != null) {
                        id = ViewIds.loading_bar;
                        ProgressBar loadingBar = view.findViewById(id);
                        if (loadingBar != null) {
                            id = ViewIds.camera_frame;
                            FrameLayout cameraFrame = view.findViewById(id);
                            if (cameraFrame != null) {
                                id = ViewIds.preview_view;
                                View previewView = view.findViewById(id);
                                if (previewView != null) {
                                    id = ViewIds.header_view;
                                    ReviewMusicHeaderView headerView = view.findViewById(id);
                                    if (headerView != null) {
                                        id = ViewIds.review_content_layout;
                                        ConstraintLayout contentLayout = view.findViewById(id);
                                        if (contentLayout != null) {
                                            id = ViewIds.track_title;
                                            TextView trackTitle = view.findViewById(id);
                                            if (trackTitle != null) {
                                                id = ViewIds.track_artist;
                                                TextView trackArtist = view.findViewById(id);
                                                if (trackArtist != null) {
                                                    id = ViewIds.segment_controls;
                                                    View segmentControls = view.findViewById(id);
                                                    if (segmentControls != null) {
                                                        // The same early delegation applies:
                                                        // segment_controls must hold a PlayPauseButton, a
                                                        // progress FrameLayout and a SegmentRecyclerView, or
                                                        // this call throws.
                                                        SegmentControlsBinding segmentBinding = SegmentControlsBinding.bind(segmentControls);
                                                        id = ViewIds.trim_view;
                                                        View trimView = view.findViewById(id);
                                                        if (trimView != null) {
                                                            id = ViewIds.fragment_container;
                                                            // The FragmentContainerView must be present by id
                                                            // for bind to succeed; the fragment inside it is
                                                            // managed by a FragmentManager, not by this binding.
                                                            FragmentContainerView fragmentContainer = view.findViewById(id);
                                                            if (fragmentContainer != null) {
                                                                id = ViewIds.time_labels;
                                                                View timeLabels = view.findViewById(id);
                                                                if (timeLabels != null) {
                                                                    // TimeLabelsBinding.bind casts the time_labels view
                                                                    // to ConstraintLayout only after its three texts are
                                                                    // found.
                                                                    TimeLabelsBinding timeBinding = TimeLabelsBinding.bind(timeLabels);
                                                                    // The root is cast this late, after fifteen lookups,
                                                                    // so a wrong root type surfaces only if everything
                                                                    // before it exists.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    id = ViewIds.play_button;
                                                                    ImageButton playButton = view.findViewById(id);
                                                                    if (playButton != null) {
                                                                        id = ViewIds.hint_text;
                                                                        TextView hintText = view.findViewById(id);
                                                                        if (hintText != null) {
                                                                            id = ViewIds.footer_layout;
                                                                            LinearLayout footerLayout = view.findViewById(id);
                                                                            if (footerLayout != null) {
                                                                                id = ViewIds.footer_barrier;
                                                                                // A Barrier is a ConstraintLayout helper view, but
                                                                                // it still needs the footer_barrier id in the layout
                                                                                // for this lookup to succeed.
                                                                                Barrier footerBarrier = view.findViewById(id);
                                                                                if (footerBarrier != null) {
                                                                                    id = ViewIds.status_text;
                                                                                    TextView statusText = view.findViewById(id);
                                                                                    if (statusText != null) {
                                                                                        id = ViewIds.card_view;
                                                                                        CardView cardView = view.findViewById(id);
                                                                                        if (cardView != null) {
                                                                                            id = ViewIds.video_texture;
                                                                                            TextureView videoTexture = view.findViewById(id);
                                                                                            if (videoTexture != null) {
                                                                                                // rootLayout is passed twice, for rootView and
                                                                                                // rootLayout, so both refer to the cast root.
                                                                                                return new ReviewMusicBinding(rootLayout, overlayView,
                                                                                                        controlsBinding, closeButton, titleText, loadingBar,
                                                                                                        cameraFrame, previewView, headerView, contentLayout,
                                                                                                        trackTitle, trackArtist, segmentBinding, trimView,
                                                                                                        fragmentContainer, timeBinding, rootLayout, playButton,
                                                                                                        hintText, footerLayout, footerBarrier, statusText,
                                                                                                        cardView, videoTexture);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only lookups made in this method reach here; the NullPointerException message carries
        // the getResourceName form of that id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params, then adds the root
     * when attachToParent is true. That case needs a non-null parent, because addView is called on
     * it directly.
     */
    @NonNull
    public static ReviewMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.review_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
