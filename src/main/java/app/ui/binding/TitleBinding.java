/*
 * Binds the title layout, a ConstraintLayout root with one TextView. inflate creates the title
 * layout, and bind returns the binding or throws when label_text is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleBinding bind(View view) {
        // label_text is the same id ImageCaptionBinding uses for its caption, so both bindings
        // read a view with this id.
        int id = ViewIds.label_text;
        TextView titleText = view.findViewById(id);
        if (titleText != null) {
            return new TitleBinding((ConstraintLayout) view, titleText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(LayoutIds.title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
