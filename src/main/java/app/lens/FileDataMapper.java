/*
 * Unpacks a file-and-digest pair and asks the request owner's event listener, used as a
 * TrackingDataComparer, to compare them under the request's name and label.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.io.File;

/** Maps a (file, digest) pair to the comparer's result for the request. */
public final class FileDataMapper<T, R> implements Mapper2 {
    public final ResultTransformer request;

    public FileDataMapper(ResultTransformer request) {
        this.request = request;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a Pair2 holding a File first and a byte[] second; the owner's listener
        // must be a TrackingDataComparer. Otherwise a cast throws ClassCastException.
        Pair2 pair = (Pair2) obj;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        File file = (File) pair.first;
        byte[] digest = (byte[]) pair.second;
        ResultTransformer request = this.request;
        CameraEventListener listener = request.owner.eventListener;
        String name = request.name;
        String label = request.label;
        return ((TrackingDataComparer) listener).compare(name, file, digest, label);
    }
}
