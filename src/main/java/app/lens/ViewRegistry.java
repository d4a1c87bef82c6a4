package app.lens;

import android.util.SparseArray;

public final class ViewRegistry {
    public final int width;
    public final int height;
    public ViewRenderer renderer;
    public final SparseArray<ViewEntry> entries;
    public final SparseArray<ViewCallback> callbacks;
    public final SparseArray<PendingView> pending;
    public final SparseArray<ViewCallback> resultCallbacks;
    public final SparseArray<PendingView> pendingResults;
    public SparseStateHolder listener;

    public ViewRegistry(int width, int height) {
        this.width = width;
        this.height = height;
        this.entries = new SparseArray<ViewEntry>();
        this.callbacks = new SparseArray<ViewCallback>();
        this.pending = new SparseArray<PendingView>();
        this.resultCallbacks = new SparseArray<ViewCallback>();
        this.pendingResults = new SparseArray<PendingView>();
    }
}
