package app.lens;

import java.util.Iterator;
import java.util.Map;

public final class DisposeAllTask implements Task {
    public final ResourceRegistry resources;

    @Override
    public final void run() {
        for (Subscription subscription : this.resources.subscriptions) {
            subscription.dispose();
        }
        if (!this.resources.disposables.isEmpty()) {
            Iterator<Map.Entry<String, Disposable>> it = this.resources.disposables.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Disposable> next = it.next();
                it.remove();
                next.getValue().dispose();
            }
        }
    }

    public DisposeAllTask(ResourceRegistry registry) {
        this.resources = registry;
    }
}
