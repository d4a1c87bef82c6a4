package app.lens;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

public class ResolvedImageOptions extends ImageOptionsBase {
    public final int backgroundColor;
    public final boolean circular;
    public final float[] cornerRadii;
    public final Drawable errorDrawable;
    public final int fadeDuration;
    public final boolean loading;
    public final int order;
    public final Drawable placeholder;
    public final int placeholderId;
    public final boolean retain;
    public final List<Preview> previews;
    public final Uri uri;
    public final boolean crossfade;
    public final boolean animate;
    public final boolean enabled;

    public ResolvedImageOptions(ImageOptions imageOptions) {
        super(imageOptions);
        this.order = imageOptions.order;
        this.placeholder = imageOptions.placeholder;
        this.errorDrawable = imageOptions.errorDrawable;
        this.placeholderId = imageOptions.placeholderId;
        this.crossfade = imageOptions.crossfade;
        this.backgroundColor = imageOptions.backgroundColor;
        this.uri = imageOptions.uri;
        this.previews = imageOptions.previews;
        this.loading = imageOptions.loading;
        this.enabled = imageOptions.enabled;
        this.cornerRadii = imageOptions.cornerRadii;
        this.retain = imageOptions.retain;
        this.animate = imageOptions.animate;
        this.fadeDuration = imageOptions.fadeDuration;
        this.circular = imageOptions.circular;
    }

    @Override
    public String toString() {
        return "";
    }
}
