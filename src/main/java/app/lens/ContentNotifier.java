package app.lens;

public final class ContentNotifier
implements Runnable {
    public final CoreThreadHolder request;
    public final ParamFunction listener;

    @Override
    public final void run() {
        CoreThreadHolder coreThreadHolder = this.request;
        Object core = coreThreadHolder.core;
        this.listener.invoke(core);
    }

    public ContentNotifier(CoreThreadHolder coreThreadHolder, ParamFunction paramFunction) {
        this.request = coreThreadHolder;
        this.listener = paramFunction;
    }
}
