package app.lens;

public final class RunnableCancelTask implements Task {
    public final Runnable runnable;
    public final CoreThreadHolder handlerHolder;

    public RunnableCancelTask(Runnable runnable, CoreThreadHolder handlerHolder, ParamFunction function) {
        this.runnable = runnable;
        this.handlerHolder = handlerHolder;
    }

    @Override
    public final void run() {
        this.handlerHolder.handler.removeCallbacks(this.runnable);
    }
}
