/*
 * Binds a ConstraintLayout root that holds two required FrameLayouts and exposes the first as
 * frameView. inflate creates the frame_container layout and hands it to bind, which checks that
 * both frames exist and throws, naming whichever id is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameView;

    private FrameContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull FrameLayout frameView, @NonNull FrameLayout frameView2) {
        this.rootView = rootView;
        this.frameView = frameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FrameContainerBinding bind(View view) {
        // Because the cast comes first, a root of another type fails with ClassCastException
        // before any lookup runs.
        ConstraintLayout container = (ConstraintLayout) view;
        int id = ViewIds.container_frame;
        FrameLayout frameView = view.findViewById(id);
        if (frameView != null) {
            id = ViewIds.secondary_frame;
            FrameLayout frameView2 = view.findViewById(id);
            if (frameView2 != null) {
                return new FrameContainerBinding((ConstraintLayout) view, container, frameView, frameView2);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * params, and attaching is done separately with addView. When attachToParent is true, parent
     * must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.frame_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
