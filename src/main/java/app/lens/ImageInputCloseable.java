/*
 * Closes one image-processor input connection and removes it from its registry's map, checking
 * that the map still held the expected input.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;

import java.io.Closeable;
import java.io.IOException;

public final class ImageInputCloseable implements Closeable {
    public final Closeable connection;
    public final ImageProcessor.Input connectedInput;
    public final LensImageProcessor inputRegistry;

    public ImageInputCloseable(LensImageProcessor inputRegistry, Closeable connection, ImageProcessor.Input connectedInput) {
        this.inputRegistry = inputRegistry;
        this.connection = connection;
        this.connectedInput = connectedInput;
    }

    @Override
    public final void close() throws IOException {
        // Locks the shared map, so that removal and comparison happen as one step with respect to
        // other code that locks it.
        synchronized (this.inputRegistry.inputsByCloseable) {
            ImageProcessor.Input removed = this.inputRegistry.inputsByCloseable.remove(this.connection);
            if (!Preconditions6.areEqual(removed, this.connectedInput)) {
                // The entry is already removed at this point, but the exception skips the close
                // below, so the connection stays open on a mismatch.
                throw new IllegalStateException("Expected [" + this.connectedInput + "] to be connected by [" + this.connection + "] but got [" + removed + ']');
            }
        }
        // Runs only after the registry entry is gone and verified.
        this.connection.close();
    }
}
