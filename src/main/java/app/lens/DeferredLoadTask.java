/*
 * Captures a loader, a request, a result holder and a callback so that one load call can run later
 * on any executor; running it forwards the last three to the loader.
 */
package app.lens;

import com.belrorix.camerakit.internal.hm7;

public class DeferredLoadTask implements Runnable {
    public final LoaderHost loader;
    public final LoadRequest request;
    public final hm7 result;
    public final Metadata2 callback;

    public DeferredLoadTask(LoaderHost loaderHost, LoadRequest loadRequest, hm7 result, Metadata2 callback) {
        this.loader = loaderHost;
        this.request = loadRequest;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.loader.load(this.request, this.result, this.callback);
    }
}
