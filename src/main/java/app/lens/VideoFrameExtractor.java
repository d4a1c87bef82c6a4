/*
 * Turns a MediaMetadataRetriever into a stream of evenly spaced video thumbnails. It resolves the
 * source to a Uri, reads the duration metadata and parses it into a long by hand. A missing or
 * invalid duration falls back to 0. It then builds one thumbnail per frame index at a fixed
 * interval and reduces them into a Bitmap array with frameCount slots.
 */
package app.lens;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public final class VideoFrameExtractor<T, R> implements Function {
    public final DefaultsHolder source;

    public final int frameCount;

    public final VideoFrameObservableFactory context;

    public VideoFrameExtractor(VideoFrameObservableFactory videoFrameObservableFactory, DefaultsHolder dh, int i) {
        this.context = videoFrameObservableFactory;
        this.source = dh;
        this.frameCount = i;
    }

    @Override
    public Object apply(Object input) {
        MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) input;
        Preconditions6.checkNotNullParameter(mediaMetadataRetriever, "metadataRetriever");
        Uri uri = this.context.uriProvider.resolve(this.source);
        mediaMetadataRetriever.setDataSource(this.context.appContext, uri);
        // Stays 0 when the duration is missing or fails to parse, which makes the thumbnail
        // interval 0.
        long j = 0;
        String str = "$this$toLongOrNull";
        // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION
        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
        if (extractMetadata != null) {
            Preconditions6.checkNotNullParameter(extractMetadata, str);
            Preconditions6.checkNotNullParameter(extractMetadata, str);
            Long parsed = null;
            int length = extractMetadata.length();
            parse:
            if (length != 0) {
                char firstChar = extractMetadata.charAt(0);
                int index;
                boolean negative;
                long limit;
                // A first character below '0' is allowed only as a sign; a lone sign, or any other
                // such character, yields no number.
                if (firstChar < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    index = 1;
                    if (firstChar == '-') {
                        negative = true;
                        // Negative input may reach Long.MIN_VALUE, while positive input is held to
                        // -Long.MAX_VALUE in negated form.
                        limit = Long.MIN_VALUE;
                    } else if (firstChar == '+') {
                        negative = false;
                        limit = -9223372036854775807L;
                    } else {
                        break parse;
                    }
                } else {
                    index = 0;
                    negative = false;
                    limit = -9223372036854775807L;
                }
                // Digits are accumulated as a negative value so that Long.MIN_VALUE can be reached.
                long limitForMaxRadix = -256204778801521550L;
                long limitBeforeMul = limitForMaxRadix;
                long result = 0L;
                while (index < length) {
                    int digit = Character.digit((int) extractMetadata.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != limitForMaxRadix) {
                            break parse;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    result *= 10;
                    // Checks that subtracting the digit stays within the limit; for example,
                    // 9223372036854775808 fails here on its last digit and yields no number.
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                    index++;
                }
                // Example: "12345" builds up -1, -12, -123, -1234 and -12345 and is negated to
                // 12345, while "-42" stays -42.
                parsed = negative ? result : -result;
            }
            if (parsed != null) {
                j = parsed;
            }
        }
        float f = (float) j;
        int i = this.frameCount;
        // Example: a duration of 10000 with frameCount 5 gives an interval of 10000 / 4 = 2500.
        // FrameThumbnailMapper gets 2500 and the retriever for each index from until(0, 5).
        // FrameMerger reduces the results into a new 5-slot Bitmap array, with retry(1L) and
        // subscription on the background scheduler.
        return Observable.fromIterable(RangeUtilsKt.until(0, i)).map(new FrameThumbnailMapper(((long) (f / ((float) (i - 1)))), mediaMetadataRetriever)).reduce(new Bitmap[this.frameCount], FrameMerger.INSTANCE).retry(1L).subscribeOn(this.context.schedulers.background());
    }
}
