/*
 * Task that cancels one tracked URI request by removing its id from the tracker's activeRequests
 * map and disposing the stored Disposable.
 */
package app.lens;

import com.looksery.sdk.domain.UriRequest;

public final class PendingRequestCanceller implements Task {
    public final UriRequestTracker pendingRequests;
    public final UriRequest request;

    public PendingRequestCanceller(UriRequestTracker pendingRequests, UriRequest request) {
        this.pendingRequests = pendingRequests;
        this.request = request;
    }

    @Override
    public final void run() {
        // Removing before disposing means a second run, or a run after the entry is gone, finds
        // null and returns, so this task disposes each stored entry at most once.
        Disposable disposable = this.pendingRequests.activeRequests.remove(this.request.getId());
        if (disposable == null) {
            return;
        }
        disposable.dispose();
    }
}
