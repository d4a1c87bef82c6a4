/*
 * Binds an included row of three TextViews (start, total and end) under a ConstraintLayout root.
 * It has no inflate of its own; ReviewMusicBinding.bind binds it from the view under time_labels,
 * and all three ids are checked before the binding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.ViewIds;

public final class TimeLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All three fields are TextViews told apart only by id, so the layout ids, not the types,
     * decide which label is which.
     */
    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView endText;

    private TimeLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startText,
            @NonNull TextView totalText, @NonNull TextView endText) {
        this.rootView = rootView;
        this.startText = startText;
        this.totalText = totalText;
        this.endText = endText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TimeLabelsBinding bind(View view) {
        int id = ViewIds.start_text;
        TextView startText = view.findViewById(id);
        if (startText != null) {
            id = ViewIds.total_text;
            TextView totalText = view.findViewById(id);
            if (totalText != null) {
                id = ViewIds.end_text;
                TextView endText = view.findViewById(id);
                if (endText != null) {
                    // The root is cast only after all three texts resolve.
                    return new TimeLabelsBinding((ConstraintLayout) view, startText, totalText, endText);
                }
            }
        }
        // The message names the first missing id, checked in the order start_text, total_text,
        // end_text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
