package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;

public final class Image3 extends ComponentFactory4 {
    public final LensId id;
    public final DefaultsHolder uri;
    public final DefaultsHolder thumbnailUri;
    public final int width;
    public final int height;
    public final ImageRotation rotation;
    public final FaceRect face;

    public Image3(LensId lensIdentifier,
                  DefaultsHolder mediaUri,
                  DefaultsHolder thumbnailMediaUri,
                  int imageWidth,
                  int imageHeight,
                  ImageRotation imageRotation,
                  FaceRect faceRect) {
        super(null);
        Preconditions6.checkNotNullParameter(lensIdentifier, "");
        Preconditions6.checkNotNullParameter(mediaUri, "uri");
        Preconditions6.checkNotNullParameter(thumbnailMediaUri, "thumbnailUri");
        Preconditions6.checkNotNullParameter(imageRotation, "rotation");
        this.id = lensIdentifier;
        this.uri = mediaUri;
        this.thumbnailUri = thumbnailMediaUri;
        this.width = imageWidth;
        this.height = imageHeight;
        this.rotation = imageRotation;
        this.face = faceRect;
    }

    @Override
    public LensId createPrimary() {
        return this.id;
    }

    @Override
    public DefaultsHolder createSecondary() {
        return this.thumbnailUri;
    }

    @Override
    public DefaultsHolder createTertiary() {
        return this.uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Image3)) {
            return false;
        }
        final Image3 otherImage = (Image3) other;
        return Preconditions6.areEqual(this.id, otherImage.id) &&
                Preconditions6.areEqual(this.uri, otherImage.uri) &&
                Preconditions6.areEqual(this.thumbnailUri, otherImage.thumbnailUri) &&
                this.width == otherImage.width &&
                this.height == otherImage.height &&
                Preconditions6.areEqual(this.rotation, otherImage.rotation) &&
                Preconditions6.areEqual(this.face, otherImage.face);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (rotation != null ? rotation.hashCode() : 0);
        result = 31 * result + (face != null ? face.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Image(id=" + id + ", uri=" + uri + ", thumbnailUri=" + thumbnailUri +
                ", width=" + width + ", height=" + height + ", rotation=" + rotation +
                ", face=" + face + ")";
    }
}
