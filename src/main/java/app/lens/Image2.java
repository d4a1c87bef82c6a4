/*
 * Immutable value holding an image's URI, thumbnail URI, pixel size, rotation and optional face,
 * with field-by-field equality and a matching hash.
 */
package app.lens;

import com.belrorix.camerakit.internal.bb4;

/**
 * Image with its uri, thumbnail uri, size, rotation and an optional face.
 */
public final class Image2 extends SchedulerPair {

    public final DefaultsHolder uri;
    public final DefaultsHolder thumbnailUri;
    public final int width;
    public final int height;
    public final bb4 rotation;
    public final FaceRect face;

    /**
     * SchedulerPair's ioScheduler accessor returns thumbnailUri here, and mainScheduler below
     * returns uri.
     */
    @Override
    public DefaultsHolder ioScheduler() {
        return this.thumbnailUri;
    }

    @Override
    public DefaultsHolder mainScheduler() {
        return this.uri;
    }

    /**
     * uri, thumbnailUri and rotation are required, and null fails the check; face may be null. The
     * superclass receives null.
     */
    public Image2(DefaultsHolder uri, DefaultsHolder thumbnailUri, int width, int height, bb4 rotation, FaceRect face) {
        super(null);
        Preconditions6.checkNotNullParameter(uri, "uri");
        Preconditions6.checkNotNullParameter(thumbnailUri, "thumbnailUri");
        Preconditions6.checkNotNullParameter(rotation, "rotation");
        this.uri = uri;
        this.thumbnailUri = thumbnailUri;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.face = face;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal. Otherwise the other object must be an Image2 that matches
        // on all six fields, with face compared null-aware.
        if (this != other) {
            if (other instanceof Image2) {
                Image2 image = (Image2) other;
                if (!Preconditions6.areEqual(this.uri, image.uri) || !Preconditions6.areEqual(this.thumbnailUri, image.thumbnailUri) || this.width != image.width || this.height != image.height || !Preconditions6.areEqual(this.rotation, image.rotation) || !Preconditions6.areEqual(this.face, image.face)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. Example: URI
     * hashes 1 and 2, size 3x4, rotation hash 5 and no face give ((((1*31+2)*31+3)*31+4)*31+5)*31
     * = 30569565.
     */
    @Override
    public int hashCode() {
        DefaultsHolder holder = this.uri;
        int fieldHash = 0;
        int result = (holder != null ? holder.hashCode() : 0) * 31;
        holder = this.thumbnailUri;
        if (holder != null) {
            fieldHash = holder.hashCode();
        }

        result = (result + fieldHash) * 31;
        result = ((result + this.width) * 31 + this.height) * 31;
        bb4 rotation = this.rotation;
        if (rotation != null) {
            fieldHash = rotation.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        FaceRect face = this.face;
        return result + (face != null ? face.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Image(uri=" + this.uri + ", thumbnailUri=" + this.thumbnailUri + ", width=" + this.width + ", height=" + this.height + ", rotation=" + this.rotation + ", face=" + this.face + ")";
    }
}
