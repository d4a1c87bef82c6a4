package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.Set;

public abstract class SubscribeHelper {
    // Bits of the mask pick the default value for each of the two sets.
    public static void subscribeWithDefaults$default(ProcessingSession processingSession, Set set, Set set2, int i, Object object) {
        if ((i & 1) != 0) {
            set = is8.l;
        }
        if ((i & 2) != 0) {
            set2 = is8.l;
        } else {
            set2 = null;
        }
        processingSession.configure(set, set2);
    }
}
