/*
 * Adapts Android's ImageDecoder to Glide's ResourceDecoder contract. decode reads the decode
 * format, downsample strategy, hardware flag and preferred color space from the options, then
 * hands a subclass a header listener that applies them. When ImageDecoder reports the image
 * header, the listener does the following: it picks a hardware or software allocator, lowers
 * memory use for RGB_565 requests, rejects partial images, sizes the output by the strategy's
 * scale factor, and picks a target color space by API level. Subclasses own the actual decode call
 * through decodeResource, and they must pass the listener on for any of these settings to take
 * effect.
 */
package glide.imagedecoder;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.DecodeException;
import android.graphics.ImageDecoder.ImageInfo;
import android.graphics.ImageDecoder.OnHeaderDecodedListener;
import android.graphics.ImageDecoder.OnPartialImageListener;
import android.graphics.ImageDecoder.Source;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.IOException;

import r2.d_2;

/**
 * Decodes {@link Source} instances with {@link ImageDecoder}, configuring the decoder
 * from the given options once the image header is known.
 * <p>
 * Every source is accepted.
 *
 * @param <T> the type of the resource "extracted" from {@link Source}.
 */
public abstract class BaseImageDecoder<T> implements ResourceDecoder<Source, T> {

    /**
     * Shared by every decode call on this instance; the header listener consults it to decide
     * whether hardware allocation is permitted.
     */
    final HardwareConfigState policy = HardwareConfigState.b();

    /**
     * Returns true for any source and options, so nothing is inspected before decoding starts.
     */
    @Override
    public final boolean handles(Source source, d_2 options) {
        return true;
    }

    @Override
    public final Resource<T> decode(final Source source,
                                    final int width,
                                    final int height,
                                    final d_2 options)
        throws IOException {
        // The options are read once per call, before decoding, and the listener below uses these
        // captured values rather than reading the options again.
        final DecodeFormat decodeFormat = options.b(Downsampler.f);
        final DownsampleStrategy strategy = options.b(DownsampleStrategy.g);
        // The null check keeps an absent value from throwing on unboxing and treats it as false.
        final boolean allowHardwareCopy =
            options.b(Downsampler.i) != null
                && options.b(Downsampler.i);
        final PreferredColorSpace colorSpace = options.b(Downsampler.g);
        // ImageDecoder calls this listener after reading the header and before decoding pixels.
        // That is the point where the image size and color space are known and decoder settings
        // can still be changed.
        return decodeResource(source, width, height, new OnHeaderDecodedListener() {
            @Override
            @SuppressLint("Override")
            public void onHeaderDecoded(
                final ImageDecoder decoder,
                final ImageInfo info,
                final Source source
            ) {
                // Hardware allocation only when allowed for the requested size.
                if (policy.e(width, height, allowHardwareCopy, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }
                // Only PREFER_RGB_565 asks for the low-RAM memory policy; every other format keeps
                // the decoder's default policy.
                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                // Partial images are not accepted.
                final class IgnoringPartialImageListener implements OnPartialImageListener {
                    @Override
                    public boolean onPartialImage(DecodeException exp) {
                        // Returning false makes ImageDecoder fail the decode with this exception
                        // instead of returning an incomplete image.
                        return false;
                    }
                }
                decoder.setOnPartialImageListener(new IgnoringPartialImageListener());

                // This is the source's full size from the header, before any scaling.
                Size size = info.getSize();
                // Integer.MIN_VALUE requests the original size.
                int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
                // For example, width MIN_VALUE and height 500 on a 4000x3000 image give a 4000x500
                // target.
                int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;

                // The strategy turns the source and target sizes into one factor applied to both
                // axes, so the aspect ratio is kept up to rounding. For example, a factor of 0.25
                // on 4000x3000 gives 1000x750.
                float scaleFactor =
                    strategy.b(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                // Math.round rounds half up, so 333 * 0.5 = 166.5 becomes 167.
                int overrideWidth =
                    Math.round(size.getWidth() * scaleFactor);
                int overrideHeight =
                    Math.round(size.getHeight() * scaleFactor);
                // The check avoids building the log string unless verbose logging is enabled for
                // this tag.
                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    Log.v(
                        "ImageDecoder",
                        "Resizing from ["
                            + size.getWidth()
                            + "x"
                            + size.getHeight()
                            + "] to ["
                            + overrideWidth
                            + "x"
                            + overrideHeight
                            + "] scaleFactor: "
                            + scaleFactor);
                }
                // ImageDecoder scales the output to these dimensions while decoding.
                decoder.setTargetSize(overrideWidth, overrideHeight);
                // On API 28 and above, Display P3 is used only when the caller prefers it and the
                // source's own color space is present and wide-gamut. Otherwise the target is
                // sRGB, so a P3 preference on an sRGB image still yields sRGB.
                if (Build.VERSION.SDK_INT >= 28) {
                    boolean adoptDisplayP3 =
                        colorSpace == PreferredColorSpace.DISPLAY_P3
                            && info.getColorSpace() != null
                            && info.getColorSpace().isWideGamut();
                    decoder.setTargetColorSpace(
                        ColorSpace.get(adoptDisplayP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    /**
     * Decodes the source into a resource.
     *
     * @param source       the data to decode the resource from.
     * @param width        the requested width in pixels.
     * @param height       the requested height in pixels.
     * @param listener     listener that configures the decoder once the header is read.
     * @return a new resource containing the decoded resource.
     */
    protected abstract Resource<T> decodeResource(Source source, int width, int height,
                                                  OnHeaderDecodedListener listener)
        throws IOException;

}
