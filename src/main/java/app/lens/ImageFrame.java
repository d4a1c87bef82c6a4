package app.lens;

import android.graphics.Bitmap;
import android.media.Image;

import rf.ImageCallback;

public final class ImageFrame extends IdentityImageInput {
    public final long timestamp;
    public final ImageCallback<Bitmap> callback;
    public final float horizontalFieldOfView;
    public final Image image;
    public final float verticalFieldOfView;

    public ImageFrame(Image image, ImageCallback<Bitmap> callback, float horizontalFieldOfView, float verticalFieldOfView, long timeStampNanos) {
        super(callback);
        Preconditions6.checkParameterNotNull(image, "image");
        Preconditions6.checkParameterNotNull(callback, "callback");
        this.image = image;
        this.callback = callback;
        this.horizontalFieldOfView = horizontalFieldOfView;
        this.verticalFieldOfView = verticalFieldOfView;
        this.timestamp = timeStampNanos;
        if (!(this.image.getFormat() == 256)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unsupported Image format: [");
            sb.append(this.image.getFormat());
            sb.append("]. Only ImageFormat.JPEG is currently supported.");
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    @Override
    public ImageCallback<Bitmap> getCallback() {
        return this.callback;
    }

    @Override
    public float getHorizontalFieldOfView() {
        return this.horizontalFieldOfView;
    }

    @Override
    public float getVerticalFieldOfView() {
        return this.verticalFieldOfView;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageFrame) {
                ImageFrame other = (ImageFrame) obj;
                if (Preconditions6.areEqual(this.image, other.image) && Preconditions6.areEqual(this.callback, other.callback) && Float.compare(this.horizontalFieldOfView, other.horizontalFieldOfView) == 0 && Float.compare(this.verticalFieldOfView, other.verticalFieldOfView) == 0 && this.timestamp == other.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Image image = this.image;
        int i = 0;
        int hashCode = (image != null ? image.hashCode() : 0) * 31;
        ImageCallback<Bitmap> callback = this.callback;
        if (callback != null) {
            i = callback.hashCode();
        }
        int floatToIntBits = (((((hashCode + i) * 31) + Float.floatToIntBits(this.horizontalFieldOfView)) * 31) + Float.floatToIntBits(this.verticalFieldOfView)) * 31;
        return floatToIntBits + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageFrameWithCallback(image=");
        sb.append(this.image);
        sb.append(", callback=");
        sb.append(this.callback);
        sb.append(", horizontalFieldOfView=");
        sb.append(this.horizontalFieldOfView);
        sb.append(", verticalFieldOfView=");
        sb.append(this.verticalFieldOfView);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }
}
