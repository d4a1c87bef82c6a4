/*
 * Supplier that builds the external media store content URI for an image item by appending its id
 * as a path segment.
 */
package com.belrorix.camerakit.internal;

import android.net.Uri;
import android.provider.MediaStore;

public final class ImageUriSupplier extends LambdaBase implements app.lens.Supplier {
    public final app.lens.AbstractSession2 source;

    public ImageUriSupplier(app.lens.AbstractSession2 mediaItem) {
        super(0);
        this.source = mediaItem;
    }

    @Override
    public Object get() {
        // The cast requires source to be an image item; any other session type throws
        // ClassCastException.
        app.lens.ImageMediaItem image = (app.lens.ImageMediaItem)source;
        Uri build = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                .appendPath(String.valueOf(image.id))
                .build();

        return build;
    }
}
