/*
 * Task that, when run, first dispatches the fixed value uk.l through the owner's dispatcher. It
 * then passes the owner's held disposable and the shared a28 observer to z18.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.z18;

public final class LensResetTask implements Task {

    public final ResetContext holder;

    @Override
    public final void run() {
        ResetContext context = this.holder;
        context.owner.dispatcher.dispatch(com.belrorix.camerakit.internal.uk.l);
        DisposableHolder disposables = context.owner.disposables;
        a28 observer = a28.INSTANCE;
        z18.b(disposables.disposable, observer);
    }

    public LensResetTask(ResetContext holder) {
        this.holder = holder;
    }
}
