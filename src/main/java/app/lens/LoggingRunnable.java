package app.lens;

public final class LoggingRunnable implements Task {
    public final EventHandler handler;

    @Override
    public final void run() {
        String eventType = handler.name;
    }


    public LoggingRunnable(EventHandler handler) {
        this.handler = handler;
    }

}
