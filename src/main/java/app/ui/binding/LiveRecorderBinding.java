/*
 * Binds the live recording screen: a ConstraintLayout root holding a background image, a
 * DrawingView, an overlay, three LiveViewGroups, a board view, a frame view and a camera preview.
 * inflate creates the live_recorder layout. bind then resolves nine views by id in a fixed order
 * and builds the binding only when all of them are found. The root is exposed twice, as getRoot()
 * and as containerLayout, and both come from the same cast view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenbelor.recorder.core.drawing.DrawingView;
import com.zenbelor.recorder.core.view.CameraPreviewView;
import com.zenbelor.recorder.core.view.live.LiveBoardView;
import com.zenbelor.recorder.core.view.live.LiveFrameView;
import com.zenbelor.recorder.core.view.live.LiveViewGroup;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LiveRecorderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LiveBoardView boardView;

    /**
     * This is the same object as rootView, since bind passes the cast root for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * liveGroup, sideGroup and bottomGroup share the LiveViewGroup type and differ only by the id
     * each was found under: live_group, side_group and bottom_group.
     */
    @NonNull
    public final LiveViewGroup liveGroup;

    @NonNull
    public final LiveFrameView frameView;

    @NonNull
    public final CameraPreviewView cameraPreview;

    @NonNull
    public final LiveViewGroup bottomGroup;

    @NonNull
    public final DrawingView drawingView;

    @NonNull
    public final LiveViewGroup sideGroup;

    @NonNull
    public final View overlayView;

    private LiveRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView backgroundView, @NonNull DrawingView drawingView, @NonNull View overlayView,
            @NonNull LiveViewGroup liveGroup, @NonNull LiveBoardView boardView,
            @NonNull LiveFrameView frameView, @NonNull LiveViewGroup sideGroup,
            @NonNull LiveViewGroup bottomGroup, @NonNull CameraPreviewView cameraPreview) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.boardView = boardView;
        this.liveGroup = liveGroup;
        this.frameView = frameView;
        this.cameraPreview = cameraPreview;
        this.bottomGroup = bottomGroup;
        this.drawingView = drawingView;
        this.sideGroup = sideGroup;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in this order: background, drawing, overlay, live group, board, frame, side
     * group, bottom group, camera preview. id tracks the current step, so a null at any level
     * reports that view. For example, if side_group is absent, the chain stops with id equal to
     * ViewIds.side_group and the later views are never searched.
     */
    public static LiveRecorderBinding bind(View view) {
        // The cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        ConstraintLayout containerLayout = (ConstraintLayout) view;
        int id = ViewIds.background_view;
        ImageView backgroundView = view.findViewById(id);
        if (backgroundView != null) {
            id = ViewIds.drawing_view;
            DrawingView drawingView = view.findViewById(id);
            if (drawingView != null) {
                id = ViewIds.live_overlay_view;
                // Typed as plain View, so any view class under live_overlay_view is accepted.
                View overlayView = view.findViewById(id);
                if (overlayView != null) {
                    id = ViewIds.live_group;
                    LiveViewGroup liveGroup = view.findViewById(id);
                    if (liveGroup != null) {
                        id = ViewIds.board_view;
                        LiveBoardView boardView = view.findViewById(id);
                        if (boardView != null) {
                            id = ViewIds.frame_view;
                            LiveFrameView frameView = view.findViewById(id);
                            if (frameView != null) {
                                id = ViewIds.side_group;
                                LiveViewGroup sideGroup = view.findViewById(id);
                                if (sideGroup != null) {
                                    id = ViewIds.bottom_group;
                                    LiveViewGroup bottomGroup = view.findViewById(id);
                                    if (bottomGroup != null) {
                                        id = ViewIds.camera_preview;
                                        CameraPreviewView cameraPreview = view.findViewById(id);
                                        if (cameraPreview != null) {
                                            return new LiveRecorderBinding((ConstraintLayout) view, containerLayout, backgroundView, drawingView, overlayView, liveGroup, boardView, frameView, sideGroup, bottomGroup, cameraPreview);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the NullPointerException carries the full
        // resource name of that id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, so parent only supplies layout params, then adds the root itself
     * when asked. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LiveRecorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.live_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
