package app.lens;

import java.util.Iterator;

public final class DisposeAllRunnable implements Task {
    public final DisposableHolder disposables;

    public DisposeAllRunnable(DisposableHolder disposableHolder) {
        this.disposables = disposableHolder;
    }

    @Override
    public final void run() {
        Iterator<DisposableItem<UnitValue>> iterator = this.disposables.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
    }
}
