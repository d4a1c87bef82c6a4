/*
 * Callback contract extending ViewCallbacks with status, response and error notifications. Each
 * carries Metadata2, and a response also carries a SubmitResult.
 */
package app.lens;

import com.belrorix.camerakit.internal.SubmitResult;

public interface ResultListener extends ViewCallbacks {
    void onStatus(l57 payload, Metadata2 metadata);

    void onResponse(l57 response, SubmitResult callback, Metadata2 metadata);

    void onError(Metadata2 metadata);
}
