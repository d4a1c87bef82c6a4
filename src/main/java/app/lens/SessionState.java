package app.lens;

import java.util.ArrayList;
import java.util.HashMap;

public final class SessionState {

    public zm previewLens;
    public zm pendingLens;
    public zm activeLens;
    public boolean isReady;
    public final ArrayList<zm> sessionLenses = new ArrayList<>();
    public final HashMap<q11, zm> lensCache = new HashMap<>();

    public final TrackSelectionState lensSessionRegistry = new TrackSelectionState();
    public u_2 currentLensInfo = u_2.a;

    public final zm resolveLens(zm lens, u_2 timeline) {
        int windowIndex = timeline.d(lens.a.a);
        if (windowIndex == -1) {
            return lens; // No update.
        }
        TrackSelectionState period = timeline.i(windowIndex, this.lensSessionRegistry, false);
        return new zm(lens.a, timeline, period.b);
    }
}
