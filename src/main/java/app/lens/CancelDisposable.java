package app.lens;

public final class CancelDisposable implements Task {
    public final LazyFuture holder;

    @Override
    public final void run() {
        LazyFuture holder = this.holder;
        if (holder.future.isPresent()) {
            holder.future.getValue().cancel();
        }
    }

    public CancelDisposable(LazyFuture holder) {
        this.holder = holder;
    }
}
