/*
 * Converts camerakit e_2.b_2 values into Image2 or VideoMedia sources and maps a degree value to a
 * bb4 rotation. It also scales relative bounds to pixel coordinates and validates media against
 * requirements and URIs against a fixed set of schemes. validateRequirements first rejects
 * incompatible media and requirement pairs, and only then checks the media URI, looking inside a
 * c_2 wrapper when one is present.
 */
package app.lens;

import android.net.Uri;

import java.util.Set;

public abstract class MediaUtils {
    /**
     * Schemes accepted by validateUri, written without the :// suffix, which Uri.getScheme also
     * omits.
     */
    public static final Set<String> SUPPORTED_SCHEMES;

    static {
        SUPPORTED_SCHEMES = SetsKt.setOf(new String[]{"file", "asset", "res", "content"});
    }

    public static final SchedulerPair toMediaSource(com.belrorix.camerakit.e_2.b_2 $this$toMediaSource) {
        if ($this$toMediaSource instanceof com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3) {
            com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3 media = (com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3) $this$toMediaSource;
            // The c() URI string fills both the uri and thumbnailUri slots. d() is the width, a()
            // is the height, and b() goes through toRotation. There are no face bounds.
            return new Image2(DefaultsHolder.shared.fromString(media.c().toString()), DefaultsHolder.shared.fromString(media.c().toString()), media.d(), media.a(), toRotation(media.b()), (FaceRect) null);
        } else if ($this$toMediaSource instanceof com.belrorix.camerakit.e_2.b_2.a_2.c_2) {
            com.belrorix.camerakit.e_2.b_2.a_2.c_2 media2 = (com.belrorix.camerakit.e_2.b_2.a_2.c_2) $this$toMediaSource;
            // Converts the inner b() value recursively and casts the result to Image2, so the
            // inner value must resolve to an Image2 and not a VideoMedia.
            Image2 image = (Image2) toMediaSource(media2.b());
            // Scales the bounds by the converted image's own width and height, then copies every
            // other field into a new Image2 that carries the face.
            FaceRect face = scaleBounds(media2.a(), image.width, image.height);
            return new Image2(image.uri, image.thumbnailUri, image.width, image.height, image.rotation, face);
        } else if ($this$toMediaSource instanceof com.belrorix.camerakit.e_2.b_2.b_3.a_2.a_3) {
            com.belrorix.camerakit.e_2.b_2.b_3.a_2.a_3 media3 = (com.belrorix.camerakit.e_2.b_2.b_3.a_2.a_3) $this$toMediaSource;
            // The b() URI string is used for both URI arguments, and a() is passed as the third
            // argument.
            return new VideoMedia(DefaultsHolder.shared.fromString(media3.b().toString()), DefaultsHolder.shared.fromString(media3.b().toString()), media3.a());
        } else {
            // Any other subtype, and also a null value, reaches this branch because instanceof is
            // false for null.
            throw new IllegalStateException("Unexpected media type " + $this$toMediaSource);
        }
    }

    public static final boolean isFrameSource(LensProvider4 $this$isFrameSource) {
        // True only when the provider is a ShowState and its config is a FrameSourceConfig; for
        // other provider types, the config is never read.
        return $this$isFrameSource instanceof ShowState && $this$isFrameSource.provideConfig() instanceof FrameSourceConfig;
    }

    public static final com.belrorix.camerakit.internal.bb4 toRotation(int $this$toRotation) {
        com.belrorix.camerakit.internal.bb4 rotation;
        // Only exactly 90, 180 and 270 map to rotated values; 0, negative values, 45 and 360 all
        // fall back to NORMAL.
        switch ($this$toRotation) {
            case 90:
                rotation = com.belrorix.camerakit.internal.bb4.ROTATED_90;
                break;
            case 180:
                rotation = com.belrorix.camerakit.internal.bb4.ROTATED_180;
                break;
            case 270:
                rotation = com.belrorix.camerakit.internal.bb4.ROTATED_270;
                break;
            default:
                rotation = com.belrorix.camerakit.internal.bb4.NORMAL;
        }

        return rotation;
    }

    public static final FaceRect scaleBounds(com.belrorix.camerakit.e_2.b_2.a_2.a_3 $this$scaleBounds, int imageWidth, int imageHeight) {
        // Multiplies c() and b() by the width and d() and a() by the height; for example, c()=0.25
        // and d()=0.5 on a 400 by 300 image give 100 and 150.
        return new FaceRect(
                $this$scaleBounds.c() * (float) imageWidth,
                $this$scaleBounds.d() * (float) imageHeight,
                $this$scaleBounds.b() * (float) imageWidth,
                $this$scaleBounds.a() * (float) imageHeight
        );
    }

    public static final void validateUri(Uri $this$validateUri) {
        // Any scheme outside SUPPORTED_SCHEMES throws IllegalArgumentException; for example, an
        // http URI fails while a content URI passes.
        boolean supported = CollectionUtils.contains(SUPPORTED_SCHEMES, $this$validateUri.getScheme());
        if (!supported) {
            throw new IllegalArgumentException("Unsupported URI " + $this$validateUri + ". URI schemes accepted: file://, asset://, res:// and content://");
        }
    }

    public static final void validateRequirements(com.belrorix.camerakit.e_2.b_2 $this$validateRequirements, com.belrorix.camerakit.e_2.a_2.a_3.a_4 requirements) {
        Uri uri;
        // The three incompatible pairs are checked before any URI work, so a mismatch throws even
        // when the URI itself would be accepted.
        if ($this$validateRequirements instanceof com.belrorix.camerakit.e_2.b_2.b_3 && requirements instanceof com.belrorix.camerakit.e_2.a_2.a_3.a_4.b_2) {
            throw new IllegalArgumentException($this$validateRequirements + " can't be processed as it does not satisfy " + requirements + " requirements.");
        } else if ($this$validateRequirements instanceof com.belrorix.camerakit.e_2.b_2.a_2 && requirements instanceof com.belrorix.camerakit.e_2.a_2.a_3.a_4.c_2) {
            throw new IllegalArgumentException($this$validateRequirements + " can't be processed as it does not satisfy " + requirements + " requirements.");
        } else if ($this$validateRequirements instanceof com.belrorix.camerakit.e_2.b_2.a_2.b_3 && requirements instanceof com.belrorix.camerakit.e_2.a_2.a_3.a_4.b_2.b_3) {
            throw new IllegalArgumentException($this$validateRequirements + " can't be processed as it does not satisfy " + requirements + " requirements.");
        } else {
            // Only the a_3 image, the video a_3 and a c_2 that wraps an a_3 image get a URI check;
            // every other value returns without one.
            if ($this$validateRequirements instanceof com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3) {
                uri = ((com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3) $this$validateRequirements).c();
            } else if ($this$validateRequirements instanceof com.belrorix.camerakit.e_2.b_2.b_3.a_2.a_3) {
                uri = ((com.belrorix.camerakit.e_2.b_2.b_3.a_2.a_3) $this$validateRequirements).b();
            } else if ($this$validateRequirements instanceof com.belrorix.camerakit.e_2.b_2.a_2.c_2) {
                com.belrorix.camerakit.e_2.b_2 image = ((com.belrorix.camerakit.e_2.b_2.a_2.c_2) $this$validateRequirements).b();
                // A c_2 whose inner value is not an a_3 image returns here with no URI check.
                if (!(image instanceof com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3)) {
                    return;
                }
                uri = ((com.belrorix.camerakit.e_2.b_2.a_2.b_3.a_3) image).c();
            } else {
                return;
            }

            validateUri(uri);
        }
    }
}
