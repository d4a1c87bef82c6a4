package app.lens;

public final class PipelineObserver implements CompletionObserver {
    public final TimeoutRunnable pipeline;

    public PipelineObserver(TimeoutRunnable pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.pipeline.timeout.add(disposable);
    }

    @Override
    public void onError(Throwable th) {
        this.pipeline.timeout.dispose();
        this.pipeline.callback.onError(th);
    }

    @Override
    public void onComplete() {
        this.pipeline.timeout.dispose();
        this.pipeline.callback.onComplete();
    }
}
