package app.lens;

import java.io.IOException;

public interface Connection {

    /**
     * May block; it declares InterruptedException as well as IOException.
     */
    PlaybackPosition openChannel(DataSpec dataSpec, long position) throws IOException, InterruptedException;

    void close();
}
