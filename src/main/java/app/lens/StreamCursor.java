package app.lens;

public final class StreamCursor {
    public StreamSnapshot snapshot;
    public int position;
    public boolean isSet;
    public int state;

    public StreamCursor() {
    }

    public StreamCursor(AccessMarker marker) {
        this();
    }

    public void advance(int delta) {
        this.position += delta;
    }

    public void setState(int state) {
        // Once a state other than 4 is set, a later state must be 4 and is not stored.
        if (this.isSet && this.state != 4) {
            com.belrorix.camerakit.internal.b1_2.d(state == 4);
            return;
        }
        this.isSet = true;
        this.state = state;
    }
}
