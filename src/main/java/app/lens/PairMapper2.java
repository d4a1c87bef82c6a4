/*
 * Maps a Pair2 to the shared EmptyObservable3 instance after casting its parts to LensOwner and
 * Lens2. A null second part throws NullPointerException from getClass.
 */
package app.lens;

import com.belrorix.camerakit.internal.AttachmentButtonProvider;
import com.belrorix.camerakit.internal.Pair2;

public final class PairMapper2<T, R> implements Function {
    @Override
    public Object apply(Object obj) {
        Pair2 pair2 = (Pair2) obj;
        Preconditions6.checkNotNullParameter(pair2, "<name for destructuring parameter 0>");
        LensOwner component1 = (LensOwner) pair2.first;
        ((Lens2) pair2.second).getClass();
        return EmptyObservable3.INSTANCE;
    }

    public PairMapper2(AttachmentButtonProvider attachmentButtonProvider) {
    }
}
