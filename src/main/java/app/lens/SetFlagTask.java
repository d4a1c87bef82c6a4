package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagTask implements Task {
    public final AtomicBoolean flag;

    public SetFlagTask(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.flag.set(true);
    }
}
