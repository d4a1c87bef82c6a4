/*
 * When run, posts a NameMatcher that wraps this runnable onto the executor reached through the
 * listener's source, owner and dispatcher, so the wrapped work runs on that executor.
 */
package app.lens;

import com.belrorix.camerakit.internal.NameMatcher;

public final class PostRunnable implements Runnable {
    public final LensId target;

    public final RunnableDeferredMapper listener;

    @Override
    public final void run() {
        this.listener.source.owner.dispatcher.executor.execute(new NameMatcher(this));
    }

    public PostRunnable( LensId target, RunnableDeferredMapper listener) {
        this.target = target;
        this.listener = listener;
    }
}
