/*
 * Shared consumer that releases a MediaMetadataRetriever and lets anything release throws
 * propagate unchanged, checked or not.
 */
package app.lens;

import android.media.MediaMetadataRetriever;

public final class RetrieverReleaser<T> implements ValueConsumer {
    public static final RetrieverReleaser INSTANCE = new RetrieverReleaser<>();

    @Override
    public void accept(Object obj) {
        try {
            ((MediaMetadataRetriever) obj).release();
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never reached at run time; it only tells
            // Java that the method ends here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown as it
        // is.
        throw (T) thrown;
    }
}
