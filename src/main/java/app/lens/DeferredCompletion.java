package app.lens;

public class DeferredCompletion extends ScopedRunnable2 {
        public final Dispatcher dispatcher;
        public final ResultCallback7 target;
        public final ProgressEvent event;

        @Override
        public void runScoped() {
            Dispatcher currentDispatcher = this.dispatcher;
            ResultCallback7 callback = this.target;
            ProgressEvent progressEvent = this.event;
            Metadata2 metadata = new Metadata2();
            if (!currentDispatcher.completed) {
                currentDispatcher.completed = true;
                callback.onProgress(progressEvent, metadata);
            }

        }

        public DeferredCompletion(Dispatcher dispatcher, ResultCallback7 target, ProgressEvent event) {
            super(Dispatcher.scopeOf(dispatcher));
            this.dispatcher = dispatcher;
            this.target = target;
            this.event = event;
        }
    }
