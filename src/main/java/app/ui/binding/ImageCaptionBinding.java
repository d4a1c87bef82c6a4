/*
 * Binds a ConstraintLayout root that must contain an image view and a caption TextView, and
 * exposes the caption. Both inflate overloads create the image_caption layout and pass it to bind,
 * which checks both views and throws on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ImageCaptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView captionText;

    private ImageCaptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageCaptionBinding bind(View view) {
        int id = ViewIds.caption_image;
        ImageView imageView = view.findViewById(id);
        if (imageView != null) {
            // The caption is looked up under ViewIds.label_text, the same id TitleBinding uses for
            // its title.
            id = ViewIds.label_text;
            TextView captionText = view.findViewById(id);
            if (captionText != null) {
                // The root is cast only after both lookups succeed.
                return new ImageCaptionBinding((ConstraintLayout) view, imageView, captionText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.image_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
