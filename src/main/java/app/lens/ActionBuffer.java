package app.lens;

import com.belrorix.camerakit.internal.c0_2;

import java.util.List;

public final class ActionBuffer {
    public final List<c0_2> entries;
    public final TrackOutput[] slots;

    public ActionBuffer(List<c0_2> entries) {
        this.entries = entries;
        this.slots = new TrackOutput[entries.size()];
    }
}
