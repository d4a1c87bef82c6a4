/*
 * Task that, when run, removes one RunningStats callback from the callbacks collection in the
 * registry's store. The registry and callback are fixed at construction.
 */
package app.lens;

public final class RemoveLensCallbackTask implements Task {

    public final CallbackRegistry registry;

    public final RunningStats callback;

    @Override
    public final void run() {
        CallbackRegistry registry = this.registry;
        registry.store.callbacks.remove(this.callback);
    }

    public RemoveLensCallbackTask(CallbackRegistry registry, RunningStats callback) {
        this.registry = registry;
        this.callback = callback;
    }
}
