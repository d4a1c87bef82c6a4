package app.lens;

public final class AsyncTimeoutWatchdog extends Thread {
    public AsyncTimeoutWatchdog() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                while (true) {
                    bo6 next;
                    synchronized (bo6.class) {
                        next = bo6.j();
                        if (next == null) {
                            continue;
                        }
                        if (next == bo6.j) {
                            bo6.j = null;
                            return;
                        }
                    }
                    next.m();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
